/*
 * Fills the province list from the cached regions, gives the list focus and hides the loading
 * dialog. It touches views, so it must run on the UI thread.
 */
package com.brarono.control.activity;

import android.widget.ScrollView;

import com.brarono.model.data.RegionCache;
import com.brarono.view.custom.adapter.CenteredTextAdapter;

import jofly.sdd.personal.R;

class CityListInitializer implements Runnable
{
	final CityChose cityChose;
	CityListInitializer(CityChose cf)
	{
		cityChose=cf;
	}
	@Override
	public void run() 
	{
		CenteredTextAdapter adapter = new CenteredTextAdapter(RegionCache
				.getInstance().getRegions(), cityChose.getBaseContext());
		cityChose.provinceList.setAdapter(adapter);
		cityChose.provinceList.requestFocus();
		// The adapter is notified after being attached, so the list draws the cached regions right
		// away.
		adapter.notifyDataSetChanged();		
		cityChose.showLoadingDialog(false);
		ScrollView sv = (ScrollView) cityChose.findViewById(R.id.buffercc_mains);
		sv.smoothScrollBy(0, 0);
	}
}
