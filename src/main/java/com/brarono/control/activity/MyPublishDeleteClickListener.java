/*
 * Each click stores this row's brand id in the activity's shared brandId field and toasts that id,
 * then asks the activity to delete the brand.
 */
package com.brarono.control.activity;

import android.view.View;
import android.widget.Toast;

import com.brarono.model.entity.MyJoinEntity;

class MyPublishDeleteClickListener implements View.OnClickListener {

    final MyPublishActivity.PublishAdapter adapter;
    final MyJoinEntity entity;

    MyPublishDeleteClickListener(MyPublishActivity.PublishAdapter adapter, MyJoinEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // 删除品牌
        adapter.activity.brandId = entity.getBrandId();

        Toast.makeText(adapter.activity.context,
                "删除brandId=" + adapter.activity.brandId, Toast.LENGTH_SHORT).show();
        // Called last, once brandId on the activity already holds this row's brand.
        adapter.activity.deleteBrand();
    }

}
