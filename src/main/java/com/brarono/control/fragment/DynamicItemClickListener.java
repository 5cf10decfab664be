/*
 * Opens DynamicDetailsActivity for a tapped news row, passing that row's item from the fragment's
 * newsItems as the "ad" extra.
 */
package com.brarono.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.control.activity.DynamicDetailsActivity;

import java.io.Serializable;

class DynamicItemClickListener implements AdapterView.OnItemClickListener
{
    final DynamicNewsF fragment;

    DynamicItemClickListener(DynamicNewsF fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // A row at or past newsItems.size() opens nothing, which avoids an out-of-range get.
        if (position < fragment.newsItems.size())
        {
            Intent intent = new Intent(fragment.getActivity(),
                    DynamicDetailsActivity.class);
            // The item must be Serializable for this cast and putExtra to succeed.
            intent.putExtra("ad", (Serializable) fragment.newsItems.get(position));
            fragment.startActivity(intent);
        }
    }    
}
