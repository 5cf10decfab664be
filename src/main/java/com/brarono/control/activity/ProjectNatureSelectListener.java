/*
 * Receives the pick from the project nature two-level list. The child item's text fills the nature
 * field, its id is stored as the certificate's project nature category id, and the dialog overlay
 * is hidden. The first item is not used.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class ProjectNatureSelectListener implements DoubleListLinearLayout.ItemSelectCallback
{
	final DeveloperCertificateActivity activity;
	ProjectNatureSelectListener(DeveloperCertificateActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onItemSelected(DoubleListUseEntity item1,
			DoubleListUseEntity item2)
	{
		((TextView)activity.findViewById(R.id.activity_developer_certificate_project_nature)).setText(item2.getContent());
		activity.certificateEntity.setProjectNatureCategoryId(item2.getId());
		activity.dialogLayout.setVisibility(View.GONE);		
	}
}
