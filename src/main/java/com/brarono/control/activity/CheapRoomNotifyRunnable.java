package com.brarono.control.activity;

/**
 * 刷新列表的实现类
 */
class CheapRoomNotifyRunnable implements Runnable {
	
	final CheapRoomActivity activity;
	
	CheapRoomNotifyRunnable(CheapRoomActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Must run on the UI thread, since adapter change notices redraw the list.
		activity.adapter.notifyDataSetChanged();
	}
	
}
