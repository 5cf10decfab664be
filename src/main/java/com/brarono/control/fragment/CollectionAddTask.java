/*
 * Handles the server reply to an add-to-favourites request for the house info fragment: the JSON
 * payload is parsed into a Response, and its status picks the outcome. Status -2 sends the user to
 * the login screen, status 1 marks the house as collected and shows the pressed favourite icon,
 * and any other status leaves everything unchanged.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.control.activity.LoginActivity;
import com.brarono.net.request.Task;
import com.brarono.model.entity.Response;

import jofly.sdd.personal.R;

class CollectionAddTask implements Runnable {
	CollectionAddTask(HouseInfoFragment fragment, Task request) {
		this.fragment = fragment;
		this.request = request;
	}

	final Task request;
	final HouseInfoFragment fragment;

	@Override
	public void run() {

		Gson gson = new Gson();
		// Parsed with the raw Response class, so only status is relied on here.
		Response<String> result = gson.fromJson(request.getPayload().toString(),
				Response.class);
		if (result.status == -2) {// 账号问题：请重新登录
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.startActivity(intent);
			Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT)
					.show();

		} else if (result.status == 1) {// 收藏成功
			Toast.makeText(fragment.getActivity(), "收藏成功", Toast.LENGTH_SHORT)
					.show();
			ImageView collection = (ImageView) fragment.getActivity()
					.findViewById(R.id.fragment_houseinfo_collection_btn);
			collection.setImageResource(R.drawable.houseinfo_btn_colletion_press);
			// Keeps the model flag in step with the icon; 1 means collected.
			fragment.house.setIsCollectioned(1);

		}
	}
}
