/*
 * Callback for a tapped list row, given the row's view, position and item.
 */
package com.app.top.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Object item);
}
