/*
 * Handles the reply to a remove-from-favourites request: status 1 restores the plain favourite
 * icon and sets the house's collected flag to 0, while any other status only shows the server's
 * message as a toast.
 */
package com.brarono.control.fragment;

import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.net.request.Task;
import com.brarono.model.entity.Response;

import jofly.sdd.personal.R;

class CollectionRemoveTask implements Runnable {

	CollectionRemoveTask(HouseInfoFragment fragment, Task request) {
		this.fragment = fragment;
		this.request = request;
	}

	final HouseInfoFragment fragment;
	final Task request;

	@Override
	public void run() {

		Gson gson = new Gson();
		Response<String> result = gson.fromJson(request.getPayload().toString(),
				Response.class);
		if (result.status == 1) {// 取消收藏
			ImageView collection = (ImageView) fragment.getActivity()
					.findViewById(R.id.fragment_houseinfo_collection_btn);
			collection.setImageResource(R.drawable.houseinfo_btn_colletion);
			fragment.house.setIsCollectioned(0);
		} else {
			// The button and flag are left as they were, so the house stays marked collected.
			Toast.makeText(fragment.getActivity(), result.message,
					Toast.LENGTH_SHORT).show();
		}
	}
}
