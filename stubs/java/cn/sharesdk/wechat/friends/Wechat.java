// Stand-in for ShareSDK's Wechat platform: its NAME (use ShareSDK.getPlatform(NAME) to share).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
