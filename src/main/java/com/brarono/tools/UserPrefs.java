/*
 * Stores per-key flags in the private "userId" preferences file: setFlag writes 1, and getFlag
 * returns 0 for keys never set.
 */
package com.brarono.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	public UserPrefs(Context context){
		prefs = context.getSharedPreferences("userId", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	public void setFlag(final String key){
		editor.putInt(key, 1);
		// commit writes synchronously; no method here clears a flag once set.
		editor.commit();
	}
	public int getFlag(final String key){
		return prefs.getInt(key, 0);
	}
}
