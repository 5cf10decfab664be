/*
 * Orders pairs of a Long key and an EMConversation by descending key, so that sorting puts the
 * largest key first.
 */
package com.brarono.control.activity;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

    class ConversationPairComparator implements Comparator{
        public ConversationPairComparator(JoinMessagesActivity activity) {

            this.activity =activity;
        }

        final JoinMessagesActivity activity;

        @Override
        public int compare(Object o1, Object o2) {
            return this.compareByLatestTime((Pair<Long, EMConversation>) o1, (Pair<Long, EMConversation>) o2);
        }
        public int compareByLatestTime(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
            // Equal keys give 0; equals covers distinct boxed Longs that hold the same value.
            if (a.first == b.first || a.first.equals(b.first)) {
                return 0;
            } else if (b.first > a.first) {
                return 1;
            }

            return -1;
        }
    }
