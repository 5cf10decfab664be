/*
 * Maps remote image URLs to file paths under PathUtil's image directory, and blurs bitmaps. The
 * blur reads the source pixels once and runs three rounds of separable box blur, then a weighted
 * neighbour pass. Each pass writes its output transposed, so calling a pass twice with width and
 * height swapped blurs rows, then columns, and restores the original layout.
 */
package com.brarono.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

public class ImageUtils2 {

    public static String getLocalImagePath(String remoteUrl) {
        // Keeps only the text after the last '/', so "a/b/c.jpg" becomes "c.jpg". A URL with no
        // slash is used whole, because lastIndexOf returns -1 and -1 + 1 is 0.
        String imageFileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + imageFileName;
        EMLog.d("msg", "image path:" + path);
        return path;
    }

    public static String getThumbImagePath(String thumbRemoteUrl) {
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
        // The "th" prefix keeps a thumbnail from overwriting the full image that has the same file
        // name.
        String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
        EMLog.d("msg", "thum image path:" + path);
        return path;
    }


    /**
     * With whole-number radii the fractional part is 0, so the weighted passes get weight 1 and
     * copy pixel values unchanged apart from transposing them.
     */
    private static float horizontalRadius = 7;
    private static float verticalRadius = 7;
    private static int blurPasses = 3;

    public static Drawable blurBitmap(Bitmap sentBitmap, Context context){
        int w = sentBitmap.getWidth();
        int h = sentBitmap.getHeight();
        int[] currentPixels = new int[w*h];
        int[] outPixels = new int[w*h];
        // Results go into a new ARGB_8888 bitmap, so sentBitmap itself is never modified.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        sentBitmap.getPixels(currentPixels, 0, w, 0, 0, w, h);

        // Each round blurs rows into outPixels, then blurs those transposed rows back into
        // currentPixels. After every round, currentPixels is in normal row order again.
        for (int i = 0; i < blurPasses; i++) {
            boxBlurPass(currentPixels, outPixels, w, h, horizontalRadius);
            boxBlurPass(outPixels, currentPixels, h, w, verticalRadius);
        }
        weightedBlurPass(currentPixels, outPixels, w, h, horizontalRadius);
        weightedBlurPass(outPixels, currentPixels, h, w, verticalRadius);

        bitmap.setPixels(currentPixels, 0, w, 0, 0, w, h);
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        return drawable;
    }

    /**
     * Keeps a running channel sum over a 2r+1 window and slides it one pixel at a time. Each pixel
     * therefore costs one add and one subtract, whatever the radius.
     */
    public static void boxBlurPass(int[] in, int[] out, int w, int h, float hradius){
        int maxX = w - 1;
        int maxWindowX = (int)hradius;
        int windowSize = maxWindowX * 2 + 1;
        // Averages come from a table instead of division. The table covers every possible sum, up
        // to 255 × windowSize. For r = 7 the window is 15, the table has 3840 entries, and a sum
        // of 1500 maps to 100.
        int[] lookupTable = new int[windowSize * 256];

        for (int i = 0; i < lookupTable.length; i++) {
            lookupTable[i] = i / windowSize;
        }

        int yi = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int asum = 0;

            for (int wX = -maxWindowX; wX <= maxWindowX; wX++) {
                // Window positions left of the row are clamped to column 0, so the first pixel is
                // repeated to fill the starting window.
                int pixel = in[yi + clamp(wX, 0, w - 1)];
                asum += (pixel >> 24) & 0xFF;
                rsum += (pixel >> 16) & 0xFF;
                gsum += (pixel >> 8) & 0xFF;
                bsum += pixel & 0xFF;
            }

            // Writing at y, y + h, y + 2h and so on stores this row as a column of out, which
            // transposes the output.
            int oi = y;
            for (int x = 0; x < w; x++) {
                out[oi] = (lookupTable[asum] << 24) | (lookupTable[rsum] << 16)
                        | (lookupTable[gsum] << 8) | lookupTable[bsum];

                // The window advances by adding the pixel entering at x + r + 1 and removing the
                // pixel leaving at x − r. Both indices are clamped, so edge pixels stand in for
                // positions outside the row.
                int nextX = x + maxWindowX + 1;
                if(nextX > maxX) nextX = maxX;
                int previousX = x - maxWindowX;
                if(previousX < 0) previousX = 0;

                int nextpixel = in[yi + nextX];
                int previouspixel = in[yi + previousX];
                asum += ((nextpixel >> 24) & 0xFF) - ((previouspixel >> 24) & 0xFF);
                // Subtracting the masked values first keeps the difference an exact multiple of
                // the channel's place value. The signed shift then gives the correct negative
                // step.
                rsum += ((nextpixel & 0x00ff0000) - (previouspixel & 0x00ff0000)) >> 16;
                gsum += ((nextpixel & 0x0000ff00) - (previouspixel & 0x0000ff00)) >> 8;
                bsum += (nextpixel & 0x000000ff) - (previouspixel & 0x000000ff);

                oi += h;
            }
            yi += w;
        }
    }

    /**
     * Blends each interior pixel with its left and right neighbours, weighting them by the
     * radius's fractional part and normalising by 1 / (1 + 2f). For radius 7.5, f is 0.5, so the
     * result is (prev + next) × 0.5 + cur, scaled by 0.5.
     */
    public static void weightedBlurPass(int[] in, int[] out, int w, int h, float hradius){
        int halfWindowX = (int)hradius;
        float fractionWindowX = hradius - halfWindowX;
        float fWeight1 = 1 / (1 + 2 * fractionWindowX);

        int yi = 0;

        for (int y = 0; y < h; y++) {
            // 输出按列写入（转置）
            int oi = y;
            // The first and last pixels of each row are copied unchanged, because they lack a
            // neighbour on one side.
            out[oi] = in[yi];
            oi += h;
            for (int x = 1; x < w - 1; x++) {
                int i = yi + x;
                int current = in[i];
                int next = in[i + 1];
                int previous = in[i - 1];

                int f = (int)(((int)((((previous >> 24) & 0xFF) + ((next >> 24) & 0xFF)) * fractionWindowX) + ((current >> 24) & 0xFF)) * fWeight1);
                int fr = (int)(((int)((((previous >> 16) & 0xFF) + ((next >> 16) & 0xFF)) * fractionWindowX) + ((current >> 16) & 0xFF)) * fWeight1);
                int fg = (int)(((int)((((previous >> 8) & 0xFF) + ((next >> 8) & 0xFF)) * fractionWindowX) + ((current >> 8) & 0xFF)) * fWeight1);
                int fb = (int)(((int)(((next & 0xFF) + (previous & 0xFF)) * fractionWindowX) + (current & 0xFF)) * fWeight1);

                out[oi] = (f << 24) | (fr << 16) | (fg << 8) | fb ;
                oi += h;
            }
            out[oi] = in[yi + w - 1];
            yi += w;
        }

    }

    public static int clamp (int value, int min, int max){
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

}
