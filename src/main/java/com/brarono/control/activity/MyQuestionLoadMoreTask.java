/*
 * Loads the next page of the current tab's question list. Once the loaded count has reached
 * totalSize, it calls listView.p() instead.
 */
package com.brarono.control.activity;

class MyQuestionLoadMoreTask implements Runnable {
    final MyAskHomekActivity activity;
    MyQuestionLoadMoreTask(MyAskHomekActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.questions.size() >= activity.totalSize) {
            activity.listView.p();
        } else {
            // Integer division picks the next page; for example, 20 loaded questions give 20 / 10
            // + 1 = 3.
            activity.pageNumber = activity.questions.size() / 10 + 1;
            // Tabs 1, 2 and 3 each use their own endpoint; any other tabType requests nothing.
            if (activity.tabType == 1) {
                String url = "http://www.house-portal.example/user_mobile/questionsUser/myQuestions.do";
                activity.loadList(url);
            } else if (activity.tabType == 2) {
                String url = "http://www.house-portal.example/user_mobile/questionsUser/myAnswers.do";
                activity.loadList(url);
            }else if(activity.tabType == 3){
                String url = "http://www.house-portal.example/user_mobile/questions/withoutCurrentUserQuestionsList.do";
                activity.loadList(url);
            }
        }
    }
}
