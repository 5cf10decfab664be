/*
 * A Runnable bound to an AppointmentFragment; running it changes nothing.
 */
package com.brarono.control.fragment;

class AppointmentEmptyTask implements Runnable {
    private final AppointmentFragment owner;

    AppointmentEmptyTask(AppointmentFragment owner2) {
        owner = owner2;
    }

    @Override
    public void run() {

    }
}
