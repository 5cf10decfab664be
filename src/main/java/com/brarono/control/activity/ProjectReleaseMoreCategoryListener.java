/*
 * Applies a category choice to ProjectReleaseMore. It updates the property label, writes the
 * chosen id into release and hides the owner's container.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 
 * @category 菜单选项变更监听器
 *
 */

class ProjectReleaseMoreCategoryListener implements DoubleListLinearLayout.ItemSelectCallback{

	/**
	 * 属主
	 */
	final ProjectReleaseMore activity;
	
	ProjectReleaseMoreCategoryListener(ProjectReleaseMore activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(DoubleListUseEntity d1,
			DoubleListUseEntity d2) {
		TextView arm_buildingtypetext = (TextView) activity
				.findViewById(R.id.apm_propertytext);
		// The label shows d2's content; only d2's id is saved and d1 is
		// unused.
		arm_buildingtypetext.setText(d2.getContent());
		// release must already be set on the owner, or this line throws before the container is
		// hidden.
		activity.release.setProjectNatureCategoryId(d2.getId());
		// The container is hidden last, so a failure above leaves it visible.
		activity.container.setVisibility(View.GONE);
	}

}
