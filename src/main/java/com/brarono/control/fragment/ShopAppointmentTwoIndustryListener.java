/*
 * Industry picker callback for ShopAppointmentTwo. It replaces userIndustryCategoryIds with the
 * ids of every selected child and builds a comma-joined label from their contents. It then shows
 * the label in the industry text view and hides the popup and the dialog layout.
 */
package com.brarono.control.fragment;

import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.List;
import java.util.Map;

import jofly.sdd.personal.R;

class ShopAppointmentTwoIndustryListener implements DoubleListLinearLayout.MapSelectCallback {
    final ShopAppointmentTwo fragment;

    ShopAppointmentTwoIndustryListener(ShopAppointmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapSelected(Map<DoubleListUseEntity, List<DoubleListUseEntity>> selection) {
        // Clearing first makes the ids match only this selection, instead of adding to earlier
        // picks.
        this.fragment.userIndustryCategoryIds.clear();
        String text = "";

        // Ids and labels follow the map's key iteration order, then each key's list order.
        for (DoubleListUseEntity key : selection.keySet()) {
            List<DoubleListUseEntity> values = selection.get(key);

            for(int index = 0; index < values.size(); ++index) {
                this.fragment.userIndustryCategoryIds.add(values.get(index).getId());
                if (values.get(index).getId() == 0) {
                }
                // Each item adds a leading comma: "A" then "B" gives ",A,B", and replaceFirst
                // below trims it to "A,B".
                text = text + "," + values.get(index).getContent();
            }
        }

        // A lone comma has no special meaning in the regex, and an empty selection leaves the text
        // empty.
        text = text.replaceFirst(",", "");
        TextView textView = (TextView)this.fragment.rootView.findViewById(R.id.shop_appointment_2_inductry);
        textView.setText(text);
        this.fragment.industryPopupView.setVisibility(8);
        this.fragment.dialogLayout.setVisibility(8);
    }
}
