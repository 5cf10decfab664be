/*
 * Click handler bound to one appointment row. It stores that row's index on the owning fragment
 * and opens the fragment's date picker dialog.
 */
package com.brarono.control.fragment;

import android.view.View;

class AppointmentDateClickListener implements View.OnClickListener {
    final int pos;
    final AppointmentFragment.AppointmentAdapter adapter;

    AppointmentDateClickListener(AppointmentFragment.AppointmentAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onClick(View view) {
        // The index is stored before the picker opens because the later visit-time reply updates
        // the row found at fragment.position.
        this.adapter.fragment.position = this.pos;
        this.adapter.fragment.datePickerDialog.show();
    }
}
