package com.brarono.control.fragment;

import com.easemob.EMCallBack;

/**
 * The chat login after a registration: once the chat server accepts it, the two values are kept
 * in the user session (PreferenceSaveTask); a failure or progress changes nothing.
 */
class ChatLoginCallback implements EMCallBack {
    final RegisterThree owner;
    final String phone;
    final String code;

    ChatLoginCallback(RegisterThree owner2, String phone2, String code2) {
        owner = owner2;
        phone = phone2;
        code = code2;
    }

    @Override
    public void onSuccess() {
        // Only preferences are written, so this need not wait for the UI thread; the screen may
        // already be closed.
        new PreferenceSaveTask(this).run();
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
