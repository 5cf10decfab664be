/*
 * Copies a checkbox's state into ProjectReleaseOne.agreed, so the field follows each change of the
 * box, both on and off.
 */
package com.brarono.control.fragment;

import android.widget.CompoundButton;

class ProjectReleaseOneCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final ProjectReleaseOne projectRelease;

    ProjectReleaseOneCheckListener(ProjectReleaseOne projectRelease) {
        super();
        this.projectRelease = projectRelease;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.projectRelease.agreed = isChecked;
    }
}
