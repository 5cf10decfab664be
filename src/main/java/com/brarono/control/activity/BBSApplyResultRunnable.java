/*
 * Runs a finished request's text back into BBSApplyActivity, choosing the handler from the task's
 * kind code.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

class BBSApplyResultRunnable implements Runnable{

    final BBSApplyActivity activity;
    final Task apiResponse;
    final String text;

    BBSApplyResultRunnable(BBSApplyActivity activity, Task apiResponse, String text){
        this.activity = activity;
        this.apiResponse = apiResponse;
        this.text=text;
    }

    @Override
    public void run() {
        // Kind 10010 goes to the apply handler and 10011 to the verification handler; any other
        // kind is dropped with no effect.
        switch (apiResponse.getKind()) {
            case 10010:
                activity.handleApplyResult(text);
                break;
            case 10011:
                activity.handleVerificationResult(text);
                break;
            default:
                break;
        }
    }
}
