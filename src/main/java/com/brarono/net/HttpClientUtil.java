/*
 * Sends POST requests with Apache HttpClient, with the body encoded either as JSON or as a
 * URL-encoded UTF-8 form, and keeps session cookies across calls. postForm and postJson build the
 * request, then executeOnce runs it on a fresh client from newClient and shuts that client down
 * afterwards. The static cookieStore is shared by every call: newClient seeds each client with it,
 * first restoring it from the JSON saved through SddApplication when it is null. executeRequest
 * copies the client's store back and saves it after each reply.
 */
package com.brarono.net;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.MyCookies;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {
	private final static String cookieFilePath = Environment
			.getExternalStorageDirectory() + "/jofy/my.cookie";
	/**
	 * Session cookies shared by every client made here; null until set, restored from saved JSON,
	 * or copied from a client after a request.
	 */
	private static CookieStore cookieStore;

	public static DefaultHttpClient newClient() {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// Assigning the result back caches a store rebuilt from saved JSON, so later clients skip
		// the parse.
		cookieStore = resolveCookieStore();
		if (cookieStore != null) {
			httpclient.setCookieStore(cookieStore);
		}
		Log.d("HttpClientUtil", "COOKIE_STORE===" + (cookieStore != null ? "present" : "null"));
		return httpclient;
	}

	private static CookieStore resolveCookieStore() {
		return cookieStore != null ? cookieStore : restoreCookieStore();
	}

	public static void setCookieStore(CookieStore cookies) {
		cookieStore = cookies;
	}

	/**
	 * 封装JSON请求的POST
	 */
	private static HttpPost buildJsonPost(String uri, Object json) {
		HttpPost httpPost = new HttpPost(uri);
		HttpParams params = new BasicHttpParams();
		// Both the connect and the read limit are 30 seconds; a request that passes either fails
		// with an IOException.
		HttpConnectionParams.setConnectionTimeout(params, 30*1000);
		HttpConnectionParams.setSoTimeout(params, 30*1000);
		httpPost.setParams(params);
		HttpEntity httpEntity;
		String jsonStr;
		try {
			if (json != null) {
				// json-lib objects and Gson instances are sent as their toString(); a String is
				// sent as is only when it is wrapped in braces or brackets, so "{\"a\":1}" passes
				// through unchanged while "abc" goes through Gson and is sent as "\"abc\"".
				if (json instanceof JSONObject || json instanceof JSONArray
						|| json instanceof Gson) {
					jsonStr = json.toString();
				} else if (json instanceof String
						&& ((((String) json).startsWith("{") && ((String) json)
								.endsWith("}"))
						|| (((String) json).startsWith("[") && ((String) json)
								.endsWith("]")))) {
					jsonStr = (String) json;
				} else {
					jsonStr = new Gson().toJson(json);
				}
			} else {
				// A null body is sent as an empty JSON object.
				jsonStr = "{}";
			}
			httpPost.addHeader("Content-Type", "application/json");
			httpPost.addHeader("Accept", "application/json");
			httpEntity = new StringEntity(jsonStr, HTTP.UTF_8);
			httpPost.setEntity(httpEntity);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return httpPost;
	}

	/**
	 * 封装表单请求的POST
	 */
	private static HttpPost buildFormPost(String uri, Object map) {
		HttpPost httpPost = new HttpPost(uri);
		try {
			JSONObject data = null;
			if (map != null) {
				data = JSONObject.fromObject(map);
			}
			// With null or empty input the POST goes out with no entity at all.
			if (data != null && !data.isEmpty()) {
				List<NameValuePair> form = new ArrayList<NameValuePair>();
				Iterator<String> keys = data.keySet().iterator();
				strCon: while (keys.hasNext()) {
					String key = keys.next();
					Object value = data.get(key);
					if (value == null) {
						continue strCon;
					}
					// An array becomes one repeated field per non-null element, e.g. {ids:[1,2]}
					// is sent as ids=1&ids=2.
					if (value instanceof JSONArray) {
						JSONArray arr = (JSONArray) value;
						if (arr != null && arr.size() > 0) {
							arrCon: for (Object o : arr) {
								if (o == null) {
									continue arrCon;
								}
								form.add(new BasicNameValuePair(key, "" + o));
							}
						}
					} else {
						form.add(new BasicNameValuePair(key, "" + value));
					}
				}
				UrlEncodedFormEntity entitys = new UrlEncodedFormEntity(form,
						HTTP.UTF_8);
				httpPost.setEntity(entitys);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building the form is rethrown unchecked as
			// IllegalArgumentException, not as IOException.
			throw new IllegalArgumentException(e);
		}
		return httpPost;
	}

	/**
	 * 执行请求
	 */
	private static String executeRequest(DefaultHttpClient httpclient,
			HttpUriRequest request) throws IOException {
		HttpResponse response = httpclient.execute(request);
		int code = response.getStatusLine().getStatusCode();
		Log.d("HttpClientUtil", code + "===code");
		// On a 200 reply that carries a Location header, the cookies are saved, the body is
		// discarded and the location is fetched with a new empty POST on the same client; the
		// recursion repeats while replies keep doing this.
		if (code == 200) {
			Header[] hs = response.getHeaders("Location");
			Log.d("HttpClientUtil", "hs===" + hs);
			if (hs != null && hs.length > 0) {
				// The header's string form begins with its name, so that prefix is removed to
				// leave the bare address.
				String location = hs[0].toString();
				if (location.startsWith("Location:")) {
					location = location.replace("Location:", "").trim();
				}
				cookieStore = httpclient.getCookieStore();
				Log.d("HttpClientUtil", "1 set COOKIE_STORE===" + (cookieStore != null ? "present" : "null"));
				persistCookies(cookieStore);
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				return executeRequest(httpclient, new HttpPost(location));
			}
		}
		// The client's store now holds any cookies the server set, so it replaces the shared one
		// and is saved before the body is read.
		cookieStore = httpclient.getCookieStore();
		Log.d("HttpClientUtil", "2 set COOKIE_STORE===" + (cookieStore != null ? "present" : "null"));
		if (cookieStore != null) {
			persistCookies(cookieStore);
		}
		return EntityUtils.toString(response.getEntity());
	}

	public static String postForm(String uri, Object map) throws IOException {
		return executeOnce(buildFormPost(uri, map));
	}

	public static String postJson(String uri, Object json) throws IOException {
		return executeOnce(buildJsonPost(uri, json));
	}

	/** Runs the request on a client of its own, shut down once the reply is read. */
	private static String executeOnce(HttpUriRequest request) throws IOException {
		// Only the static cookie store carries state from one call to the next; connections are
		// not kept between calls.
		DefaultHttpClient httpclient = newClient();
		try {
			return executeRequest(httpclient, request);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 持久化cookie
	 */
	private static void persistCookies(CookieStore cookies) {
		cookieStore = cookies;
		storeCookieJson(cookieStore);
	}

	/**
	 * 取回cookie
	 */
	private static CookieStore restoreCookieStore() {
		return getCookieStore();
	}

	private static void storeCookieJson(CookieStore cookies) {
		SddApplication.saveCookies(new Gson().toJson(cookies));
	}

	public static CookieStore getCookieStore() {
		CookieStore cstore = null;
		try {
			// Saved JSON is parsed only when nothing is cached; any error while parsing leaves the
			// result null because the catch below discards it.
			if (cookieStore == null) {
				String myCookies = SddApplication.getCookies();
				Gson gson = new Gson();
				cstore = MyCookies.getCookieStore(gson.fromJson(myCookies,
						new CookieTypeToken().getType()));
			} else {
				cstore = cookieStore;
			}
		} catch (Exception e) {
		}
		return cstore;
	}
}
