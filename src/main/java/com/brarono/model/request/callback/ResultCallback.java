/*
 * Callback pair: one returns an arbitrary Object, the other receives an int progress value.
 */
package com.brarono.model.request.callback;

public interface ResultCallback{
    public Object initTitleBar();
    public void onProgress(int progress);
}
