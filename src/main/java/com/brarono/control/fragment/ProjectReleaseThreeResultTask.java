/*
 * Routes a finished request's reply text to one of three ProjectReleaseThree handlers, chosen by
 * the task's kind.
 */
package com.brarono.control.fragment;

import com.brarono.net.request.Task;

class ProjectReleaseThreeResultTask implements Runnable {

    final ProjectReleaseThree fragment;
    final Task result;
    final String text;

    ProjectReleaseThreeResultTask(ProjectReleaseThree fragment, Task result, String text) {
        super();
        this.fragment = fragment;
        this.result = result;
        this.text = text;
    }

    public void run() {
        // Kinds 610, 609 and 608 each map to exactly one handler. Any other kind does nothing, and
        // the text is passed on as received.
        switch(this.result.getKind()) {
            case 610: {
                this.fragment.handleSaveOnlyResponse(this.text);
                break;
            }
            case 609: {
                this.fragment.handleSubmitResponse(this.text);
                break;
            }
            case 608: {
                this.fragment.handleGenericResponse(this.text);
                break;
            }
        }
    }
}
