/*
 * Background thread that waits three seconds, then stops the owner's player if it is still
 * playing, ignoring any exception.
 */
package com.brarono.model;

class PlaybackStopThread extends Thread {

	final ToneHolder owner;

	PlaybackStopThread(ToneHolder task) {
		super();
		this.owner = task;
	}
	@Override
	public void run() {
		// wait for ringing sometime
		try {
			Thread.sleep(3000);
			if (this.owner.player.isPlaying()) {
				this.owner.player.stop();
			}
		} catch (Exception e) {
		}
	}
}
