// Stand-in for the EaseMob chat SDK's EMGroup: a chat group; its id is its user name and its name
// its nick.
package com.easemob.chat;

public class EMGroup extends EMContact {

    public EMGroup(String groupId) {
        super(groupId);
    }

    public String getGroupId() {
        return username;
    }

    public String getGroupName() {
        return nick;
    }

    public void setGroupName(String name) {
        nick = name;
    }
}
