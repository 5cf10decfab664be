/*
 * Shows a short toast on RentList's activity for a failed request. Result code -4 gets a
 * timeout-and-retry message, and any other code gets a general check-your-connection message.
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.brarono.net.request.Task;

class NetworkErrorToastTask implements Runnable {
    private final RentList owner;
    final private Task response;

    NetworkErrorToastTask(RentList owner2, Task response2) {
        owner = owner2;
        response = response2;
    }

    @Override
    public void run() {
        // Only -4 is told apart; every other failure code shares the default message.
        switch (response.getCode()) {
            case -4:
                Toast.makeText(owner.getActivity(), "网络连接超时，请重试",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(owner.getActivity(),
                        "网络连接出错，请检查你的网络连接或稍后重试", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
