/*
 * Hides the soft keyboard whenever the source list is touched. Returning false leaves the event
 * unconsumed, so scrolling and item clicks still work.
 */
package com.brarono.control.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SourceListTouchListener implements View.OnTouchListener {
	SourceListTouchListener(HouseSourceList sourceList){
		this.sourceList = sourceList;
	}
	final HouseSourceList sourceList;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) sourceList.getActivity()
                .getSystemService(
                		Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard even if it was opened explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0);
		return false;
	}	
}
