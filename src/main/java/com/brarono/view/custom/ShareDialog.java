/*
 * Share dialog with a cancel button and four platform buttons; each platform button dismisses the
 * dialog and then starts a share. Sina Weibo goes straight through ShareSDK with a
 * ShareActionListener callback, while QZone, Wechat and WechatMoments go through OnekeyShare.
 * shareType and shareId choose the page link appended to the shared text.
 */
package com.brarono.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarono.tools.AppUtil;

import java.io.File;
import java.io.IOException;

import jofly.sdd.personal.R;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener {

    Context context;
    private String title;
    private String imageUrl;
    private String content;
    /**
     * shareId and shareType stay 0 when a shorter constructor is used, so such dialogs link to the
     * house share page with id 0.
     */
    private long shareId;
    private int shareType;

    public ShareDialog(Context ctx, int theme, String title, String imageUrl, String content) {
        super(ctx, theme);
        context = ctx;
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    public ShareDialog(Context ctx, int theme, String title, String imageUrl, String content, long shareId) {
        super(ctx, theme);
        context = ctx;
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
        this.shareId = shareId;
    }

    public ShareDialog(Context ctx, int theme, String title, String imageUrl, String content, long shareId, int shareType) {
        super(ctx, theme);
        context = ctx;
        this.title = title;
        this.imageUrl = imageUrl;
        this.content = content;
        this.shareId = shareId;
        this.shareType = shareType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        findViewById(R.id.share_dialog_cancel_btn).setOnClickListener(this);
        findViewById(R.id.share_dialog_sinaweibo).setOnClickListener(this);
        findViewById(R.id.share_dialog_qzone).setOnClickListener(this);
        findViewById(R.id.share_dialog_chat).setOnClickListener(this);
        findViewById(R.id.share_dialog_chatfriends).setOnClickListener(this);
    }

    private void showOneKeyShare(boolean silent, String platform, boolean captureView) {
        final OnekeyShare oks = new OnekeyShare();
        // The app icon is written through AppUtil.saveBitmap only when icon.png is missing from
        // external storage. A failed write is only printed, and the share still goes ahead.
        File file = new File(Environment.getExternalStorageDirectory() + "/icon.png");
        if (!file.exists()) {
            try {
                AppUtil.saveBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon), "/icon.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String shareContentUrl;
        // shareType 2 links to a dynamic detail page by dynamicId; every other value, including
        // the default 0, links to the house share page by houseId. For example, shareType 2 with
        // shareId 15 ends the link with dynamicId=15.
        if (shareType == 2) {
            shareContentUrl = "http://203.0.113.10/user_mobile/dynamic/dynamicDetail.do?dynamicId=" + shareId;

        } else {
            shareContentUrl = "http://203.0.113.10/user_mobile/web/share_page.do?houseId=" + shareId;
        }

        // Weibo gets no title, only the content with the link appended. The other platforms also
        // get the title and image, and only Wechat gets the link set as the share URL as well.
        if (platform.equals(SinaWeibo.NAME)) {
            oks.setText(content + "\n" + shareContentUrl);
            oks.setImageUrl(imageUrl);
        } else {
            oks.setTitle(title);
            if (platform.equals(Wechat.NAME)) {
                oks.setUrl(shareContentUrl);
            }
            oks.setImageUrl(imageUrl);
            oks.setText(content + "\n" + shareContentUrl);
        }
        oks.setSilent(silent);
        // All callers in onClick pass silent as true, so CLASSIC is the theme actually used.
        if (silent) {
            oks.setTheme(OnekeyShareTheme.CLASSIC);
        } else {
            oks.setTheme(OnekeyShareTheme.SKYBLUE);
        }

        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.disableSSOWhenAuthorize();
        oks.show(context);
    }


    /**
     * Shares to Sina Weibo without the OnekeyShare UI. Its text is the title plus the content,
     * without the page link that the OnekeyShare path appends.
     */
    private void shareToSinaWeibo() {
        SinaWeibo.ShareParams sharingParameters = new SinaWeibo.ShareParams();
        sharingParameters.setText(title + "\n" + content);
        sharingParameters.setImageUrl(imageUrl);

        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);

        // 设置分享事件回调
        sinaWeibo.setPlatformActionListener(new ShareActionListener(this));

        sinaWeibo.share(sharingParameters);
    }

    @Override
    public void onClick(View v) {
        // Each share button dismisses this dialog before starting its share. Ids not listed do
        // nothing.
        switch (v.getId()) {
            case R.id.share_dialog_sinaweibo:
                dismiss();
                shareToSinaWeibo();
                break;
            case R.id.share_dialog_qzone:
                dismiss();
                showOneKeyShare(true, QZone.NAME, false);
                break;
            case R.id.share_dialog_chat:
                dismiss();
                showOneKeyShare(true, Wechat.NAME, false);
                break;
            case R.id.share_dialog_chatfriends:
                dismiss();
                showOneKeyShare(true, WechatMoments.NAME, false);
                break;
            case R.id.share_dialog_cancel_btn:
                dismiss();
                break;
        }
    }
}
