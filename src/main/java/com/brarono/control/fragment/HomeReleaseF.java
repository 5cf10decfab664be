/*
 * Shows the release layout and, once the activity exists, attaches a separate listener object to
 * the dialog background, the two option views and the dialog's ok and cancel buttons. Each
 * listener is built with this fragment, so its handler can reach the fragment.
 */
package com.brarono.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jofly.sdd.personal.R;

public class HomeReleaseF extends Fragment {

	RelativeLayout dialogLayout;
	int selectedType;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_homerelease, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are found through the activity, so this has to run after the layout from
		// onCreateView is attached.
		dialogLayout = (RelativeLayout) getActivity().findViewById(
				R.id.dialog_layout);

		dialogLayout.setOnClickListener(new ReleaseDismissClickListener(this));

		getActivity().findViewById(R.id.ahl_project).setOnClickListener(
				new ReleaseAuthClickListener(this));

		getActivity().findViewById(R.id.ahl_brand).setOnClickListener(
				new ReleaseBrandClickListener(this));

		getActivity().findViewById(R.id.dialog_ok).setOnClickListener(
				new ReleaseCertificateClickListener(this));

		getActivity().findViewById(R.id.dialog_cancle).setOnClickListener(
				new ReleaseHideClickListener(this));
	}

}
