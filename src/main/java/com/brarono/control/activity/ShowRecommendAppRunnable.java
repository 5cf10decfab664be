/*
 * Runnable that passes the stored text to parseRecommendJson when run, so parsing happens on
 * whichever thread runs it.
 */
package com.brarono.control.activity;

class ShowRecommendAppRunnable implements Runnable {
    final RecommendAppActivity activity;
    final String text;

    ShowRecommendAppRunnable(RecommendAppActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.parseRecommendJson(text);
    }
}
