// Stand-in for ShareSDK's WechatMoments platform: its NAME (use ShareSDK.getPlatform(NAME) to share).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
