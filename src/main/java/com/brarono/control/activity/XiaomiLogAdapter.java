/*
 * Adapts a library logging interface by forwarding both overloads, with and without a Throwable,
 * to Log.d under one fixed tag.
 */
package com.brarono.control.activity;

import android.util.Log;

class XiaomiLogAdapter implements com.xiaomi.a.a.c.a_2 {
    final SddApplication application;

    XiaomiLogAdapter(SddApplication ap) {
        this.application = ap;
    }

    @Override
    public void a(String msg, Throwable tr) {
        Log.d("example.app.personal", msg, tr);
    }

    @Override
    public void a(String msg) {
        Log.d("example.app.personal", msg);
    }
}
