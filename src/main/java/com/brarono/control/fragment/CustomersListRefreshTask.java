/*
 * Applies a finished request task to the customers list on the UI side. For kind 1368 it first
 * empties the shared house holder and resets the load-more footer. The task is then always handed
 * to renderHouses, whatever its kind.
 */
package com.brarono.control.fragment;

import android.util.Log;

import com.brarono.model.data.HouseDataHolder;
import com.brarono.net.request.Task;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import jofly.sdd.personal.R;

class CustomersListRefreshTask implements Runnable {


	final CustomersList customersList;
	final Task task;
	CustomersListRefreshTask(CustomersList customersList,Task task) {
		this.customersList = customersList;
		this.task = task;
	}
	public void run() {
		Log.i("endofwork", this.task.getPayload().toString());
		switch (this.task.getKind()) {
		case 1368:
			// Clearing the holder first means the houses for this search start from an empty list
			// rather than adding to earlier results.
			HouseDataHolder.getInstance().getHouses().clear();
			LoadMoreListViewContainer loadMoreListViewContainer = (LoadMoreListViewContainer) this.customersList.getActivity().findViewById(R.id.fragment_customerslist_listly);
			// In the loadmore library the arguments mean "result not empty" and "more available",
			// so paging can continue for the new query.
			loadMoreListViewContainer.loadMoreFinish(false,true);
			break;
			default:
				break;
		}
		this.customersList.renderHouses(this.task);
	}
}
