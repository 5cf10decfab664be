/*
 * Reloads the current tab's question list from page 1, choosing the endpoint by tabType the same
 * way the load-more task does.
 */
package com.brarono.control.activity;

class MyQuestionRefreshTask implements Runnable {
    final MyAskHomekActivity activity;
    MyQuestionRefreshTask(MyAskHomekActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // loadList takes only a URL, so any page it uses must come from activity state. A tabType
        // outside 1 to 3 leaves pageNumber at 1 and loads nothing.
        activity.pageNumber = 1;
        if (activity.tabType == 1) {
            String url = "http://www.house-portal.example/user_mobile/questionsUser/myQuestions.do";
            activity.loadList(url);
        } else if (activity.tabType == 2) {
            String url = "http://www.house-portal.example/user_mobile/questionsUser/myAnswers.do";
            activity.loadList(url);
        } else if(activity.tabType == 3){
            String url = "http://www.house-portal.example/user_mobile/questions/withoutCurrentUserQuestionsList.do";
            activity.loadList(url);
        }
    }
}
