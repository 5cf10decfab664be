/*
 * Scrolls the fhbuffer_mainscroll ScrollView in the holder's fragment root view to its bottom,
 * since FOCUS_DOWN moves to the end of the content.
 */
package com.brarono.control.fragment;

import android.widget.ScrollView;

import jofly.sdd.personal.R;

class ScrollToTopTask implements Runnable{
	ScrollToTopTask(ScrollHolder holder){
		this.holder = holder;
	}
	final ScrollHolder holder;

	@Override
	public void run() {
		((ScrollView) holder.fragment.rootView
                .findViewById(R.id.fhbuffer_mainscroll)).fullScroll(ScrollView.FOCUS_DOWN);
		
	}
}
