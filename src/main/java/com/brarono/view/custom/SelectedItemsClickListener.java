/*
 * On click, gathers the selected entries of a DoubleListLinearLayout and passes them, keyed by
 * entity, to its mapSelectCallback.
 */
package com.brarono.view.custom;

import android.view.View;

import com.brarono.model.entity.DoubleListUseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SelectedItemsClickListener implements View.OnClickListener {
    final DoubleListLinearLayout	layout;

    SelectedItemsClickListener(DoubleListLinearLayout listLayout) {
        layout = listLayout;
    }

    @Override
    public void onClick(View view) {
        HashMap hashmap = new HashMap();
        // Each key in entities is looked up in entityMap. A key with no list, or with no selected
        // entry, is left out of the result, so an empty map is passed when nothing is selected.
        for (int i = 0; i < layout.entities.size(); i++) {
            List list = (List) layout.entityMap.get(layout.entities
                    .get(i));
            Object obj = new ArrayList();
            if (list == null)
                continue;
            for (int j = 0; j < list.size(); j++) {
                if (((DoubleListUseEntity) list.get(j)).isSelect())
                    ((List) (obj)).add(list.get(j));
                if (((List) (obj)).size() > 0)
                    hashmap.put(layout.entities.get(i), obj);
            }

        }

        layout.mapSelectCallback.onMapSelected(hashmap);
    }
}
