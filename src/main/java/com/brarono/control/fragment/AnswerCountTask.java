/*
 * Parses a JSON reply and updates the owner's unread-answer badge, owner.unreadCount. A status of
 * 1 with a data.newAnswerQty above zero shows the badge with the count. Any other status, a count
 * of zero or less, or a parse error hides the badge.
 */
package com.brarono.control.fragment;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerCountTask implements Runnable {
    private final QandAF owner;
    private final String json;

    public AnswerCountTask(QandAF owner2, String json2) {
        owner = owner2;
        json = json2;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(json);
            final int status = root.getInt("status");

            if (status == 1) {
                JSONObject data = root.getJSONObject("data");
                int qty = data.getInt("newAnswerQty");

                // Counts are capped for display: 150 shows "99+", 5 shows "5", and 0 or -2 hide
                // the badge.
                if (qty > 99) {
                    owner.unreadCount.setText("99+");
                    owner.unreadCount.setVisibility(View.VISIBLE);
                } else if (qty <= 0) {
                    owner.unreadCount.setVisibility(View.GONE);
                } else {
                    owner.unreadCount.setText("" + qty);
                    owner.unreadCount.setVisibility(View.VISIBLE);
                }
            } else {
                owner.unreadCount.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.unreadCount.setVisibility(View.GONE);
        }
    }
}
