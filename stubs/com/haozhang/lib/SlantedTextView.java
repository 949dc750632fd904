// Stand-in for the SlantedTextView library (not served here): a corner label with its text and colour.
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SlantedTextView extends AppCompatTextView {
    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }
}
