/*
 * Adapter over a list that its owner activity fills. The list is read live rather than copied, so
 * owners change it in place and then notify. Each row reuses a recycled view when one is given and
 * rebinds every field, so no picture or text from an earlier brand carries over.
 */
package com.brarono.control.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarono.model.entity.MyJoinEntity;

import in.srain.cube.image.CubeImageView;

import java.util.List;

import jofly.sdd.personal.R;

/**
 * The user's collected and joined brands: one row a brand, with picture, logo, name, investment,
 * industry and number of stores.
 */
class MyJoinRowAdapter extends BaseAdapter {
	final Context context;
	final List<MyJoinEntity> entities;

	MyJoinRowAdapter(Context context, List<MyJoinEntity> entities) {
		this.context = context;
		this.entities = entities;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflating with a null parent drops the root layout params of the row layout.
			view = LayoutInflater.from(context).inflate(R.layout.item_my_publish, null);
		}
		// The labels for investment, industry and store count are prefixed to the raw values.
		MyJoinEntity entity = entities.get(position);
		((CubeImageView) view.findViewById(R.id.item_my_publish_pic)).loadImage(SddApplication.getImageLoader(), entity.getPic());
		((CubeImageView) view.findViewById(R.id.item_my_publish_pic_logo)).loadImage(SddApplication.getRoundedImageLoader(), entity.getPicLog());
		((TextView) view.findViewById(R.id.item_my_publish_name)).setText(entity.getName());
		((TextView) view.findViewById(R.id.item_my_publish_money)).setText("投资额度: " + entity.getAmounts());
		((TextView) view.findViewById(R.id.item_my_publish_type)).setText("所属行业: " + entity.getIndustry());
		((TextView) view.findViewById(R.id.item_my_publish_num)).setText("门店数量: " + entity.getNum());
		return view;
	}
}
