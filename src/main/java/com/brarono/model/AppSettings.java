/*
 * Serves sound and mute settings, reading each from SoundPrefs or a MuteList store once and then
 * answering from an in-memory map. Later changes to those sources are not seen by this instance.
 * The username is read and written through the default shared preferences on every call.
 */
package com.brarono.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.brarono.db.MuteList;
import com.brarono.tools.SoundPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class AppSettings extends BaseSettings {

	/**
	 * Created on the first mute-list read and then shared by both mute getters.
	 */
	MuteList store = null;
	protected Context context = null;
	/**
	 * A missing key means "not read yet". A cached null also looks missing, so it is read again on
	 * the next call.
	 */
	protected Map<SettingKey, Object> values = new HashMap<SettingKey, Object>();

	public AppSettings(Context context) {
		this.context = context;
		// The sound getters call SoundPrefs.getInstance(), so it is initialised before any of them
		// can run.
		SoundPrefs.init(context);
	}

	@Override
	public boolean isVibrateAndPlayToneOn() {
		Boolean result = (Boolean) values.get(SettingKey.VibrateAndPlayToneOn);
		if (result == null) {
			result = SoundPrefs.getInstance().isVibrateAndPlayToneOn();
			values.put(SettingKey.VibrateAndPlayToneOn, result);
		}

		// If SoundPrefs returns null, the cached null is re-read next time and the setting counts
		// as on. The other sound getters follow the same pattern.
		return result == null ? true : result.booleanValue();
	}

	@Override
	public boolean isPlayToneOn() {
		Boolean result = (Boolean) values.get(SettingKey.PlayToneOn);
		if (result == null) {
			result = SoundPrefs.getInstance().isPlayToneOn();
			values.put(SettingKey.PlayToneOn, result);
		}

		return result == null ? true : result.booleanValue();
	}

	@Override
	public boolean isVibrateOn() {
		Boolean result = (Boolean) values.get(SettingKey.VibrateOn);
		if (result == null) {
			result = SoundPrefs.getInstance().isVibrateOn();
			values.put(SettingKey.VibrateOn, result);
		}

		return result == null ? true : result.booleanValue();
	}

	@Override
	public boolean isSpeakerOn() {
		Boolean result = (Boolean) values.get(SettingKey.SpakerOn);
		if (result == null) {
			result = SoundPrefs.getInstance().isSpeakerOn();
			values.put(SettingKey.SpakerOn, result);
		}

		return result == null ? true : result.booleanValue();
	}

	@Override
	public boolean isSilentModeOff() {
		return false;
	}

	@Override
	public boolean setUsername(String username) {
		// commit() writes synchronously and returns whether the write succeeded.
		return PreferenceManager.getDefaultSharedPreferences(this.context)
				.edit().putString("username", username).commit();
	}

	@Override
	public String getUsername() {
		// Returns null when no username has been stored.
		return PreferenceManager.getDefaultSharedPreferences(this.context)
				.getString("username", null);
	}

	@Override
	public boolean setPassword(String password) {
		return PreferenceManager.getDefaultSharedPreferences(this.context)
				.edit().putString("pwd", password).commit();
	}

	@Override
	public String getPassword() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public List<String> getDisabledGroups() {
		// After the first read, callers get the cached list object itself, so a change made by one
		// caller is seen by later calls.
		List<String> results = (List<String>) values
				.get(SettingKey.DisabledGroups);
		if (store == null) {
			store = new MuteList(this.context);
		}
		if (results == null) {
			results = store.getDisabledGroups();
			values.put(SettingKey.DisabledGroups, results);
		}

		return results;
	}

	@SuppressWarnings("unchecked")
	public List<String> getDisabledIds() {
		List<String> results = (List<String>) values
				.get(SettingKey.DisabledIds);
		if (store == null) {
			store = new MuteList(this.context);
		}
		if (results == null) {
			results = store.getDisabledIds();
			values.put(SettingKey.DisabledIds, results);
		}
		return results;
	}

	enum SettingKey {
		/**
		 * SpakerOn is the key used by isSpeakerOn.
		 */
		VibrateAndPlayToneOn, VibrateOn, PlayToneOn, SpakerOn, DisabledGroups, DisabledIds
	}
}
