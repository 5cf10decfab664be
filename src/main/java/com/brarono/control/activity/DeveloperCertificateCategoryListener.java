/*
 * Receives the pick from the project category two-level list. The child item's text fills the
 * category field, its id is stored on the certificate entity, and the dialog overlay is hidden.
 * The first item is not used.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class DeveloperCertificateCategoryListener implements DoubleListLinearLayout.ItemSelectCallback
{
	final DeveloperCertificateActivity activity;
	DeveloperCertificateCategoryListener(DeveloperCertificateActivity a_)
	{
		activity=a_;
	}
	@Override
	public void onItemSelected(DoubleListUseEntity item1,
			DoubleListUseEntity item2)
	{
		((TextView)activity.findViewById(R.id.activity_developer_certificate_project_category)).setText(item2.getContent());
		activity.certificateEntity.setTypeCategoryId(item2.getId());
		activity.dialogLayout.setVisibility(View.GONE);
	}
}
