/*
 * Gives grid position 0 a span of three and every other position a span of one. On a three-span
 * grid, the first item therefore fills a whole row.
 */
package com.valdeno.music.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PlayListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        if (position == 0) {
            return 3;
        } else {
            return 1;
        }
    }
}
