/*
 * Click listener keyed by an int kind. Kind 2 hides the target view with GONE so it stops taking
 * layout space; any other kind ignores the click.
 */
package com.google.android.material.datepicker;

import android.view.View;

/** The short-video player's custom overlay: its button closes the overlay (kind 2). */
public final class OverlayCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OverlayCloseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((View) target).setVisibility(View.GONE);
                break;
        }
    }
}
