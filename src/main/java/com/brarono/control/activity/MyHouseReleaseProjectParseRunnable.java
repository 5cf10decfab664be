/*
 * Parses a JSON reply into ProjectReleaseEntity rows, appends them to the fragment's
 * projectReleases list, and refreshes projectAdapter. When there is nothing to show, it hides the
 * list and shows the no-data layout instead.
 */
package com.brarono.control.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.ProjectReleaseEntity;
import com.brarono.model.entity.Response;

import java.util.Collection;
import java.util.List;

class MyHouseReleaseProjectParseRunnable implements Runnable {
    private final String json;
    final MyHouseReleaseF fragment;

    MyHouseReleaseProjectParseRunnable(MyHouseReleaseF fragment, String resultStr) {
        this.fragment = fragment;
        this.json = resultStr;
    }

    @Override
    public void run() {
        TypeToken<Response<List<ProjectReleaseEntity>>> typeToken = new MyHouseReleaseProjectTypeToken(this);
        Response<List<ProjectReleaseEntity>> response = (Response) new Gson().fromJson(this.json, typeToken.getType());
        if (response.data != null) {
            this.fragment.projectReleases.addAll((Collection) response.data);
            this.fragment.projectAdapter.notifyDataSetChanged();
            // Checked after appending, so an empty data array shows the no-data layout only if no
            // earlier rows were loaded. For example, 0 new rows added to 2 old ones leaves the
            // list alone.
            if (this.fragment.projectReleases.size() < 1) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                this.fragment.projectListView.setVisibility(8);
                this.fragment.noDataLayout.setVisibility(0);
                return;
            }
            return;
        }
        // Reached only when data is null: the list is hidden and the no-data layout is shown.
        this.fragment.projectListView.setVisibility(8);
        this.fragment.noDataLayout.setVisibility(0);
    }
}
