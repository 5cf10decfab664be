/*
 * Passes the message to ShopAppointmentOne.handleJsonResponse only when the request kind is 608.
 * Other kinds leave the fragment untouched, since the switch has no default case.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class ShopAppointmentOneCallbackTask implements Runnable {
    private final ShopAppointmentOne owner;
    private final Task response;
    private final String message;

    ShopAppointmentOneCallbackTask(ShopAppointmentOne owner2, Task response2, String message2) {
        owner = owner2;
        response = response2;
        message = message2;
    }

    @Override
    public void run() {
        switch (response.getKind()) {
            case 608:
                owner.handleJsonResponse(message);
                break;
        }
    }
}
