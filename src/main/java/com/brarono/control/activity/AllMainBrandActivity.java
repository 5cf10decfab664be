package com.brarono.control.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.MainBrandEntity;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

/**
 * A house's brands by tab, in a grid of logos and names: the brand tab shows the list that the
 * house page passes as "stringb" (its main or its new brands), the main tab the one passed as
 * "stringm". Shares the album's layout, with its tab bar shown.
 */
public class AllMainBrandActivity extends BaseActivity {

	/** The list that the brand tab loads: 0 is "stringb", 1 is "stringm". */
	int selectedTab = 0;
	List<MainBrandEntity> brandItems;
	List<MainBrandEntity> mainItems;
	private List<MainBrandEntity> gridItems = new ArrayList<MainBrandEntity>();
	BrandGridAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_show_all);
		((TextView) findViewById(R.id.activity_pic_show_all_title)).setText("品牌");
		findViewById(R.id.activity_pic_show_all_gridView_tabs).setVisibility(View.VISIBLE);
		brandItems = parseBrands(getIntent().getStringExtra("stringb"));
		mainItems = parseBrands(getIntent().getStringExtra("stringm"));
		gridAdapter = new BrandGridAdapter();
		((GridView) findViewById(R.id.activity_pic_show_all_gridView)).setAdapter(gridAdapter);
		findViewById(R.id.activity_pic_show_all_back_btn).setOnClickListener(
				new AllMainBrandFinishListener(this));
		findViewById(R.id.activity_pic_show_all_gridView_tabs_brand).setOnClickListener(
				new AllMainBrandTabClickListener(this));
		findViewById(R.id.activity_pic_show_all_gridView_tabs_main).setOnClickListener(
				new AllMainBrandTabClickListener2(this));
		// Opens on the brand tab.
		findViewById(R.id.activity_pic_show_all_gridView_tabs_brand).performClick();
	}

	/** A missing, empty or "null" text gives an empty list. */
	private List<MainBrandEntity> parseBrands(String json) {
		List<MainBrandEntity> list = null;
		if (json != null && json.trim().length() > 0) {
			list = new Gson().fromJson(json, new MainBrandListToken(this).getType());
		}
		return list != null ? list : new ArrayList<MainBrandEntity>();
	}

	final void loadAdapterData(int tab) {
		setGridItems(tab == 1 ? mainItems : brandItems);
	}

	final void setGridItems(List<MainBrandEntity> items) {
		gridItems = items;
	}

	class BrandGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return gridItems.size();
		}

		@Override
		public Object getItem(int pos) {
			return gridItems.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.houseinfo_main_brand_item, null);
			}
			MainBrandEntity brand = gridItems.get(pos);
			((CubeImageView) view.findViewById(R.id.frag_hi_main_brand_iv_3)).loadImage(
					SddApplication.getImageLoader(), ImageUrls.toSmallImageUrl(brand.getObjectLogo()));
			((TextView) view.findViewById(R.id.frag_hi_main_brand_tv_3)).setText(brand.getObjectName());
			return view;
		}
	}
}
