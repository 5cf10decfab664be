/*
 * Runnable that hands the response's FormulateEntity and the raw payload text to the home
 * fragment's showFormulate.
 */
package com.brarono.control.fragment;

import com.brarono.model.entity.FormulateEntity;
import com.brarono.model.entity.Response;
import com.brarono.net.request.Task;

class FormulateUpdateTask implements Runnable {

    private final HomeFragment fragment;
    private final Response response;
    private final Task source;

    FormulateUpdateTask(HomeFragment fragment, Response response, Task b_) {
        this.fragment = fragment;
        this.response = response;
        source = b_;
    }

    @Override
    public void run() {
        fragment.showFormulate((FormulateEntity) response.data, source.getPayload().toString());
        // The scroll back to the top comes after showFormulate, so the new content is viewed from
        // its start.
        fragment.scrollView.scrollTo(0, 0);
    }

}
