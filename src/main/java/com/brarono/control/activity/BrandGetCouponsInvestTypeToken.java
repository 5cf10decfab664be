/*
 * Gson TypeToken subclass that keeps the full generic type Response<List<ShopTypeEntity>>, so a
 * reply can be parsed into a typed list of entries.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.Response;
import com.brarono.model.entity.ShopTypeEntity;

import java.util.List;

/**
 * 投资能力抓取结果的Token类
 */
class BrandGetCouponsInvestTypeToken extends TypeToken<Response<List<ShopTypeEntity>>> {

	final BrandGetCouponsActivity activity;

	BrandGetCouponsInvestTypeToken(BrandGetCouponsActivity activity) {
		this.activity = activity;
	}

}
