/*
 * Page binder for the home banner pager that takes the Hbanner at the page index from the home
 * fragment's banners list.
 */
package com.brarono.control.fragment;

import android.widget.ImageView;

import com.brarono.model.data.ImageUrls;
import com.brarono.model.entity.Hbanner;
import com.brarono.view.custom.adapter.ImagePagerAdapter;

import in.srain.cube.image.CubeImageView;

class BannerViewBinder implements ImagePagerAdapter.PageImageBinder {

    private final HomeFragment homeFragment;

    BannerViewBinder(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void bindImage(CubeImageView imageView, int page) {
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner URL is rewritten to a 640 by 280 scaled form before loading, and the load
        // uses the fragment's image loader.
        imageView.loadImage(this.homeFragment.imageLoader, ImageUrls.toScaledImageUrl(((Hbanner) this.homeFragment.banners.get(page)).getBannerImage(), 640, 280));
    }
}
