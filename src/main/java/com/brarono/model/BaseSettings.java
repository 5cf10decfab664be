package com.brarono.model;

/**
 * The chat settings that AppSettings supplies: sound and vibration switches and the stored login.
 */
public abstract class BaseSettings {

	public abstract boolean isVibrateAndPlayToneOn();

	public abstract boolean isPlayToneOn();

	public abstract boolean isVibrateOn();

	public abstract boolean isSpeakerOn();

	public abstract boolean isSilentModeOff();

	public abstract boolean setUsername(String username);

	public abstract String getUsername();

	public abstract boolean setPassword(String password);

	public abstract String getPassword();
}
