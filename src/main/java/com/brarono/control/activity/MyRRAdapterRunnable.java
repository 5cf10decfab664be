/*
 * Attaches a new ReviewAdapter over activity.reviews to reviewHouseList. When reviews is null or
 * empty, it first adds an empty-state header and removes the divider.
 */
package com.brarono.control.activity;

class MyRRAdapterRunnable implements Runnable {

    final MyRRActivity activity;

    MyRRAdapterRunnable(MyRRActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.reviews == null || activity.reviews.size() < 1){
            activity.reviewHouseList.addHeaderView(activity.createEmptyView("没有评论"));
            activity.reviewHouseList.setDivider(null);
        }
        activity.reviewHouseList.setAdapter(activity.new ReviewAdapter(
                activity.reviews, activity));
    }

}
