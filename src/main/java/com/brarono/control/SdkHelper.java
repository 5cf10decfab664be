package com.brarono.control;

import com.easemob.chat.EMChat;

/**
 * Access to the chat SDK's state.
 */
public class SdkHelper {

    private static final SdkHelper instance = new SdkHelper();

    public static SdkHelper getInstance() {
        return instance;
    }

    /** Whether the chat SDK holds a logged-in session. */
    public boolean isLoggedIn() {
        return EMChat.getInstance().isLoggedIn();
    }
}
