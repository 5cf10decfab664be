/*
 * Job category picker callback on DeveloperCertificateActivity2. It shows the child's text in
 * jobText, hides jobLayout and stores the child's id as the certificate info's post category id,
 * so the saved id is always that of a second-level entry.
 */
package com.brarono.control.activity;

import android.view.View;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

class PostCategorySelectListener implements DoubleListLinearLayout.ItemSelectCallback {
    final DeveloperCertificateActivity2 onPostCategorySelected;

    PostCategorySelectListener(DeveloperCertificateActivity2 onPostCategorySelected) {
        this.onPostCategorySelected = onPostCategorySelected;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child) {
        onPostCategorySelected.jobText.setText(child.getContent());
        onPostCategorySelected.jobLayout.setVisibility(View.GONE);
        onPostCategorySelected.certificateInfo.setPostCategoryId(child.getId());
    }
}
