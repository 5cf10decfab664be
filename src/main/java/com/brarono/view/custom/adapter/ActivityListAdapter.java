/*
 * Backs a list view with activity rows of one of three kinds: rent activities, house showings or
 * simple activities, chosen by the int type given to the constructor. The constructor stores the
 * list in the field for that type. getCount, getItem and getView then branch on the same type to
 * read from that one list. getView inflates one shared row layout and fills its image, title,
 * time, description and guest fields differently for each kind.
 */
package com.brarono.view.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseShowings;
import com.brarono.model.entity.RentActivityEntity;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jofly.sdd.personal.R;

/***
 * 活动列表的Adpater
 * 
 */
public class ActivityListAdapter extends BaseAdapter {
	
	/**
	 * Each list starts empty, so when a null list is passed, the count for every type is 0.
	 */
	private List<RentActivityEntity> rentList = new ArrayList<RentActivityEntity>();
	private List<HouseShowings> showingsList = new ArrayList<HouseShowings>();
	private List<ActivitySimpleEntity> simpleList = new ArrayList<ActivitySimpleEntity>();
	// 适配的类型
	int type = 1;
	Context context;//上下文
	private View.OnClickListener clickListener = new ActivityItemClickListener(this);
	
	/**
	 * Type 1 stores the list as rent activities, 2 as house showings, and any other value as
	 * simple activities; the cast is unchecked, so the elements must match the type. The context
	 * and type are stored only when a context is given; otherwise type stays 1.
	 */
	public ActivityListAdapter(List<? extends Serializable> list,Context contextl,int typel) {
		if(list!=null){
			if(typel==1)
				rentList = (List<RentActivityEntity>) list;
			else if(typel==2)
				showingsList = (List<HouseShowings>) list;
			else 
				simpleList = (List<ActivitySimpleEntity>) list;
		}
		if(contextl!=null){
			context = contextl;
			type = typel;
		}
	}

	@Override
	public int getCount() {
		// Type 1 counts rent entries, 2 counts showings, and every other value counts the simple
		// list, e.g. type 3 with five simple entries gives 5.
		return type==1 ? rentList.size() : (type==2 ? showingsList.size() : simpleList.size());
	}

	@Override
	public Object getItem(int position) {
		return type==1 ? rentList.get(position) : (type==2 ? showingsList.get(position) : simpleList.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		// Rows are inflated only when the list view has none to reuse, so each kind below
		// overwrites the fields it uses on every call.
		if(converView==null){
			converView = LayoutInflater.from(context).inflate(R.layout.item_bbs_activity, null);
		}
		switch (type) {
		case 1:
			//租房详情活动
			RentActivityEntity entity = rentList.get(position);
			((CubeImageView)converView.findViewById(R.id.iba_img)).loadImage(SddApplication.getImageLoader(), entity.getActivityImage());
			((TextView)converView.findViewById(R.id.iba_title)).setText(entity.getTitle());
			((TextView)converView.findViewById(R.id.iba_time)).setText(AppUtil.formatDate(entity.getActivityTime()));
			((TextView)converView.findViewById(R.id.iba_description)).setText("介绍："+entity.getActivityDetail());
			((TextView)converView.findViewById(R.id.iba_people)).setText("嘉宾："+entity.getActivityObject());
			break;
		case 2:	
			// Showings take their image from the related house and use the end time as their time.
			// The guest line is set to empty so that a reused row does not keep guests from an
			// earlier entry.
			HouseShowings showings = showingsList.get(position);
			((CubeImageView)converView.findViewById(R.id.iba_img)).loadImage(SddApplication.getImageLoader(), showings.getHouse().getDefaultImage());
			((TextView)converView.findViewById(R.id.iba_title)).setText(showings.getShowingsTitle());
			((TextView)converView.findViewById(R.id.iba_time)).setText(AppUtil.formatDate(showings.getShowingsEndtime()));
			((TextView)converView.findViewById(R.id.iba_description)).setText("介绍："+showings.getPerferentialContent());
			((TextView)converView.findViewById(R.id.iba_people)).setText("");
			break;
		case 3:	
			// Simple activities also fill the address field and format their time to the minute
			// with formatDateMinute rather than formatDate.
			ActivitySimpleEntity activitySimpleEntity = (ActivitySimpleEntity)simpleList.get(position);
			((CubeImageView)converView.findViewById(R.id.iba_img)).loadImage(SddApplication.getImageLoader(), activitySimpleEntity.getDefaultImage());
			((TextView)converView.findViewById(R.id.iba_title)).setText(activitySimpleEntity.getTitle());
			((TextView)converView.findViewById(R.id.iba_address)).setText(activitySimpleEntity.getAddress());
			((TextView)converView.findViewById(R.id.iba_time)).setText(AppUtil.formatDateMinute(activitySimpleEntity.getTime()));
			((TextView)converView.findViewById(R.id.iba_description)).setText("介绍："+activitySimpleEntity.getCustom());
			((TextView)converView.findViewById(R.id.iba_people)).setText(activitySimpleEntity.getGuests());
			break;
		// A type outside 1 to 3 returns the row without binding any data.
		default:
			break;
		}
		
		return converView;
	}
}
