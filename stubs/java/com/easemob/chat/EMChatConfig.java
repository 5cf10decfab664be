// Stand-in for the EaseMob chat SDK's EMChatConfig. No app key is configured for the stand-in, so
// there is no file storage server: getStorageUrl is null and file urls are used as given.
package com.easemob.chat;

public class EMChatConfig {
    private static final EMChatConfig INSTANCE = new EMChatConfig();

    public static EMChatConfig getInstance() {
        return INSTANCE;
    }

    public String getStorageUrl() {
        return null;
    }
}
