/*
 * Plays a chat voice message when its bubble is clicked, using MediaPlayer and animating the
 * bubble icon during playback. The static playing and currentPlayer fields track the one clip
 * playing across all instances, so a click first stops it. Clicking the same message leaves it
 * stopped. Playback records the message id in ChatActivity.playingMsgId, so the activity must be a
 * ChatActivity. Received messages are marked acked and listened, and PlaybackCompletionListener
 * calls stopPlayback on finish. A message still downloading shows a toast, and a failed one starts
 * FetchMessageTask.
 */
package com.brarono.view.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.brarono.control.AppSettingsManager;
import com.brarono.control.activity.ChatActivity;

import java.io.File;

import jofly.sdd.personal.R;

public class VoicePlayer implements View.OnClickListener {
    /**
     * Shared by all instances; it is true from a successful start until stopPlayback.
     */
    public static boolean playing = false;
    /**
     * The instance that last started playback; onClick stops it before another clip plays.
     */
    public static VoicePlayer currentPlayer = null;
    /**
     * Set by startIconAnimation, and stopPlayback calls stop on it, so stopPlayback needs a prior
     * successful start.
     */
    private AnimationDrawable animation = null;
    MediaPlayer mediaPlayer = null;
    EMMessage message;
    VoiceMessageBody voiceBody;
    ImageView unreadIcon;
    BaseAdapter adapter;
    ImageView icon;
    Activity activity;
    private EMMessage.ChatType chatType;

    public VoicePlayer(EMMessage message, ImageView iconImageView,
            ImageView unreadImageView, BaseAdapter adapter, Activity act,
            String username) {
        super();
        this.message = message;
        voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadIcon = unreadImageView;
        this.adapter = adapter;
        this.icon = iconImageView;
        activity = act;
        this.chatType = message.getChatType();
    }

    /**
     * stop play voice
     */
    public void stopPlayback() {
        animation.stop();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            icon.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            icon.setImageResource(R.drawable.chatto_voice_playing);
        }

        // The player is null here after PlaybackCompletionListener has released it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        playing = false;
        ((ChatActivity) activity).playingMsgId = null;
        // Redraws the list so the rows show the cleared playing state.
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) {
        // A missing file returns without changing any state.
        if (!(new File(filePath).exists())) {
            return;
        }
        ((ChatActivity) activity).playingMsgId = message.getMsgId();
        AudioManager audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // The speaker setting picks the route: speakerphone on the ring stream, or the earpiece on
        // the voice call stream in in-call mode.
        if (AppSettingsManager.getInstance().getSettings().isSpeakerOn()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer
                    .setOnCompletionListener(new PlaybackCompletionListener(this));
            // Set only after prepare succeeds; the catch block checks this to tell failures before
            // start from later ones.
            playing = true;
            VoicePlayer.currentPlayer = this;
            mediaPlayer.start();
            startIconAnimation();
            // 如果是接收的消息
            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    // The read ack is sent at most once. isAcked is set first and is reset if
                    // sending throws, so a later play tries again.
                    if (!message.isAcked) {
                        message.isAcked = true;
                        // 如果是单聊，通知对方已读
                        if (chatType != EMMessage.ChatType.GroupChat) {
                            EMChatManager.getInstance().ackMessageRead(
                                    message.getFrom(), message.getMsgId());
                        }
                    }
                } catch (Exception e) {
                    message.isAcked = false;
                }
                if (!message.isListened()) {
                    if (unreadIcon != null
                            && unreadIcon.getVisibility() == View.VISIBLE) {
                        // 隐藏自己未播放这条语音消息的标志
                        unreadIcon.setVisibility(View.INVISIBLE);
                        // 告知对方已播放
                        EMChatManager.getInstance()
                                .setMessageListened(message);
                    }
                }

            }
        } catch (Exception e) {
            // Cleanup and the toast run only if the failure came before playing and currentPlayer
            // were set; a later failure leaves playback running.
            if (!playing || VoicePlayer.currentPlayer != this) {
                mediaPlayer.release();
                mediaPlayer = null;
                ((ChatActivity) activity).playingMsgId = null;
                // Undoes the in-call mode that the earpiece route may have set.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                Toast.makeText(activity, "无法播放该语音",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startIconAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            icon.setImageResource(R.anim.voice_from_icon);
        } else {
            icon.setImageResource(R.anim.voice_to_icon);
        }
        // The animation resource must give an AnimationDrawable, or this cast fails.
        animation = (AnimationDrawable) icon.getDrawable();
        animation.start();
    }

    @Override
    public void onClick(View v) {
        String st1 = activity.getResources().getString(
                R.string.Is_download_voice_click_later);
        // Clicking the bubble that is already playing stops it and does nothing more.
        if (playing) {
            // Read before stopPlayback, which clears it.
            String playMsgId = ((ChatActivity) activity).playingMsgId;
            currentPlayer.stopPlayback();
            if (playMsgId != null && playMsgId.equals(message.getMsgId())) {
                return;
            }
        }
        // A sent message plays its local file directly; a received one depends on its download
        // status.
        if (message.direct == EMMessage.Direct.SEND) {
            // 本地文件路径
            playVoice(voiceBody.getLocalUrl());
        } else {// 接收的消息
            if (message.status == EMMessage.Status.SUCCESS) {
                // 判断本地文件路径是否存在
                File file = new File(voiceBody.getLocalUrl());
                if (file.exists() && file.isFile()) {
                    playVoice(voiceBody.getLocalUrl());
                } else {
                    System.err.println("file not exist");
                }
            } else if (message.status == EMMessage.Status.INPROGRESS) {
                String s = new String();
                Toast.makeText(activity, st1, Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, st1, Toast.LENGTH_SHORT).show();
                // After a failed download the message is fetched again in the background, and the
                // list refreshes when that finishes.
                new FetchMessageTask(this).execute();
            }

        }
    }
}
