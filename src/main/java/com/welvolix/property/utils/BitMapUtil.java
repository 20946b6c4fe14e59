package com.welvolix.property.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
<<<<<<< HEAD
 * Loads a picture file scaled down to about the size it is shown at.
 */
public class BitMapUtil {

=======
 * Loads a picture file scaled down to about the given size (MyImageGetter: the pictures inside a
 * letter's text).
 */
public class BitMapUtil {

    /** The file's picture, sampled down by a power of two until it fits width x height; null when unreadable. */
>>>>>>> mail
    public static Bitmap getBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
<<<<<<< HEAD
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
=======
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
>>>>>>> mail
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
