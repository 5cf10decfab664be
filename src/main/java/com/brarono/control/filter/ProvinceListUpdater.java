/*
 * Runs on the UI thread after the 549 reply has been stored in RegionCache. It binds the cached
 * regions to the province list with a CenteredTextAdapter and closes the loading dialog.
 */
package com.brarono.control.filter;

import android.widget.ScrollView;

import com.brarono.model.data.RegionCache;
import com.brarono.view.custom.adapter.CenteredTextAdapter;

import jofly.sdd.personal.R;

class ProvinceListUpdater implements Runnable {

	final CityChooser owner;

	ProvinceListUpdater(CityChooser owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		CenteredTextAdapter adapter = new CenteredTextAdapter(
				RegionCache.getInstance().getRegions(),
				owner.activity.getBaseContext());
		owner.provinceList.setAdapter(adapter);
		owner.provinceList.requestFocus();
		adapter.notifyDataSetChanged();

		owner.activity.showSloadingDialog(false);

		((ScrollView) owner.activity.findViewById(R.id.buffercc_mains))
				.smoothScrollBy(0, 0);
	}
}
