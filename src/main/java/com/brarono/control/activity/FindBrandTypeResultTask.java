/*
 * Runnable that dispatches a FindBrandActivity reply by task kind. Kinds 600, 609 and 601 pass the
 * JSON to openResultPage, showRegions and parseAddresses. Kind 608 is handled inline: it parses
 * the shop-type tree, puts an id -1 entry at the head of each category's children, fills typeMap
 * and adds a new two-level picker to spinnerLayout. Kinds not listed do nothing.
 */
package com.brarono.control.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;
import com.brarono.net.request.Task;
import com.brarono.view.custom.DoubleListLinearLayout;

import java.util.List;

import jofly.sdd.personal.R;

class FindBrandTypeResultTask implements Runnable {
    final FindBrandActivity activity;
    final Task result;
    final String json;

    FindBrandTypeResultTask(FindBrandActivity activity, Task result, String json) {
        this.activity = activity;
        this.result = result;
        this.json = json;
    }

    @Override
    public void run() {
        switch (result.getKind()) {
            case 600://接受返回的店铺咨询
                activity.openResultPage(json);
                break;
            case 609: // 拓展区域 (loadRegions)
                activity.showRegions(json);
                break;
            case 608:
                //获取商铺分类列表
                TypeToken<Response<List<ShopTypeEntity>>> stringe = new ShopTypeListToken2(this);
                Gson stringGsonr = new Gson();
                // This case parses result.getPayload() rather than the json field. data must be
                // non-null, because the loop calls size() on it.
                Response<List<ShopTypeEntity>> responser = stringGsonr.fromJson(result.getPayload().toString(), stringe.getType());
                activity.shopTypes = responser.data;
                for (int i = 0; i < activity.shopTypes.size(); i++) {
                    ShopTypeEntity entity = new ShopTypeEntity();  //将不限值添加到每个大分类下的小分类集合顶部
                    entity.setId(-1);
                    entity.setContent("不限");
                    // Inserting at index 0 makes the added id -1 entry the first row of every
                    // category's child list, ahead of the server's own entries.
                    activity.shopTypes.get(i).getChildren().add(0, entity);
                    // typeMap keys each category to that same children list, now including the
                    // added entry.
                    activity.typeMap.put(activity.shopTypes.get(i), activity.shopTypes.get(i).getChildren());
                }

                activity.typeLayout = new DoubleListLinearLayout(activity, activity.shopTypes, activity.typeMap, activity,
                        R.layout.item_selectelemnt3, R.id.item_selectelement_des);
                // Each 608 reply adds another layout; any layouts added earlier stay inside
                // spinnerLayout.
                activity.spinnerLayout.addView(activity.typeLayout);
                // With no categories the layout is added but the panel keeps its visibility.
                // Otherwise the region picker, if it exists, is hidden so that only the type
                // picker shows.
                if (activity.shopTypes.size() > 0) {
                    activity.spinnerLayout.setVisibility(View.VISIBLE);
                    if (activity.regionLayout != null)
                        activity.regionLayout.setVisibility(View.GONE);
                    activity.typeLayout.setVisibility(View.VISIBLE);
                }

                break;
            case 601: // 区域位置 (loadAddresses)
                activity.parseAddresses(json);
                break;
        }
    }
}
