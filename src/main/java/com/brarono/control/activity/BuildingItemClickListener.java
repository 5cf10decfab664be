/*
 * Opens HouseFloorActivity for a tapped building row, passing the building's name, its id and
 * whether the house allows appointments. It starts the screen for a result with request code 0.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.HouseMBuilding;

class BuildingItemClickListener implements AdapterView.OnItemClickListener {
    final BuildingListRunnable parent;

    BuildingItemClickListener(BuildingListRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(parent.activity
                .getBaseContext(), HouseFloorActivity.class);
        // Position i indexes the same list the adapter was built from in BuildingListRunnable, so
        // row i and buildings.get(i) match.
        intent.putExtra("name", ((HouseMBuilding) this.parent.buildings
                .get(i)).getBuildingName());
        intent.putExtra("id", ((HouseMBuilding) this.parent.buildings
                .get(i)).getBuildingId());

        // Only a canAppointment value of exactly 1 sends click=true; any other value, such as 0,
        // sends false.
        if (!(parent.activity.houseEntity.getCanAppointment() == 1)) {
            intent.putExtra("click",false);
        }else {
            intent.putExtra("click",true);
        }
        parent.activity.startActivityForResult(intent, 0);
    }
}
