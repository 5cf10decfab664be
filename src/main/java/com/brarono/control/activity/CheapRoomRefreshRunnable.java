package com.brarono.control.activity;

import com.brarono.model.data.CheapRoomCache;
import com.brarono.model.entity.CheapRoomEntity;

import java.util.List;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import jofly.sdd.personal.R;

/**
 * 刷新列表的实现类
 */
class CheapRoomRefreshRunnable implements Runnable {

	final CheapRoomActivity activity;
	final List<CheapRoomEntity> rooms;

	CheapRoomRefreshRunnable(CheapRoomActivity activity, List<CheapRoomEntity> rooms) {
		this.activity = activity;
		this.rooms = rooms;
	}

	@Override
	public void run() {
		// Must run on the UI thread: the next page joins the list that the adapter reads, and
		// adapter change notices redraw the list. Only then may the end of the list ask again.
		if (rooms != null) {
			CheapRoomCache.getInstance().addCheapRooms(rooms);
		}
		activity.adapter.notifyDataSetChanged();
		LoadMoreListViewContainer loadMoreListViewContainer = (LoadMoreListViewContainer) activity.findViewById(R.id.activity_houselist_listly);
		loadMoreListViewContainer.loadMoreFinish(false, true);
	}

}
