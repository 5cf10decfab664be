/*
 * Asks the chat SDK, off the main thread, to fetch the VoicePlayer's message again, and then
 * refreshes that player's adapter.
 */
package com.brarono.view.custom.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class FetchMessageTask extends AsyncTask<Void, Void, Void> {
    final VoicePlayer player;
     
    FetchMessageTask(VoicePlayer voicePlayer)
    {
         super();
         player = voicePlayer;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        EMChatManager.getInstance().asyncFetchMessage(player.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
         super.onPostExecute(result);
         // onPostExecute runs on the UI thread, where the adapter must be notified.
         player.adapter.notifyDataSetChanged();
    }
}
