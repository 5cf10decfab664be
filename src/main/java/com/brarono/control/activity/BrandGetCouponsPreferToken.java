/*
 * Gson TypeToken subclass capturing Response<BrandPreferEntity>, so the generic type survives
 * erasure when a reply is parsed into that entity.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.BrandPreferEntity;
import com.brarono.model.entity.Response;

/**
 * 品牌入驻意向接口请求的Token类
 */
class BrandGetCouponsPreferToken extends TypeToken<Response<BrandPreferEntity>> {

	final BrandGetCouponsActivity activity;

	BrandGetCouponsPreferToken(BrandGetCouponsActivity activity) {
		this.activity = activity;
	}

}
