/*
 * An empty FrameLayout registered as a player control component: every IControlComponent callback
 * does nothing and getView returns the view itself, so the controller can add it to its layout but
 * never changes it.
 */
package component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** A player control that is only a container: the screen fills it and shows or hides it itself. */
public class ControlView extends FrameLayout implements IControlComponent {

    /**
     * The two-argument constructor lets the view be inflated from XML with its attributes.
     */
    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The wrapper is not kept, so this view cannot query or command the player.
     */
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
