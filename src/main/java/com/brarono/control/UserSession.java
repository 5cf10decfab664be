package com.brarono.control;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The running application and the signed-in chat session: the chat user id (which is also the
 * chat user name), its hashed password, and the phone and code of a registration. Values are kept
 * in the default preferences, the id and password under the same keys AppSettings uses.
 */
public class UserSession extends Application {

	private static UserSession instance;

	private String userId;

	public UserSession() {
		instance = this;
	}

	public static UserSession getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	public void setUserId(String userId) {
		this.userId = userId;
		prefs().edit().putString("username", userId).commit();
	}

	/**
	 * The chat user id, which the chat also uses as its user name. (Context already has an int
	 * getUserId, so the id is read through this.)
	 */
	public String getUserName() {
		if (userId == null) {
			userId = prefs().getString("username", null);
		}
		return userId;
	}

	public void setPassword(String password) {
		prefs().edit().putString("pwd", password).commit();
	}

	public void savePhone(String phone) {
		prefs().edit().putString("phone", phone).commit();
	}

	public void saveCode(String code) {
		prefs().edit().putString("code", code).commit();
	}
}
