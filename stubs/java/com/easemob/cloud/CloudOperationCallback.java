// Stand-in for the EaseMob SDK's CloudOperationCallback: the answer to a file transfer.
package com.easemob.cloud;

public interface CloudOperationCallback {
    void onSuccess(String result);

    void onError(String error);

    void onProgress(int progress);
}
