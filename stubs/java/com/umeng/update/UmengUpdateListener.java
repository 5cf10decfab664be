// Stand-in for Umeng update's UmengUpdateListener. updateStatus: 0 there is an update, 1 there is none.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
