/*
 * Shrinks a picture file for upload. It decodes at a power-of-two sample size, chosen so the
 * longer side is at most MAX_SIDE pixels, then writes a JPEG copy to a temp file.
 */
package com.velvovio.yj.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes a smaller JPEG copy of a picture before it is uploaded.
 */
public class BmpUtil {
    private static final int MAX_SIDE = 1280;

    /** The path of the smaller copy, or the source path when it cannot be read. */
    public static String compressByScale(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Example: a 4000 x 3000 image gives 4000, 2000, 1000, so sample is 4 and the bitmap is
        // 1000 x 750. An unreadable file leaves the size at -1, the loop is skipped and decoding
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        try {
            File out = File.createTempFile("upload", ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            // Quality is 80; any write failure falls back to the untouched source path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return srcPath;
        }
    }
}
