/*
 * Same selection gathering as SelectedItemsClickListener, except that keys in entities with no
 * list in entityMap are logged before being skipped.
 */
package com.brarono.view.custom;

import android.util.Log;
import android.view.View;

import com.brarono.model.entity.DoubleListUseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SelectedItemsLoggingClickListener implements View.OnClickListener {

    final DoubleListLinearLayout	layout;

    SelectedItemsLoggingClickListener(DoubleListLinearLayout listLayout) {
        layout = listLayout;
    }

    @Override
    public void onClick(View view) {
        HashMap hashmap = new HashMap();
        // Each value in the result holds only the selected entries in list order. A key whose list
        // has none selected gets no entry.
        for (int i = 0; i < layout.entities.size(); i++) {
            List list = (List) layout.entityMap.get(layout.entities
                    .get(i));
            Object obj = new ArrayList();
            if (list == null) {
                Log.i("error", "no list for key " + layout.entities.get(i));
                continue;
            }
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
