/*
 * Adds a picked tag to the question's tag row, allowing at most three. The addTag placeholder
 * stays in the list while fewer than three are chosen, and its title shows how many more can be
 * added.
 */
package com.brarono.control.activity;

import android.widget.Toast;

import com.brarono.model.entity.Tag;
import com.brarono.view.custom.TagListView;
import com.brarono.view.custom.TagView;

class TagAddListener implements TagListView.OnTagSelectedListener {

    final IWillAskQuestionsActivity2 activity;

    TagAddListener(IWillAskQuestionsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(TagView view, Tag tag) {
        // tagCount counts only real tags, never the placeholder.
        if (activity.tagCount < 3) {
            Boolean sameTag = false;
            for (Tag t : activity.tags) {
                // Duplicates are matched by title, so picking the same title again is ignored
                // without any message.
                if (tag.getTitle().equals(t.getTitle())) {
                    sameTag = true;
                    break;
                }
            }
            if (!sameTag) {
                // New tags go to the front, ahead of the placeholder.
                activity.tags.add(0,tag);
                activity.tagCount++;

                // Example: with 2 tags, a third makes tagCount 3 and removes the placeholder. With
                // 1 tag, the count becomes 2 and the placeholder title's number becomes 1.
                if(activity.tagCount >= 3){
                    activity.tags.remove(activity.addTag);
                }else{
                    activity.addTag.setTitle("可添加" + (3 - activity.tagCount)+"个");
                }
                // The view is cleared and rebuilt from the whole list.
                activity.tagListViewOne.removeAllViews();
                activity.tagListViewOne.setTags(activity.tags);
            }
        } else {
            Toast.makeText(activity, "最多可选择3个标签", Toast.LENGTH_SHORT).show();
        }
    }
}
