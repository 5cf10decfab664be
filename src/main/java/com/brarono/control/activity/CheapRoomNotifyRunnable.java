package com.brarono.control.activity;

import com.brarono.model.data.CheapRoomCache;
import com.brarono.model.entity.CheapRoomEntity;
import com.brarono.model.entity.Response;

import java.util.List;

/**
 * 刷新列表的实现类
 */
class CheapRoomNotifyRunnable implements Runnable {
	
	final CheapRoomActivity activity;
	final Response<List<CheapRoomEntity>> response;
	
	CheapRoomNotifyRunnable(CheapRoomActivity activity, Response<List<CheapRoomEntity>> response){
		this.activity = activity;
		this.response = response;
	}
	
	@Override
	public void run() {
		// Must run on the UI thread: the first page replaces the list that the adapter reads (a
		// reply without data empties it), and adapter change notices redraw the list.
		CheapRoomCache.getInstance().getCheapRooms().clear();
		CheapRoomCache.getInstance().page = response.totalSize;
		if (response.data != null) {
			CheapRoomCache.getInstance().addCheapRooms(response.data);
		}
		activity.adapter.notifyDataSetChanged();
	}
	
}
