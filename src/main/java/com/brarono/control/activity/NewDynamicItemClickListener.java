/*
 * Opens the detail screen for a clicked news row, passing the row's title and content as intent
 * extras.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class NewDynamicItemClickListener implements AdapterView.OnItemClickListener
{
    private final NewDynamicActivity activity;
    NewDynamicItemClickListener(NewDynamicActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i,
                            long id) {
        Log.d("NewDynamicActivity","i==="+i);
        Intent intent = new Intent(activity, NewDynamicInfoActivity.class);
        // The position i indexes activity.items directly, so list rows and items must match one to
        // one, in the same order.
        intent.putExtra("title",activity.items.get(i).getTitle());
        intent.putExtra("content",activity.items.get(i).getContent());
        activity.startActivity(intent);
    }
}
