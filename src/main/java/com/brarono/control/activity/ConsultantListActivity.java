/*
 * Lists the consultants passed in the "list" extra, under a heading with their count and one row
 * each. The array is read once in onCreate and backs ConsultantAdapter directly. Each row loads
 * that consultant's icon, name and rating text, and wires its call and chat buttons to that same
 * consultant.
 */
package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brarono.model.entity.HouseConsultant;
import com.brarono.model.data.ImageUrls;

import in.srain.cube.image.CubeImageView;

import jofly.sdd.personal.R;

/**
 * 顾问列表
 * 
 *
 */
public class ConsultantListActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Elements are cast to HouseConsultant when rows are bound, so every entry in the extra must
	 * be one.
	 */
	Object[] consultants;
	private TextView sumText;
	private int consultantCount = 0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_houselist);
		// Both getExtras() and the "list" extra must be present. The array length sets the
		// heading, so three entries give "共3位招商顾问".
		consultants = (Object[]) getIntent().getExtras().get("list");
		consultantCount = consultants.length;
		
		sumText = (TextView) findViewById(R.id.activity_houselist_sum_text);
		sumText.setText("共" + consultantCount + "位招商顾问");
		listView = (ListView) findViewById(R.id.activity_houselist_list);

		findViewById(R.id.main_back).setOnClickListener(new  ConsultantListBackListener(this));
		listView.setAdapter(new ConsultantAdapter());
		listView.setOnItemClickListener(new ConsultantItemClickListener(this));
	}

	class ConsultantAdapter extends BaseAdapter {
		final ConsultantListActivity activity = ConsultantListActivity.this;

		public ConsultantAdapter() {
		}

		@Override
		public int getCount() {
			return consultants.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the consultant. Code that needs the item must index
			// consultants itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows skip inflation. Every field and both click listeners are therefore set
			// again below to match the current position.
			if (convertView == null) {

				convertView = getLayoutInflater().inflate(R.layout.item_house_consultant, null);
			}
			final HouseConsultant ci = ((HouseConsultant) consultants[position]);
			
			CubeImageView iconImg = (CubeImageView) convertView.findViewById(R.id.item_house_consultant_img);
			iconImg.loadImage(SddApplication.getImageLoader(), ImageUrls.toScaledImageUrl(ci.getIcon(), 110, 110));
			
			RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.item_house_consultant_rating);
			// The rating bar in the shared row layout is always hidden on this screen.
			ratingBar.setVisibility(View.GONE);
			
			TextView name = (TextView) convertView.findViewById(R.id.item_house_consultant_name);
			name.setText(ci.getRealName());
			
			TextView appraisal = (TextView) convertView.findViewById(R.id.item_house_consultant_appraisal);
			// Shows avgScore with a percent sign, so a score of 92 reads "好评率：92%".
			appraisal.setText("好评率：" + ci.getAvgScore() + "%");

			convertView.findViewById(R.id.item_house_consultant_phone).setOnClickListener(new ConsultantCallClickListener(this, ci));
			convertView.findViewById(R.id.item_house_consultant_online).setOnClickListener(new ConsultantChatClickListener(this, ci));
			
			return convertView;
		}

	}

}
