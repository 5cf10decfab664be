/*
 * Removes a tapped tag from the question's tag row and updates the placeholder's remaining-count
 * title.
 */
package com.brarono.control.activity;

import com.brarono.model.entity.Tag;
import com.brarono.view.custom.TagListView;
import com.brarono.view.custom.TagView;

class TagRemoveListener implements TagListView.OnTagSelectedListener {

    final IWillAskQuestionsActivity2 activity;

    TagRemoveListener(IWillAskQuestionsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(TagView view, Tag tag) {
        // A tag with id -1 is skipped, so tapping it changes nothing.
        if (tag.getId() != -1) {
            activity.tagCount--;
            activity.tags.remove(tag);
            // Example: removing one of 3 tags leaves 2, so the title shows 1 left.
            activity.addTag.setTitle("可添加" + (3 - activity.tagCount) + "个");
            // A count of 2 here means the row was full at 3, when TagAddListener had removed the
            // placeholder, so it is added back at the end.
            if (activity.tagCount == 2) {
                activity.tags.add(activity.addTag);
                activity.tagListViewOne.removeAllViews();
                activity.tagListViewOne.setTags(activity.tags);
            } else {
                activity.tagListViewOne.removeAllViews();
                activity.tagListViewOne.setTags(activity.tags);
            }
        }
    }
}
