package com.brarono.view.custom.adapter;

import android.content.Context;

import com.brarono.model.entity.ActivitySimpleEntity;

import java.util.List;

/**
 * Rows of activities (ActivitySimpleEntity): the activity rows of ActivityListAdapter.
 */
public class ActivityListAdapter2 extends ActivityListAdapter {

    public ActivityListAdapter2(Context context, List<ActivitySimpleEntity> items) {
        super(items, context, 3);
    }
}
