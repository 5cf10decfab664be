/*
 * Confirms the date on ProjectReleaseTwo's picker as the opening date. It shows the date as
 * year-month-day on the opening label and stores its local midnight in owner.openingTime as Unix
 * seconds. It then logs that value and closes the picker container.
 */
package com.brarono.control.fragment;

import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import jofly.sdd.personal.R;

class OpeningDateClickListener implements View.OnClickListener{
    private final ProjectReleaseTwo owner;
    private final DatePicker picker;

    OpeningDateClickListener(ProjectReleaseTwo owner2, DatePicker picker2) {
        owner = owner2;
        picker = picker2;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        ((TextView) owner.getActivity().findViewById(R.id.pr2_opening_text)).setText((picker.getYear())+"-"+(picker.getMonth()+1)+"-"+picker.getDayOfMonth()+" ");

        // With hour, minute and second at zero the value is local midnight; the month keeps
        // DatePicker's zero-based index, which the label shifts by one.
        Time time = new Time();
        time.year = picker.getYear();
        time.month = picker.getMonth();
        time.monthDay = picker.getDayOfMonth();
        time.hour = 0;
        time.minute = 0;
        time.second = 0;
        owner.openingTime = (int)(time.toMillis(true)/1000);
        Log.i("time2",""+owner.openingTime);
        owner.spinnerContainer.setVisibility(View.GONE);
    }

}
