/*
 * A player control component that shows a centred, wrap-sized ProgressBar only while the play
 * state is preparing or buffering. It hides the spinner for every other state, and its remaining
 * callbacks do nothing.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** A spinner in the middle of the player while the video prepares or buffers. */
public class LoadingView extends FrameLayout implements IControlComponent {

    public LoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until a play-state callback reports preparing or buffering.
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Visibility is recomputed on every play-state change, so any state other than these two
        // hides the spinner again.
        setVisibility(playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
