/*
 * When a child entry is picked in the two-level list, shows its text in pr1_cooperation_text,
 * hides spinnerView and sends the child's id to the title bar as the activity category.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class ProjectReleaseOneCategoryListener
        implements DoubleListLinearLayout.ItemSelectCallback {

    final ProjectReleaseOne projectRelease;

    ProjectReleaseOneCategoryListener(ProjectReleaseOne projectRelease) {
        super();
        this.projectRelease = projectRelease;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity child) {
        ((TextView) projectRelease.getActivity()
                .findViewById(R.id.pr1_cooperation_text)).setText(child.getContent() + " ");
        // Hiding spinnerView closes the picker once a choice is made. The parent entry is not used
        // at all.
        projectRelease.spinnerView.setVisibility(View.GONE);
        projectRelease.host.initTitleBar().setActivityCategoryId(child.getId() + "");
    }
}
