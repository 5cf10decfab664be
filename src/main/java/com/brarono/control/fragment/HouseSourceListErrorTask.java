/*
 * Shows a short toast after a failed house-source request and picks the message from the task's
 * result code. As a Runnable, it runs on whatever thread the caller posts it to.
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.brarono.net.request.Task;

class HouseSourceListErrorTask implements Runnable {

    final HouseSourceList houseSourceList;
    final Task result;

    HouseSourceListErrorTask(HouseSourceList houseSourceList, Task result) {
        super();
        this.houseSourceList = houseSourceList;
        this.result = result;
    }

    public void run() {
        // Code -4 has its own message. Every other code, including zero and positive values, falls
        // through to the default message.
        switch(result.getCode()) {
            case -4:
                Toast.makeText(houseSourceList.getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6\uFF0C\u8BF7\u91CD\u8BD5",
                        Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(houseSourceList.getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u51FA\u9519\uFF0C\u8BF7\u68C0\u67E5\u4F60\u7684\u7F51\u7EDC\u8FDE\u63A5\u6216\u7A0D\u540E\u91CD\u8BD5",
                        Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
