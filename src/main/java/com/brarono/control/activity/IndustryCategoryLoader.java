/*
 * Builds the industry category picker from a server reply. It parses the JSON into categories,
 * puts a 不限 child with id -1 at the front of each category's children, and maps each category to
 * its children. The result is wrapped in a two-level list and added to the dialog overlay. When at
 * least one category exists, the overlay and this list are shown and the other two pickers are
 * hidden.
 */
package com.brarono.control.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.List;

import jofly.sdd.personal.R;

class IndustryCategoryLoader implements Runnable
{
	final DeveloperCertificateActivity activity;
	final String json;
    IndustryCategoryLoader(DeveloperCertificateActivity a_,String s)
    {
    	activity=a_;
    	json=s;
    }
	@Override
	public void run()
	{
		// The TypeToken subclass keeps the generic type Response<List<ShopTypeEntity>> at runtime,
		// so Gson can build the nested list.
		TypeToken<Response<List<ShopTypeEntity>>> tk = new ShopTypeTypeToken(
				IndustryCategoryLoader.this);
		Gson gs = new Gson();
		Response<List<ShopTypeEntity>> reps = gs.fromJson(json,
				tk.getType());
		activity.industryCategories = reps.data;
		for (int i = 0; i < activity.industryCategories.size(); i++)
		{
			ShopTypeEntity tep=new ShopTypeEntity();
			tep.setId(-1);
			tep.setContent("不限");
			// The 不限 child goes to index 0, so children [A, B] become [不限, A, B]. Its id of -1 is
			// what the select listener checks when it falls back to the group's id.
			activity.industryCategories.get(i).getChildren().add(0, tep);
			activity.categoryChildren.put(activity.industryCategories.get(i),
					activity.industryCategories.get(i).getChildren());
		}
		activity.industryCategoryList = new DoubleListLinearLayout(activity,
				activity.industryCategories, activity.categoryChildren,
				new IndustryCategorySelectListener(IndustryCategoryLoader.this),
				R.layout.item_selectelemnt3,
				R.id.item_selectelement_des);
		activity.dialogLayout.addView(activity.industryCategoryList);
		if (activity.industryCategories.size() > 0)
		{
			activity.dialogLayout.setVisibility(View.VISIBLE);
			activity.industryCategoryList.setVisibility(View.VISIBLE);
			// The other pickers may not exist yet, hence the null checks.
			if (activity.projectTypeList != null)
			{
				activity.projectTypeList.setVisibility(View.GONE);
			}
			if (activity.projectNatureList != null)
			{
				activity.projectNatureList.setVisibility(View.GONE);
			}
		}
	}
}
