/*
 * Handles a tap on one published brand row according to the entity's type. Types 1 and 3 open a
 * JoinSuccessDialog with a status message and a phone number. Type 2 opens ShopinfoActivity for
 * the brand, and any other type does nothing.
 */
package com.brarono.control.activity;

import android.content.Intent;
import android.view.View;

import com.brarono.model.entity.MyJoinEntity;
import com.brarono.model.entity.ShopItem;
import com.brarono.view.custom.JoinSuccessDialog;

import jofly.sdd.personal.R;

class MyPublishItemClickListener implements View.OnClickListener {

    final MyPublishActivity.PublishAdapter adapter;
    final MyJoinEntity entity;
    final int position;

    MyPublishItemClickListener(MyPublishActivity.PublishAdapter adapter, MyJoinEntity entity,
            int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Types 1 and 3 build the same dialog apart from the message text. The last argument is 1
        // in both.
        if (entity.getType() == 1) {
            JoinSuccessDialog dialog = new JoinSuccessDialog(
                    adapter.activity,
                    R.style.MyDialog,
                    "您的”天然宫“正在审核中，审核结果将会以电话或者短信方式的新式通知相关后续操作，请耐心等待。如有疑问，欢迎拨打客户电话：",
                    "400-1234567", 1);
            dialog.show();
        } else if (entity.getType() == 3) {
            JoinSuccessDialog dialog = new JoinSuccessDialog(
                    adapter.activity,
                    R.style.MyDialog,
                    "您的”天然宫“未通过审核，失败原因我们将会以电话或者短信方式的新式通知相关后续操作，请耐心等待。如有疑问，欢迎拨打客户电话：",
                    "400-1234567", 1);
            dialog.show();
        } else if (entity.getType() == 2) {
            // Type 2 reads the brand id and name from allEntities at the stored position, not from
            // entity, so position must index allEntities. The long brand id is narrowed to int for
            // ShopItem.
            ShopItem ent2 = new ShopItem();
            ent2.setBrandId((int) adapter.activity.allEntities.get(position)
                    .getBrandId());
            ent2.setStoreName(adapter.activity.allEntities.get(position)
                    .getName());
            Intent intent = new Intent(adapter.activity, ShopinfoActivity.class);// 传入店铺基本信息
            intent.putExtra("item", ent2);
            adapter.activity.startActivity(intent);
        }
    }

}
