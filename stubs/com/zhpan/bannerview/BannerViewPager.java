// Stand-in for zhpan's BannerViewPager (not served here): a paged banner of items.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerViewPager<T> extends FrameLayout {
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
