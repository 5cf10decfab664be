/*
 * Plays one video from the "url" extra, full screen in landscape. An empty or missing URL shows a
 * toast and closes. The lifecycle methods share pausedPosition. onStart loads the URI and starts
 * playback. onPause saves the current position and stops. onResume reloads and seeks back when a
 * position was saved. Reaching the end of the video finishes the activity.
 */
package com.brarono.control.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.view.custom.MyVideoView;

import jofly.sdd.personal.R;

/**
 * 视频播放控件
 *
 */
public class VideoPlayer extends BaseActivity implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MyVideoView videoView;
    private String videoUrl;
    private ImageView backButton;
    private LinearLayout titleLayout;
    private TextView titleName;
    private Uri videoUri;
    private MediaController mediaController;

    /**
     * -1 means no saved position; any value of 0 or more is a millisecond offset to restore.
     */
    private int pausedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_player);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoUrl = getIntent().getStringExtra("url");
        Log.d("", "VideoPlayer url===" + videoUrl);
        // The return skips all view setup, so the lifecycle methods never run against null views
        // in this case.
        if (videoUrl == null || ("").equals(videoUrl)) {
            Toast.makeText(this, "视频连接有误", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        videoView = (MyVideoView) findViewById(R.id.video_view);
        titleLayout = (LinearLayout) findViewById(R.id.video_view_title_layout);

        backButton = (ImageView) findViewById(R.id.video_view_back);
        backButton = (ImageView) findViewById(R.id.video_view_back);
        titleName = (TextView) findViewById(R.id.video_view_title_name);

        titleName.setText("");
        videoUri = Uri.parse(videoUrl);
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(this);
        backButton.setOnClickListener(new VideoPlayerFinishListener(this));
    }

    @Override
    public void onStart() {

        // Runs on every start, so returning from the background loads the URI again before
        // onResume.
        videoView.setVideoURI(videoUri);
        videoView.start();
        super.onStart();
    }

    @Override
    public void onPause() {
        // The position is read before stopPlayback, because it is needed after playback has
        // stopped.
        pausedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        Log.d("VideoPlayer", "OnStop: mPositionWhenPaused = "
                + pausedPosition);
        Log.d("VideoPlayer",
                "OnStop: getDuration = " + videoView.getDuration());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Skipped on the first resume after onCreate, since the value is still -1. After a pause
        // at 42000 ms, playback reloads, seeks to 42000 and starts, and the marker goes back to
        // -1.
        if (pausedPosition >= 0) {
            videoView.setVideoURI(videoUri);
            videoView.seekTo(pausedPosition);
            videoView.start();
            pausedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returns false, reporting the error as not handled.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Closes the player as soon as the video ends.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
