/*
 * Applies a page of house search results to the house source list. The payload's data field is
 * checked for a literal null, parsed through HouseListTypeToken2 and appended to the shared
 * closed-house list in HouseDataHolder; the adapter, created on first use over that same list, is
 * then notified and the count text refreshed. A kind of 1368 marks a fresh search, which empties
 * the list and resets the load-more footer before the page is added.
 */
package com.brarono.control.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.net.request.Task;
import com.brarono.model.data.HouseDataHolder;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.Response;
import com.brarono.view.custom.adapter.HouseEntityAdapter;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import java.util.List;

import jofly.sdd.personal.R;

import org.json.JSONException;
import org.json.JSONObject;

class HouseListLoadTask implements Runnable {
	HouseListLoadTask(HouseSourceList sourceList, Task request) {
		this.sourceList = sourceList;
		this.request = request;
	}

	final HouseSourceList sourceList;
	final Task request;

	@Override
	public void run() {

		Log.i("endofwork", request.getPayload().toString());
		switch (request.getKind()) {
		case 1368:
			// a new search replaces the current list
			HouseDataHolder.getInstance().getClosedHouses().clear();
			((LoadMoreListViewContainer) sourceList.getActivity().findViewById(
					R.id.fragment_customerslist_listly)).loadMoreFinish(false, true);
			break;
		default:
			break;
		}
		Gson gson = new Gson();
		try {
			if (request != null) {
				TypeToken<Response<List<HouseEntity>>> token = new HouseListTypeToken2(
						this);

				JSONObject json = new JSONObject(request.getPayload()
						.toString());
				// A JSON null reads back as the string "null"; a missing data key throws
				// JSONException, which is only printed, and the adapter refresh below still runs.
				if (!json.getString("data").equals("null")) {
					Response<List<HouseEntity>> result = gson.fromJson(request
							.getPayload().toString(), token.getType());
					if (result != null) {
						Log.i("houselist", result.message + "--"
								+ result.data.toString());
						// An empty list takes the page as is, even an empty page; otherwise a
						// non-empty page is appended only when its last id differs from the list's
						// last id, e.g. with the list ending at id 42 a page ending at 42 is
						// dropped and one ending at 57 is appended.
						if (HouseDataHolder.getInstance().getClosedHouses().isEmpty()) {
							HouseDataHolder.getInstance().addClosedHouses(
									result.data);
						} else if (!result.data.isEmpty()
								&& result.data.get(result.data.size() - 1)
								.getHouseId() != (HouseDataHolder.getInstance()
								.getClosedHouses().get(HouseDataHolder.getInstance()
								.getClosedHouses().size() - 1)).getHouseId()) {
							// skip a page whose last house is already the last one shown
							Log.i("chongfsx",
									result.data.get(result.data.size() - 1)
											.getHouseId()
											+ "---"
											+ (HouseDataHolder.getInstance()
													.getClosedHouses().get(
															HouseDataHolder
																	.getInstance()
																	.getClosedHouses()
																	.size() - 1))
													.getHouseId());
							HouseDataHolder.getInstance().addClosedHouses(
									result.data);
						}
						// totalSize is what the count label below shows.
						HouseDataHolder.getInstance().pageCount = result.totalSize;
					}
				} else {
					Log.i("houselist", "空");
					((LoadMoreListViewContainer) sourceList.getActivity()
							.findViewById(R.id.fragment_customerslist_listly))
							.loadMoreFinish(true, false);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (sourceList.adapter == null) {
			sourceList.adapter = new HouseEntityAdapter(HouseDataHolder
					.getInstance().getClosedHouses(), sourceList.getActivity(),
					sourceList.imageLoader, 2722);
			sourceList.listView.setAdapter(sourceList.adapter);
		}
		sourceList.adapter.notifyDataSetChanged();
		sourceList.allNumberText
				.setText(HouseDataHolder.getInstance().pageCount + "个楼盘");

	}

}
