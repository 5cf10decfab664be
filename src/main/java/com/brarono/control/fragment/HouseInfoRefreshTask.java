/*
 * Refreshes the house info fragment from a JSON result: readHouse runs first, then the favourite
 * icon is set from the house's collected flag (1 shows the pressed icon, anything else the plain
 * one), and finally a HouseInfoRefreshWorker is started on a new thread.
 */
package com.brarono.control.fragment;

import android.widget.ImageView;

import jofly.sdd.personal.R;

import org.json.JSONObject;

class HouseInfoRefreshTask implements Runnable {

	HouseInfoRefreshTask(HouseInfoFragment fragment, JSONObject result) {
		this.fragment = fragment;
		this.result = result;
	}

	final HouseInfoFragment fragment;
	final JSONObject result;

	@Override
	public void run() {
		fragment.readHouse(result);
		if (fragment.house.getIsCollectioned() == 1) {
			ImageView collection = (ImageView) fragment.getActivity()
					.findViewById(R.id.fragment_houseinfo_collection_btn);
			collection.setImageResource(R.drawable.houseinfo_btn_colletion_press);
		} else {

			ImageView collection = (ImageView) fragment.getActivity()
					.findViewById(R.id.fragment_houseinfo_collection_btn);
			collection.setImageResource(R.drawable.houseinfo_btn_colletion);
		}

		new Thread(new HouseInfoRefreshWorker(this)).start();

	}
}
