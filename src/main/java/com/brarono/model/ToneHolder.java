package com.brarono.model;

import android.media.Ringtone;

/**
 * Holds the notification tone being played, which PlaybackStopThread stops after a while.
 */
class ToneHolder {
	Ringtone player;
}
