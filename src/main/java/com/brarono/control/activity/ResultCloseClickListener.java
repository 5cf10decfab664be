/*
 * Close-button listener of the tag search results: a click finishes the owning
 * TagsQuestionSearchResult screen and does nothing else.
 */
package com.brarono.control.activity;

import android.view.View;

class ResultCloseClickListener implements View.OnClickListener {
    final TagsQuestionSearchResult activity;

    ResultCloseClickListener(TagsQuestionSearchResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
