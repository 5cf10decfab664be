// Stand-in for the EaseMob chat SDK's EMChat.
package com.easemob.chat;

/**
 * Whether a user is logged in depends only on EMChatManager holding a current user, and the debug
 * flag is stored but never read.
 */
public class EMChat {
    private static final EMChat INSTANCE = new EMChat();
    private boolean debugMode;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }
}
