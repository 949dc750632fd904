// Stand-in for the LrcView library (not served here): the view that shows a song's lyrics.
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LrcView extends AppCompatTextView {
    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
