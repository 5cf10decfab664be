package com.brarono.view.custom.adapter;

import android.content.Context;

import com.brarono.model.entity.HouseConsultant;
import com.easemob.chat.EMConversation;

import java.util.List;

/**
 * Conversations with consultants, named by the consultant: the rows of ChatHistoryAdapter.
 */
public class ConsultantListAdapter extends ChatHistoryAdapter {

    public ConsultantListAdapter(Context context, int resource,
            List<EMConversation> conversations, List<HouseConsultant> consultants) {
        super(context, resource, conversations, consultants);
    }
}
