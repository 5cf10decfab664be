/*
 * When a child entry is picked, shows its text in jobText, hides jobLayout and passes the child's
 * id unchanged to the title bar as the post category id. The parent entry is ignored.
 */
package com.brarono.control.fragment;

import android.view.View;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

class ProjectReleaseThreeCategoryListener
        implements DoubleListLinearLayout.ItemSelectCallback {

    final ProjectReleaseThree fragment;

    ProjectReleaseThreeCategoryListener(ProjectReleaseThree fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity child) {
        this.fragment.jobText.setText(child.getContent());
        this.fragment.jobLayout.setVisibility(View.GONE);
        this.fragment.host.initTitleBar().setPostCategoryId(child.getId());
    }
}
