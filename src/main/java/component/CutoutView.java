/*
 * A player control component: attach stores the controller wrapper, and onPlayerStateChanged reads
 * it to size and show a black band at the start edge in full screen when a cutout exists. Every
 * other player state hides the band, and the remaining callbacks do nothing.
 */
package component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** A black band over the display cutout while the player is full screen, so nothing is drawn under it. */
public class CutoutView extends View implements IControlComponent {
    private ControlWrapper controlWrapper;

    public CutoutView(Context context) {
        super(context);
        // The view starts black and hidden; only the full-screen state with a cutout shows it.
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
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
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // controlWrapper is set in attach, so attach must run before any player-state callback.
        if (playerState == VideoView.PLAYER_FULL_SCREEN && controlWrapper.hasCutout()) {
            // The cutout height becomes the band's width, the band is as tall as its parent, and
            // START gravity pins it to that edge.
            setLayoutParams(new FrameLayout.LayoutParams(controlWrapper.getCutoutHeight(), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
