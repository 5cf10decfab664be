/*
 * Opens the full image viewer at the clicked picture, passing along the raw reply, the house and
 * mode 2.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PicShowAllItemClickListener implements AdapterView.OnItemClickListener
{
    private final PicShowAllActivity activity;
    PicShowAllItemClickListener(PicShowAllActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id)
    {

        int index = 0;
        // Sums the counts of the categories before the selected one, which is 1-based. For
        // example, selectedCategory 3 with counts 4 and 2 gives 6, and tapping position 1 then
        // opens index 7. With selectedCategory 1 or lower the sum stays 0.
        for (int i = 0;i < activity.selectedCategory - 1;i++)
        {
            index += activity.categoryCounts[i];
        }
        Intent intent = new Intent(activity, PicShowNewActivity.class);
        intent.putExtra("json",activity.responseBody);
        intent.putExtra("houseentity", activity.house);
        intent.putExtra("mode", 2);
        intent.putExtra("index", index + position);//传入当前显示的图片的序号

        activity.startActivity(intent);
    }

}
