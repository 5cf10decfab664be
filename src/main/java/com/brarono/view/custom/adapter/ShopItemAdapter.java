/*
 * Backs a list view with shop item rows, filling the item_shoplist layout from the list given at
 * construction. Rows are reused, so each call rewrites every field.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.ShopItem;

import in.srain.cube.image.CubeImageView;

import java.util.List;

import jofly.sdd.personal.R;

public class ShopItemAdapter extends BaseAdapter{

	private List<ShopItem> items;
	private Context context;
	
	public ShopItemAdapter(List<ShopItem> itemsl,Context contextl) {
		items=itemsl;
		context=contextl;
	}

	@Override
	public int getCount() {
		// A null list counts as 0 rows, so the list view asks getItem and getView for no
		// positions.
		return items!=null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		if(converView==null){
			converView = View.inflate(context, R.layout.item_shoplist, null);
		}
		
		// The main image uses the plain image loader and the brand logo the rounded one. The store
		// amount is joined to an empty string so that it is set as text and never taken by setText
		// as a resource id.
		ShopItem item=items.get(position);
		((CubeImageView)converView.findViewById(R.id.isl_img)).loadImage(SddApplication.getImageLoader(), item.getDefaultImage());
		((CubeImageView)converView.findViewById(R.id.isl_icon)).loadImage(SddApplication.getRoundedImageLoader(), item.getBrandLogo());
		((TextView)converView.findViewById(R.id.isl_price)).setText(item.getInvestmentAmountCategoryName());
		((TextView)converView.findViewById(R.id.isl_type)).setText(item.getIndustryCategoryName());
		((TextView)converView.findViewById(R.id.isl_count)).setText(""+item.getStoreAmount());
		((TextView)converView.findViewById(R.id.isl_name)).setText(item.getBrandName());
		
		return converView;
	}
	

}
