/*
 * Lists HouseEntity values and builds each row through a HouseItemViews binder that a view type
 * code selects. The code 2721 uses bindHouseSaleItem, 2722 uses bindHouseInvestItem and 2723 uses
 * bindHouseRentItem.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.HouseEntity;
import com.brarono.view.custom.HouseItemViews;

import in.srain.cube.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HouseEntityAdapter extends BaseAdapter {

	List<HouseEntity> houses;
	Context context;
	private ImageLoader imageLoader;
    /**
     * Stays 2721 when the three-argument constructor is used; only 2721, 2722 and 2723 have a
     * binder in getView.
     */
    private int viewType = 2721;
	public HouseEntityAdapter(List<HouseEntity> houses, Context context, ImageLoader imageLoader) {
		super();
		this.houses = houses;
		// A null list is replaced with an empty one, so getCount and getItem never read null.
		if (this.houses == null) {
			this.houses = new ArrayList<HouseEntity>();
		}
		this.context = context;
		// The imageLoader argument is ignored, and the application-wide loader from SddApplication
		// is used instead.
		this.imageLoader = SddApplication.getImageLoader();
	}
	
	public HouseEntityAdapter(List<HouseEntity> houses, Context context, ImageLoader imageLoader, int type) {
		super();
		this.houses = houses;
		if (this.houses == null) {
			this.houses = new ArrayList<HouseEntity>();
		}
		this.context = context;
		this.imageLoader = SddApplication.getImageLoader();
		this.viewType = type;
	}

	@Override
	public int getCount() {
		return houses.size();
	}

	@Override
	public Object getItem(int position) {
		return houses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (viewType) {
		case 2721:
			// Passing null rather than convertView builds every row anew and drops the recycled
			// view.
			convertView = HouseItemViews.bindHouseSaleItem(null, houses.get(position), context, imageLoader);
			break;
		case 2722:
			convertView = HouseItemViews.bindHouseInvestItem(null, houses.get(position), context, imageLoader);
			break;
		case 2723:
			convertView = HouseItemViews.bindHouseRentItem(null, houses.get(position), context, imageLoader);
			break;
		default:
			convertView = null;
			break;
		}
		
		return convertView;
	}

}
