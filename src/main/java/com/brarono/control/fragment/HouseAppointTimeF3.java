/*
 * Inflates a fixed layout for the host HouseAppointTimeActivity and, once the activity is created,
 * wires its commit button to HouseAppointMyAppointmentClick.
 */
package com.brarono.control.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarono.control.activity.HouseAppointTimeActivity;

import jofly.sdd.personal.R;

public class HouseAppointTimeF3 extends Fragment{

	private HouseAppointTimeActivity activity;
	
	public HouseAppointTimeF3(){}
	
	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			// Any host that is not a HouseAppointTimeActivity is rejected at attach time.
			activity = (HouseAppointTimeActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement HouseAppointTimeActivity");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		return layoutinflater.inflate(R.layout.fragment_hptf3, viewgroup,
				false);
	}
	
	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
        // Found through the activity, which works because onActivityCreated follows onCreateView.
        getActivity().findViewById(R.id.fhptf3_commite).setOnClickListener(new HouseAppointMyAppointmentClick(this));
        
	}
}
