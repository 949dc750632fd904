/*
 * Routes item clicks from an AdapterView to a handler picked by the integer mode fixed at
 * construction; mode 0 passes the clicked position to ShortVideoActivity.onItemSelected.
 */
package com.app.top.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Mode 0 requires owner to be a ShortVideoActivity. A mismatch throws ClassCastException.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	public final int mode;
	public final KeyEvent.Callback owner;

	public DropdownItemClickListener(KeyEvent.Callback callback, int i) {
		this.mode = i;
		this.owner = callback;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Any mode other than 0 matches no case, so the click is ignored and the view and id
		// arguments are never read.
		switch (mode) {
			case 0:
				ShortVideoActivity.onItemSelected((ShortVideoActivity) owner, position);
				break;
		}
	}
}
