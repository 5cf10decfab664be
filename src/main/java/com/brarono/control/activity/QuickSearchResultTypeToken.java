/*
 * Subclassing TypeToken keeps Response<QuickSearchResult> at runtime, so Gson can parse quick
 * search responses into it.
 */
package com.brarono.control.activity;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.QuickSearchResult;
import com.brarono.model.entity.Response;

class QuickSearchResultTypeToken extends TypeToken<Response<QuickSearchResult>> {
    final QuickSearchHouseActivity activity;

    QuickSearchResultTypeToken(QuickSearchHouseActivity activity) {
        this.activity = activity;
    }
}
