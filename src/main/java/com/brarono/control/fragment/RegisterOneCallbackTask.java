/*
 * Forwards a finished request's message to RegisterOne.handleResponse when the request kind is
 * 608. Responses of any other kind are dropped with no effect on the fragment.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class RegisterOneCallbackTask implements Runnable {
    private final RegisterOne owner;
    final private Task response;
    final private String message;

    RegisterOneCallbackTask(RegisterOne owner2, Task response2, String message2) {
        owner = owner2;
        response = response2;
        message = message2;
    }

    @Override
    public void run() {
        switch (response.getKind()) {
            case 608:
                owner.handleResponse(message);
                break;
        }
    }
}
