/*
 * Click handler for a released project row that picks a screen by the entity's status. Status -2
 * or 3 opens ProjectReleaseActivity, 0 opens ProjectBrowse, and 1 opens HouseInfoActivity. Any
 * other status does nothing.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.ProjectReleaseEntity;

class ProjectReleaseActionClickListener implements View.OnClickListener {
    final ProjectReleaseEntity entity;
    final MyHouseReleaseF.ProjectReleaseAdapter adapter;

    ProjectReleaseActionClickListener(MyHouseReleaseF.ProjectReleaseAdapter adapter, ProjectReleaseEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Statuses -2 and 3 share this branch. Both pass the house first id under "pre_id", as
        // status 0 does.
        if (this.entity.getStatus() == -2 || this.entity.getStatus() == (short) 3) {
            Intent intent = new Intent(this.adapter.fragment, ProjectReleaseActivity.class);
            intent.putExtra("pre_id", this.entity.getHouseFirstId());
            this.adapter.fragment.startActivity(intent);
        } else if (this.entity.getStatus() == (short) 0) {
            Intent intent = new Intent(this.adapter.fragment, ProjectBrowse.class);
            intent.putExtra("pre_id", this.entity.getHouseFirstId());
            this.adapter.fragment.startActivity(intent);
        } else if (this.entity.getStatus() == (short) 1) {
            // Status 1 sends a new HouseEntity with only its house id set, along with key 3.
            Intent intent = new Intent(this.adapter.fragment.getBaseContext(), HouseInfoActivity.class);
            HouseEntity house = new HouseEntity();
            house.setHouseId(this.entity.getHouseId());
            intent.putExtra("key", 3);
            intent.putExtra("houseentity", house);
            this.adapter.fragment.startActivity(intent);
        }
    }
}
