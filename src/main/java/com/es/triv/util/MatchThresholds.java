/*
 * Holds two mutable static ints and three static picture helpers that share no state. scaleBitmap
 * first rotates a bitmap and then fits it into a box. The two directory getters return paths under
 * one base folder chosen by baseDirectory; none of them creates the folder.
 */
package com.es.triv.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

/**
 * The edit-distance thresholds ProfanityFilter matches words with, and the helpers that prepare a
 * profile picture: scaling, orientation and the folders pictures are kept in.
 */
public class MatchThresholds {

    /**
     * The largest Levenshtein distance between a listed word and the input that counts as a match.
     */
    public static int primary = 1;

    /**
     * The same for the reversed input.
     */
    public static int secondary = 1;

    /**
     * Scales the bitmap to fit inside width by height, keeping its aspect ratio. With
     * adjustOrientation, it is first turned upright as the EXIF orientation of the file at filePath
     * says.
     */
    public static Bitmap scaleBitmap(int width, int height, Bitmap bitmap, String filePath, boolean adjustOrientation) {
        // The matrix stays the identity unless an orientation tag calls for a turn, so otherwise
        // no rotation is applied.
        Matrix matrix = new Matrix();
        if (adjustOrientation) {
            try {
                // A missing tag reads as ORIENTATION_NORMAL, and mirrored or transposed tags match
                // none of the branches, so those images stay unrotated.
                int orientation = new ExifInterface(filePath).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
            } catch (Exception e) {
                DebugLog.logWithOrigin("image", "error:::" + e.toString(), "MatchThresholds", "scaleBitmap");
            }
        }
        // Rotating swaps the sides: a 90-degree turn of a 400x300 bitmap gives 300x400.
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The smaller ratio makes both sides fit. Fitting 300x400 into 150x150 gives min(0.5,
        // 0.375) = 0.375, so the result is 113x150. A small image gets a scale above 1 and is
        // enlarged.
        float scale = Math.min((float) width / upright.getWidth(), (float) height / upright.getHeight());
        // Clamping to 1 keeps a very thin image from rounding to zero pixels, which
        // createScaledBitmap does not accept.
        int scaledWidth = Math.max(1, Math.round(upright.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(upright.getHeight() * scale));
        return Bitmap.createScaledBitmap(upright, scaledWidth, scaledHeight, true);
    }

    /**
     * The folder for full-size pictures, such as a photo taken with the camera. It may not exist
     * yet.
     */
    public static String getImageDirectory(Context context) {
        return new File(baseDirectory(context), "images").getAbsolutePath();
    }

    /**
     * The folder for scaled profile pictures. It may not exist yet.
     */
    public static String getThumbnailDirectory(Context context) {
        return new File(baseDirectory(context), "thumbnails").getAbsolutePath();
    }

    // The camera app writes into this folder, so external storage is preferred.
    private static File baseDirectory(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is the fallback.
        return external != null ? external : context.getFilesDir();
    }
}
