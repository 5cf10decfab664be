package com.brarono.control.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brarono.model.entity.Response;

/**
 * Reply to adding the brand to the collection: on success the brand is marked collected and counts one more follower.
 * Status -2 sends the user to log in; any other status only shows the server's message.
 */
class CollectAddTask implements Runnable {
    final ShopinfoActivity activity;
    final String info;

    CollectAddTask(ShopinfoActivity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        Response result = new Gson().fromJson(info, Response.class);
        if (result.status == -2) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (result.status == 1) {
            activity.shopItem.setIsCollectioned(1);
            activity.shopItem.setCollectionQty(activity.shopItem.getCollectionQty() + 1);
            activity.refreshCollectionIcon();
        }
        Toast.makeText(activity, result.message + "", Toast.LENGTH_SHORT).show();
    }
}
