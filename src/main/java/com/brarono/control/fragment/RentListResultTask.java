/*
 * Routes a finished RentList request by its kind. Kinds 1369 and 1368 go to
 * owner.handleHouseResponse, 2321 goes to parseTypeCategories and 2322 goes to parseRegions. Any
 * other kind only reaches the log line.
 */
package com.brarono.control.fragment;

import android.util.Log;

import com.brarono.model.data.HouseDataHolder;
import com.brarono.net.request.Task;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import jofly.sdd.personal.R;

class RentListResultTask implements Runnable {
    private final RentList owner;
    final private Task response;

    RentListResultTask(RentList owner2, Task response2) {
        owner = owner2;
        response = response2;
    }

    @Override
    public void run() {
        Log.i("endofwork", response.getPayload().toString());
        switch (response.getKind()) {
            case 1369:
                owner.handleHouseResponse(response);
                break;
            case 2321:
                owner.parseTypeCategories(response.getPayload().toString());
                break;
            case 2322:
                owner.parseRegions(response.getPayload().toString());
                break;
            case 1368:
                // For 1368, the kind HouseSearchTextWatcher sends, the pending houses are cleared
                // and the load-more container is told it has finished. Both steps happen before
                // the response is handled.
                HouseDataHolder.getInstance().getPendingHouses().clear();
                ((LoadMoreListViewContainer) owner.getActivity().findViewById(R.id.fragment_customerslist_listly)).loadMoreFinish(false, true);
                owner.handleHouseResponse(response);
                break;
        }
    }
}
