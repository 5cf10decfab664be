/*
 * Gson type token for MyCookies, used by HttpClientUtil to rebuild saved cookies.
 */
package com.brarono.net;

import com.google.gson.reflect.TypeToken;
import com.brarono.model.entity.MyCookies;

final class CookieTypeToken extends TypeToken<MyCookies> {

}
