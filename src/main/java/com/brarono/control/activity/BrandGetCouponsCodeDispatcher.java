/*
 * Runnable that routes a finished request's text to the BrandGetCouponsActivity method matching
 * the Task kind.
 */
package com.brarono.control.activity;

import com.brarono.net.request.Task;

class BrandGetCouponsCodeDispatcher implements Runnable {

	final BrandGetCouponsActivity activity ;
	
	final Task result;
	
	final String text;
	
	BrandGetCouponsCodeDispatcher(BrandGetCouponsActivity activity,Task result,String text){
		this.activity = activity;
		this.result = result;
		this.text = text;
	}

	@Override
	public void run() {
		// Kinds other than 100 to 103 match no case, so the text is dropped and nothing happens.
		switch (result.getKind()) {
		case 102://行业类型解析
			activity.showIndustryTypes(text);
			break;
		case 103://投资能力类型解析
			activity.showInvestAbilityTypes(text);
			break;
		case 101://提交成功后的回调
			activity.handleSubmitResult(text);
			break;
		case 100:// 请求失败处理
			activity.handleFailure(text);
			break;
		}
	}
	
}
