/*
 * Applies a choice from the two-level industry picker. It stores the chosen id and name on the
 * activity and sends them with submitIndustryCategory. It then shows them in the industry field
 * and hides both picker views.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.TextView;

import com.brarono.model.entity.DoubleListUseEntity;
import com.brarono.view.custom.DoubleListLinearLayout;

import jofly.sdd.personal.R;

class IndustrySelectedListener implements DoubleListLinearLayout.ItemSelectCallback
{
    private final PersonalInformationActivity activity;
    IndustrySelectedListener(PersonalInformationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(DoubleListUseEntity group, DoubleListUseEntity child)
    {
        // With a child id of 0 the group itself is used. For example, group 5 with child 0 stores
        // 5, while child 12 under that group stores 12.
        if (child.getId() == 0)
        {
            activity.industryCategoryId = group.getId();
            activity.industryName = group.getContent();
            activity.submitIndustryCategory();
        }
        else
        {
            activity.industryCategoryId = child.getId();
            activity.industryName = child.getContent();
            activity.submitIndustryCategory();
        }
        TextView industryText = (TextView) activity.findViewById(R.id.activity_personal_information_industry);
        // Shows the name and the id joined by a dash, for example "Finance-5".
        industryText.setText(activity.industryName + "-" + activity.industryCategoryId);
        activity.sexIndustryDialog.setVisibility(View.GONE);
        activity.industryDialog.setVisibility(View.GONE);
    }
}
