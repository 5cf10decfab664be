package com.brarono.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.DeveloperSimpleEntity;

/**
 * Hands the tapped developer back to the release form and closes the search.
 */
class DeveloperItemClickListener implements AdapterView.OnItemClickListener {
    final DevelopersSearchActivity activity;

    DeveloperItemClickListener(DevelopersSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After a search the first row is the typed text itself, so rows are matched to the
        // developers by name, not by position. A name with no match goes back without an id.
        String name = activity.developerNames.get(position);
        Intent data = new Intent();
        data.putExtra("developersName", name);
        for (DeveloperSimpleEntity developer : activity.developers) {
            if (name.equals(developer.getDevelopersName())) {
                data.putExtra("developersId", developer.getDevelopersId());
                break;
            }
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
