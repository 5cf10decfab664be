/*
 * Routes a finished request's JSON to the activity by task kind. Kind 100 goes to parseList, kind
 * 101 to parseUserInfo, and any other kind is ignored.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

class QuestionResultHandler implements Runnable {
    final MyAskHomekActivity activity;
    final Task result;
    final String json;
    QuestionResultHandler(MyAskHomekActivity activity,Task result,String json){
        this.activity = activity;
        this.result = result;
        this.json = json;
    }
    @Override
    public void run() {
        switch (result.getKind()) {
            case 100:
                activity.parseList(json);
                break;

            case 101:
                activity.parseUserInfo(json);
                break;
            default:
                break;
        }
    }
}
