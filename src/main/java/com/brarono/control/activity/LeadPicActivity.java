/*
 * Onboarding pager of four guide pages inflated once from layouts. Only the last page's finish
 * button gets a listener. Page changes go to LeadPicPageChangeListener, which gets this activity.
 */
package com.brarono.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

public class LeadPicActivity extends Activity {
	
	ViewPager pager;
	RadioGroup indicatorGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lead);
		
		pager = (ViewPager)findViewById(R.id.lead_pager);
		indicatorGroup = (RadioGroup)findViewById(R.id.radioGroup1);
		pager.setAdapter(new GuidePagerAdapter());
		pager.setOnPageChangeListener(new LeadPicPageChangeListener(this));
	}
	
	/**
	 * Uses the View-based PagerAdapter callbacks, casting the container to ViewPager. The same
	 * four page views are reused each time they are shown.
	 */
	class GuidePagerAdapter extends PagerAdapter {
		
		public List<View> pageViews = new ArrayList<View>();
		
		public GuidePagerAdapter() {
			View lead2 = LeadPicActivity.this.getLayoutInflater().inflate(R.layout.item_lead_two, null);
			View lead3 = LeadPicActivity.this.getLayoutInflater().inflate(
					R.layout.item_lead_three, null);
			View lead4 = LeadPicActivity.this.getLayoutInflater().inflate(
					R.layout.item_lead_four, null);
			View lead5 = LeadPicActivity.this.getLayoutInflater().inflate(R.layout.item_lead_five, null);
			// The skip listener receives both the adapter and the activity.
			lead5.findViewById(R.id.itemlt_finish).setOnClickListener(new LeadPicSkipClickListener(this, LeadPicActivity.this));
			
			pageViews.add(lead2);
			pageViews.add(lead3);
			pageViews.add(lead4);
			pageViews.add(lead5);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position), 0);
			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returns null, so the adapter keeps no state to restore.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
}
