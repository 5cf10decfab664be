/*
 * Opens CouponInfoActivity for a tapped coupon row and passes the matching BrandPreferEntity under
 * the key "bpe".
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarono.model.entity.BrandPreferEntity;

class MyCouponItemClickListener implements AdapterView.OnItemClickListener {
    final MyCouponActivity activity;

    MyCouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity.getBaseContext(), CouponInfoActivity.class);
        // The row position indexes the activity's coupons list directly, so list positions must
        // match that list one-to-one.
        intent.putExtra("bpe", (BrandPreferEntity) activity.coupons.get(i));
        activity.startActivity(intent);
    }
}
