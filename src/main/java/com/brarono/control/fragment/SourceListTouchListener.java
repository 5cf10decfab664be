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
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Any touch on the list hides the soft keyboard.
		InputMethodManager imm = (InputMethodManager) sourceList.getActivity()
                .getSystemService(
                		Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(arg0.getWindowToken(),
                0);
        imm.hideSoftInputFromWindow(arg0.getWindowToken(),
                0);
		// Returning false leaves the touch unconsumed, so scrolling and item clicks still work.
		return false;
	}	
}
