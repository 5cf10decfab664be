/*
 * Runnable that hands a request's result string to ShopAppointmentThree, choosing the handler by
 * task kind: 608 loads industries, 609 loads floors and 610 handles a submit result.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class ShopAppointmentThreeResultTask implements Runnable {
    final ShopAppointmentThree fragment;
    final Task task;
    final String result;

    ShopAppointmentThreeResultTask(ShopAppointmentThree fragment, Task task, String result) {
        this.fragment = fragment;
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Any other kind is ignored.
        switch(this.task.getKind()) {
            case 608:
                this.fragment.loadIndustries(this.result);
                break;
            case 609:
                this.fragment.loadFloors(this.result);
                break;
            case 610:
                this.fragment.handleSubmitResult(this.result);
        }

    }
}
