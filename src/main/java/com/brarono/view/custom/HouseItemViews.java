/*
 * Static binders that fill list rows for house sale, rent and investment entries, news ads, forum
 * activities and shops. Each one takes a possibly recycled row view, inflates its own layout only
 * when that view is null, overwrites the row's text and image fields from the entity, and returns
 * the view for the adapter. The methods share no state. bindHouseRentItem relies on
 * getMerchantStatusText to turn a status number into a label. A recycled view must come from the
 * layout the binder inflates, because each binder looks up ids from that layout.
 */
package com.brarono.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.ActivitySimpleEntity;
import com.brarono.model.entity.HouseAd;
import com.brarono.model.entity.HouseEntity;
import com.brarono.model.entity.ShopItem;
import com.brarono.tools.AppUtil;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

import jofly.sdd.personal.R;

public class HouseItemViews {

    public static View bindHouseSaleItem(View view, HouseEntity data, Context context, ImageLoader imageLoader) {

        data.getIsActivityHouse();

        if (view == null) {
            // Inflated without a parent, so the root layout parameters of the layout file are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_houselist_sinfo6, null);
        }

        ((ImageView) view.findViewById(R.id.item_houselist_sinfo_group_icon)).setImageResource(R.drawable.icon_tip_sell);

        ((TextView) view.findViewById(R.id.item_houselist_sinfo_title)).setText(data.getHouseName());
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_zszt)).setText("地址：" + data.getAddress());

        // The price shows only when it is present and its int part is above zero; otherwise the
        // pending label is shown. For example, a price of 0.5 has intValue 0 and shows as pending,
        // while 8500 is printed with the per-square-metre unit.
        if (data.getBuyPrice() != null && data.getBuyPrice().intValue() > 0) {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_zsdx)).setText("销售均价：" + data.getBuyPrice() + "元/㎡");
        } else {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_zsdx)).setText("销售均价：待定");
        }


        ((TextView) view.findViewById(R.id.item_houselist_sinfo_preferential)).setText("" + data.getPerferentialContent());

        // The thumbnail is requested at 160 by 120 through ImageUrls.toScaledImageUrl. With a null
        // imageLoader no load starts and the image view keeps whatever it already showed.
        CubeImageView img = (CubeImageView) view.findViewById(R.id.item_houselist_sinfo_img);
        if (imageLoader != null) {
            img.loadImage(imageLoader, ImageUrls.toScaledImageUrl(data.getDefaultImage(), 160, 120));
        }

        return view;
    }

    /**
     * Uses the same sinfo6 layout as sale rows and writes format, merchant status and, depending
     * on activity category, either building area or the group icon. It never sets the group icon's
     * image itself.
     */
    public static View bindHouseRentItem(View view, HouseEntity data, Context context, ImageLoader imageLoader) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_houselist_sinfo6, null);
        }
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_title)).setText(data.getHouseName());
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_zsdx)).setText("业态：" + data.getPlanFormat());
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_zszt)).setText("状态：" + getMerchantStatusText(data.getMerchantsStatus()));

        try {
            // Category 2 shows the group icon and the preferential block and hides the building
            // area; any other category does the reverse. Both branches set all three visibilities,
            // so a reused row never keeps the other branch's state. If reading the category
            // throws, the catch applies the same state as any other category.
            if (Integer.valueOf(data.getActivityCategoryId()).intValue() != 2) {
                view.findViewById(R.id.item_houselist_sinfo_jzmj).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_jzmj)).setText("建筑面积：" + data.getBuildingArea() + "万㎡");
                view.findViewById(R.id.item_houselist_sinfo_group_icon).setVisibility(View.GONE);
                view.findViewById(R.id.item_houselist_sinfo_preferlayout).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.item_houselist_sinfo_jzmj).setVisibility(View.GONE);
                view.findViewById(R.id.item_houselist_sinfo_group_icon).setVisibility(View.VISIBLE);
                view.findViewById(R.id.item_houselist_sinfo_preferlayout).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            view.findViewById(R.id.item_houselist_sinfo_jzmj).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_jzmj)).setText("建筑面积：" + data.getBuildingArea() + "万㎡");
            view.findViewById(R.id.item_houselist_sinfo_group_icon).setVisibility(View.GONE);
            view.findViewById(R.id.item_houselist_sinfo_preferlayout).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.item_houselist_sinfo_preferential)).setText("" + data.getPerferentialContent());

        // The rent-specific preferential text replaces the general text written just above
        // whenever it is non-null. When it is null the general text stays, so the row always shows
        // one of the two.
        if (data.getRentPreferentialContent() != null) {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_preferential)).setText("" + data.getRentPreferentialContent());
        }

        // Same 160 by 120 thumbnail rule as the sale row.
        CubeImageView img = (CubeImageView) view.findViewById(R.id.item_houselist_sinfo_img);
        if (imageLoader != null) {
            img.loadImage(imageLoader, ImageUrls.toScaledImageUrl(data.getDefaultImage(), 160, 120));
        }


        return view;
    }

    /**
     * Uses the sinfo2 layout. The status and building-area lines are written when their values
     * are non-null and cleared otherwise.
     */
    public static View bindHouseInvestItem(View view, HouseEntity data, Context context, ImageLoader imageLoader) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_houselist_sinfo2, null);
        }
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_title)).setText(data.getHouseName());
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_area)).setText("招商对象：" + data.getPlanFormat());
        // The null case clears the text, so a recycled row does not keep the previous entry's
        // status.
        if (data.getOpenedTimeState() != null) {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_price0)).setText("招商状态：" + data.getOpenedTimeState());
        } else {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_price0)).setText("");
        }
        // floatValue() prints the area as a float; for example, 2.5 prints as "2.5". The null case
        // clears the text for the same recycling reason.
        if (data.getBuildingArea() != null) {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("建筑面积：" + data.getBuildingArea().floatValue() + "万㎡");
        } else {
            ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("");
        }
        CubeImageView img = (CubeImageView) view.findViewById(R.id.item_houselist_sinfo_img);
        if (imageLoader != null) {
            img.loadImage(imageLoader, ImageUrls.toScaledImageUrl(data.getDefaultImage(), 160, 120));
        }
        return view;
    }

    /**
     * News row in the item_dynamic layout. Its image loads through the application-wide loader
     * from SddApplication using the icon URL as it is, not a scaled thumbnail as the house rows
     * use.
     */
    public static View bindAdItem(View view, HouseAd data, Context context, ImageLoader imageLoader) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dynamic, null);
        }
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_title)).setText(data.getTitle());
        ((CubeImageView) view.findViewById(R.id.item_houselist_sinfo_img)).loadImage(SddApplication.getImageLoader(), data.getIcon());
        ((TextView) view.findViewById(R.id.item_houselist_sinfo_des)).setText(data.getSummary());

        // The index selects one of eight fixed category labels, 1 through 8; index 4, for example,
        // gives the fourth. Any other index, such as 0 or 9, clears the label so a recycled row
        // does not keep an old one.
        switch (data.getIndex()) {
            case 1:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("今日头条");
                break;
            case 2:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("项目动态");
                break;
            case 3:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("品牌动态");
                break;
            case 4:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("名人观点");
                break;
            case 5:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("地产论坛");
                break;
            case 6:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("产业论坛");
                break;
            case 7:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("数据报告");
                break;
            case 8:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("政策动向");
                break;

            default:
                ((TextView) view.findViewById(R.id.item_houselist_sinfo_price)).setText("");
        }
        return view;
    }

    /**
     * Forum row in item_activity. It uses the caller's imageLoader with no null check, and
     * AppUtil.formatDateMinute formats the time.
     */
    public static View bindActivityItem(View view, ActivitySimpleEntity data, Context context, ImageLoader imageLoader) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_activity, null);
        }
        ((CubeImageView) view.findViewById(R.id.item_activity_img)).loadImage(imageLoader, data.getDefaultImage());
        ((TextView) view.findViewById(R.id.item_activity_title)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.item_activity_time)).setText("论坛时间：" + AppUtil.formatDateMinute(data.getTime()));
        ((TextView) view.findViewById(R.id.item_activity_address)).setText("论坛地点：" + data.getAddress());

        return view;
    }

    /**
     * Shop row in item_shop2. Its text ids carry the is2 prefix, and, like bindAdItem, it loads
     * the image through SddApplication's loader.
     */
    public static View bindShopItem(View view, ShopItem data, Context context, ImageLoader imageLoader) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop2, null);
        }
        ((CubeImageView) view.findViewById(R.id.item_houselist_sinfo_img)).loadImage(SddApplication.getImageLoader(), data.getDefaultImage());
        ((TextView) view.findViewById(R.id.is2_title)).setText(data.getBrandName());
        ((TextView) view.findViewById(R.id.is2_money)).setText("投资额度：" + data.getInvestmentAmountCategoryName());
        ((TextView) view.findViewById(R.id.is2_count)).setText("门店数量：" + data.getStoreAmount());
        ((TextView) view.findViewById(R.id.is2_type)).setText("所属行业：" + data.getIndustryCategoryName());
        return view;
    }

    /**
     * Statuses 1, 2 and 3 each map to their own fixed label. Every other number, including 0 and
     * negatives, falls to the default label; for example, 2 gives the second label and 7 gives the
     * default.
     */
    public static String getMerchantStatusText(int statusNuber) {
        String merchantStatusText;
        switch (statusNuber) {
            case 1:
                merchantStatusText = "意向登记";
                break;
            case 2:
                merchantStatusText = "诚意登记";
                break;
            case 3:
                merchantStatusText = "认租转定";
                break;
            default:
                merchantStatusText = "已开业";
                break;
        }

        return merchantStatusText;
    }
}
