/*
 * When a child entry is picked in the two-level list, shows its text in pr2_type_text, hides
 * spinnerContainer and stores the child entity in typeCategoryEntity. The parent entry is ignored.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class ProjectReleaseTwoTypeListener implements DoubleListLinearLayout.ItemSelectCallback {

    final ProjectReleaseTwo fragment;

    ProjectReleaseTwoTypeListener(ProjectReleaseTwo fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity parent, DoubleListUseEntity child) {
        ((TextView)this.fragment.getActivity()
                .findViewById(R.id.pr2_type_text)).setText(child.getContent() + " ");
        // The format listener hides this same spinnerContainer, so both pickers share one
        // container.
        this.fragment.spinnerContainer.setVisibility(View.GONE);
        this.fragment.typeCategoryEntity = child;
    }
}
