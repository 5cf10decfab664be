// Stand-in for the EaseMob chat SDK's EMContactManager: the logged-in user's blacklist, in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();
    private final Set<String> blackList = new LinkedHashSet<String>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    /** both: whether the user is also kept from receiving this user's messages (no server here). */
    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (EMChatManager.getInstance().getCurrentUser() == null) {
            throw new EaseMobException("not logged in");
        }
        blackList.add(username);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<String>(blackList);
    }
}
