/*
 * Orders Pair<Long, EMConversation> entries by their Long first value, largest first; compare only
 * casts the raw objects and delegates.
 */
package com.brarono.control.activity;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final MessagesActivity activity;
    ConversationTimeComparator(MessagesActivity activity){
        this.activity = activity;
    }
    @Override
    public int compare(Object i, Object j) {
        Pair<Long, EMConversation> con1 = (Pair<Long, EMConversation>)i;
        Pair<Long, EMConversation> con2 = (Pair<Long, EMConversation>)j;
        return compareByTime(con1,con2);
    }


    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {

        // Equal values give 0. Otherwise, for example, con1.first 5 against con2.first 9 returns
        // 1, so con1 sorts after con2.
        if(con1.first == con2.first || (con1.first != null && con1.first.equals(con2.first))){
            return 0;
        }else if(con2.first > con1.first){
            return 1;
        }else{
            return -1;
        }
    }
}
