/*
 * When a voice clip finishes, releases and clears the VoicePlayer's MediaPlayer, then calls
 * stopPlayback.
 */
package com.brarono.view.custom.adapter;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer player;

    PlaybackCompletionListener(VoicePlayer voicePlayer) {
        player = voicePlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.mediaPlayer.release();
        // Cleared first, so stopPlayback skips stopping and releasing the player again.
        player.mediaPlayer = null;
        player.stopPlayback();
    }
}
