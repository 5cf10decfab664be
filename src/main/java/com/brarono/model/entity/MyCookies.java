package com.brarono.model.entity;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The saved cookie store as Gson wrote it from a BasicCookieStore: a list of cookies with the
 * fields of BasicClientCookie. getCookieStore turns it back into a store.
 */
public class MyCookies {
	private List<Cookie> cookies;

	/**
	 * Rebuilds the store; null when nothing was saved.
	 */
	public static CookieStore getCookieStore(MyCookies saved) {
		if (saved == null) {
			return null;
		}
		BasicCookieStore store = new BasicCookieStore();
		if (saved.cookies != null) {
			for (Cookie c : saved.cookies) {
				BasicClientCookie cookie = new BasicClientCookie(c.name, c.value);
				cookie.setComment(c.cookieComment);
				cookie.setDomain(c.cookieDomain);
				cookie.setExpiryDate(c.cookieExpiryDate);
				cookie.setPath(c.cookiePath);
				cookie.setSecure(c.isSecure);
				cookie.setVersion(c.cookieVersion);
				if (c.attribs != null) {
					for (Map.Entry<String, String> e : c.attribs.entrySet()) {
						cookie.setAttribute(e.getKey(), e.getValue());
					}
				}
				store.addCookie(cookie);
			}
		}
		return store;
	}

	static class Cookie {
		String name;
		String value;
		String cookieComment;
		String cookieDomain;
		Date cookieExpiryDate;
		String cookiePath;
		boolean isSecure;
		int cookieVersion;
		Map<String, String> attribs;
	}
}
