/*
 * Runnable that rebuilds the dynamic-news banner pager from a response whose data is a list of
 * banners.
 */
package com.brarono.control.fragment;

import com.brarono.model.entity.Response;
import com.brarono.view.custom.adapter.ImagePagerAdapter;

import java.util.List;

class DynamicBannerAdapterTask implements Runnable {
    private final DynamicNewsF fragment;
    /**
     * Read by BannerImageLoader, which pulls each page's banner from this response's data list.
     */
    final Response response;

    DynamicBannerAdapterTask(DynamicNewsF f, Response response) {
        fragment = f;
        this.response = response;
    }

    public void run() {
        // The adapter is sized to the number of banners in the response.
        ImagePagerAdapter adapter = new ImagePagerAdapter(fragment.getActivity(), ((List) response.data).size());
        adapter.setBinder(new BannerImageLoader(this));
        // Auto-scroll is stopped before the adapter is swapped and started again afterwards, so it
        // resumes on the new pages.
        fragment.bannerView.stopAutoScroll();
        fragment.bannerView.setAdapter(adapter);
        fragment.bannerView.start();
    }

}
