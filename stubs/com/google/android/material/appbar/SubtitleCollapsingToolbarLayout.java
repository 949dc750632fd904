// Stand-in for the SubtitleCollapsingToolbarLayout library (not served here): Material's collapsing toolbar
// whose subtitle is shown by the toolbar it holds.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubtitle(CharSequence subtitle) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                ((Toolbar) child).setSubtitle(subtitle);
            }
        }
    }
}
