/*
 * Captures Response<AnswerAllEntity> as a full generic type so Gson can parse answer data. The
 * activity is only stored.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.AnswerAllEntity;
import com.brarono.model.entity.Response;

/**
 * 
 * @category 解析令牌
 *
 */

class QAInfoAnswerTypeToken extends
		TypeToken<Response<AnswerAllEntity>> {
	
	/**
	 * 属主
	 */
	final QAInfoActivity activity;
	
	QAInfoAnswerTypeToken(QAInfoActivity activity){
		this.activity=activity;
	}
	
}
