/*
 * Rewrites an image URL by putting a size tag in front of its last path segment. The tag is either
 * the fixed 200_200_ or is worked out from the static screenWidth and a target aspect ratio.
 */
package com.brarono.model.data;

public class ImageUrls {
    public static int screenWidth = 0;

    public static String toSmallImageUrl(String url) {
        String str = "";
        String[] urls = url.split("/");

        urls[urls.length - 1] = "200_200_" + urls[urls.length - 1];

        for (int i = 0; i < urls.length; i++) {
            if (i >= (urls.length - 1)) {
                str = str + urls[i];
            } else {
                str = str + urls[i] + "/";
            }
        }

        return str;
    }

    public static String toScaledImageUrl(String url, int tWidth, int tHeight) {
        // The clamped value is written back into the shared static field and stays there for later
        // calls.
        if (screenWidth <= 0 || screenWidth > 1080) {
            screenWidth = 1080;
        }

        // All of this is integer arithmetic. With screenWidth 1080, tWidth 640 and tHeight 480,
        // width is 810 and height is 607 (607.5 cut down). A tWidth of 0 throws an
        // ArithmeticException.
        int width = screenWidth * tWidth * 3 / 4 / 640;
        int height = width * tHeight / tWidth;

        // The size calculation runs before this null check, so the clamp above still happens for a
        // null url.
        if (url == null) {
            return "";
        }

        String imgUrl = "";
        String[] urls = url.split("/");

        urls[urls.length - 1] = width+"_"+height+"_" + urls[urls.length - 1];

        for (int i = 0; i < urls.length; i++) {
            if (i >= (urls.length - 1)) {
                imgUrl = imgUrl + urls[i];
            } else {
                imgUrl = imgUrl + urls[i] + "/";
            }
        }

        return imgUrl;
    }
}
