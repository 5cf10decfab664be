/*
 * Declares three callbacks: one returns a ProjectReleaseEntity, one receives such an entity and
 * one receives an int progress value.
 */
package com.brarono.model.request.callback;

import com.brarono.model.entity.ProjectReleaseEntity;

public interface ReleaseCallback{
    public ProjectReleaseEntity initTitleBar();
    public void onRelease(ProjectReleaseEntity data);
    public void onProgress(int progress);
}
