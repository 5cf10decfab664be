/*
 * Makes a single selection by hand: every child view currently laid out is deselected, then the
 * tapped view is selected.
 */
package com.brarono.control.fragment;

import android.view.View;
import android.widget.AdapterView;

class ProjectReleaseTwoItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final ProjectReleaseTwo fragment;

    ProjectReleaseTwoItemClickListener(ProjectReleaseTwo fragment) {
        super();
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index;
        // Clearing all shown children first leaves the tapped row as the only selected one among
        // them.
        for (index = 0; index < parent.getChildCount(); ++index) {
            parent.getChildAt(index).setSelected(false);
        }

        view.setSelected(true);
    }
}
