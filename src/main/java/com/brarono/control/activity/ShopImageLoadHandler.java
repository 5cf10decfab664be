package com.brarono.control.activity;

import in.srain.cube.image.impl.DefaultImageLoadHandler;

/**
 * Loads the brand's main picture with a fade-in.
 */
class ShopImageLoadHandler extends DefaultImageLoadHandler {
    final ShopinfoActivity activity;

    ShopImageLoadHandler(ShopinfoActivity activity) {
        super(activity);
        this.activity = activity;
        setImageFadeIn(true);
    }
}
