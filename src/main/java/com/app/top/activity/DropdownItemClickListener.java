package com.app.top.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Mode 0 requires owner to be a ShortVideoActivity and any other mode a
 * MaterialAutoCompleteTextView. A mismatch throws ClassCastException.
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
		int mode = this.mode;
		KeyEvent.Callback owner = this.owner;
		switch (mode) {
			case 0:
				ShortVideoActivity.onItemSelected((ShortVideoActivity) owner, position);
				break;
			default:
				DropdownItemClickListener.default1((MaterialAutoCompleteTextView) owner, parent, view, position, id);
				break;
		}
	}

	private static void default1(MaterialAutoCompleteTextView target, AdapterView parent, View view, int position, long id) {
		// A negative position means no usable position came with the event, so the popup's current
		// selection is used instead.
		Object item = position < 0 ? target.modalListPopup.getSelectedItem()
				: target.getAdapter().getItem(position);
		// The text is updated before the listener runs, and the popup is dismissed last, whether
		// or not a listener is set.
		target.updateText(item);
		AdapterView.OnItemClickListener onItemClickListener = target.getOnItemClickListener();
		if (onItemClickListener != null) {
			if (view == null || position < 0) {
				view = target.modalListPopup.getSelectedView();
				position = target.modalListPopup.getSelectedItemPosition();
				id = target.modalListPopup.getSelectedItemId();
			}
			onItemClickListener.onItemClick(target.modalListPopup.getListView(), view, position, id);
		}
		target.modalListPopup.dismiss();
	}
}
