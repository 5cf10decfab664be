// Stand-in for the EaseMob chat SDK's GroupChangeListener, with only the group events the app
// handles: the user was removed from a group, or the group was dismissed.
package com.easemob.chat;

public interface GroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroy(String groupId, String groupName);
}
