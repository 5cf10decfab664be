/*
 * Page binder for the dynamic-news banner pager that loads the image of each banner page through
 * the application-wide image loader.
 */
package com.brarono.control.fragment;

import com.brarono.control.activity.SddApplication;
import com.brarono.model.entity.Hbanner;
import com.brarono.view.custom.adapter.ImagePagerAdapter;

import in.srain.cube.image.CubeImageView;

import java.util.List;

class BannerImageLoader implements ImagePagerAdapter.PageImageBinder {
    private final DynamicBannerAdapterTask task;

    BannerImageLoader(DynamicBannerAdapterTask task) {
        this.task = task;
    }

    @Override
    public void bindImage(CubeImageView imageView, int position) {
        // The position indexes directly into the task's response data list, and
        // DynamicBannerAdapterTask sized the adapter from that same list.
        imageView.loadImage(SddApplication.getImageLoader(), ((Hbanner) ((List) this.task.response.data).get(position)).getBannerImage());
    }
}
