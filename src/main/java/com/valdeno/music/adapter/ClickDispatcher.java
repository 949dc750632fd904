/*
 * Routes a view click to one of three handlers, chosen by the kind code fixed at construction.
 * Each instance keeps the adapter, the row item and its position, and passes all of them together
 * with the clicked view. Kinds 0 and 1 cast the adapter and the item to the types the target
 * method needs, so a mismatched pairing fails with ClassCastException when clicked. Any other kind
 * falls through to the generic item-click handler.
 */
package com.valdeno.music.adapter;

import android.view.View;

import com.app.top.base.BaseAdapter;

import java.util.HashMap;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which adapter's click handler runs
    public final int kind;
    public final BaseAdapter adapter;
    public final Object item;
    public final int position;

    public ClickDispatcher(BaseAdapter adapter,Object item,int position,int kind){
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to MusicAdapter, kind 1 to MusicBangListAdapter, and every other value to
        // BaseAdapter.
        switch (this.kind) {
            case 0:
                MusicAdapter.dispatchMoreClick((MusicAdapter) this.adapter, (HashMap) this.item, this.position, view);
                return;
            case 1:
                MusicBangListAdapter.dispatchMoreClick((MusicBangListAdapter) this.adapter, (HashMap) this.item, this.position, view);
                return;
            default:
                BaseAdapter.handleItemClick(this.adapter,this.item,this.position,view);
        }
    }
}
