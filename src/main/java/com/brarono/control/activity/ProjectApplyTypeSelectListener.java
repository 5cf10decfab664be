/*
 * Applies a two-level category choice to ProjectApplyActivity. It hides typeDialog, shows the
 * second-level item's content in the type label and stores both levels in category1 and category2.
 */
package com.brarono.control.activity;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

/**
 * 
 * @category 分类菜单选项变更监听器
 *
 */

class ProjectApplyTypeSelectListener implements DoubleListLinearLayout.ItemSelectCallback {
	
	/**
	 * 属主
	 */
	final ProjectApplyActivity activity;
	
	ProjectApplyTypeSelectListener(ProjectApplyActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(DoubleListUseEntity d1,
			DoubleListUseEntity d2) {
		activity.typeDialog.hide();
		TextView pro_apply_typetext = (TextView) activity
				.findViewById(R.id.pro_apply_typetext);
		// d2 must not be null, because its content is read before either category is stored. The
		// label shows only the second level.
		pro_apply_typetext.setText(d2.getContent());
		activity.category1=d1;
		activity.category2=d2;
	}

}
