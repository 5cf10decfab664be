/*
 * Shows a network-failure toast on the CustomersList fragment's activity and picks the message
 * from the failed task's code: -4 gets the timeout text and every other code gets the general
 * connection error.
 */
package com.brarono.control.fragment;

import android.widget.Toast;

import com.brarono.net.request.Task;

class NetworkErrorRunnable implements Runnable
{
    final CustomersList customersList;
    final Task result;

    NetworkErrorRunnable(CustomersList customersList, Task result)
    {
        this.customersList = customersList;
        this.result = result;
    }

    /**
     * Toast needs a Looper thread, so run this on the UI thread, for example through
     * runOnUiThread.
     */
    @Override
    public void run()
    {
        switch (result.getCode())
        {
            case -4:
                Toast.makeText(customersList.getActivity(), "网络连接超时，请重试",
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(customersList.getActivity(),
                        "网络连接出错，请检查你的网络连接或稍后重试", Toast.LENGTH_SHORT).show();
            }
    }
}
