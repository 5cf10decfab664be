/*
 * Forwards the message string to RegisterThree.handleResponse only for request kind 610. Any other
 * kind is ignored, so no other response reaches the fragment through this task.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class RegisterThreeCallbackTask implements Runnable {
    private final RegisterThree owner;
    final private Task response;
    final private String message;

    RegisterThreeCallbackTask(RegisterThree owner2, Task response2, String message2) {
        owner = owner2;
        response = response2;
        message = message2;
    }

    @Override
    public void run() {
        switch (response.getKind()) {
            case 610:
                owner.handleResponse(message);
                break;
        }
    }
}
