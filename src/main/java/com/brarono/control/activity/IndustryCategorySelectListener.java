/*
 * Handles a pick in the industry category list. It shows the group and child text joined by a
 * dash, hides the overlay, and records both picks on the activity. It then stores one industry
 * category id on the certificate entity.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class IndustryCategorySelectListener implements DoubleListLinearLayout.ItemSelectCallback
{
	final IndustryCategoryLoader parent;
	IndustryCategorySelectListener(IndustryCategoryLoader df1)
	{
		parent=df1;
	}
	@Override
	public void onItemSelected(DoubleListUseEntity groupEntity,
			DoubleListUseEntity childEntity)
	{
		((TextView) parent.activity
				.findViewById(R.id.activity_developer_certificate_category))
				.setText(groupEntity.getContent() + "-"
						+ childEntity.getContent() + "  " );
		parent.activity.dialogLayout.setVisibility(View.GONE);
		parent.activity.selectedNatureItem =childEntity;
		parent.activity.selectedIndustryItem = groupEntity;
		// A child with id -1, such as the 不限 entry the loader adds, stores the group's id instead.
		// For example, group 7 with child 不限 stores 7, while a child with id 12 stores 12.
		if(childEntity.getId() == -1)
			{
		  parent.activity.certificateEntity.setIndustryCategoryId(groupEntity.getId());
			}
		else
		{
		parent.activity.certificateEntity.setIndustryCategoryId(childEntity.getId());
		}
	}
}
