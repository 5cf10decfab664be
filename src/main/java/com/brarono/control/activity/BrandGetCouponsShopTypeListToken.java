/*
 * Gson TypeToken subclass for Response<List<ShopTypeEntity>>; its generic superclass gives Gson
 * the full list type, the same type the investment token carries.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

/**
 * 行业分类抓取结果的Token类
 */
class BrandGetCouponsShopTypeListToken extends TypeToken<Response<List<ShopTypeEntity>>> {

	final BrandGetCouponsActivity activity;

	BrandGetCouponsShopTypeListToken(BrandGetCouponsActivity activity) {
		this.activity = activity;
	}

}
