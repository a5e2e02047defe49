/*
 * Computes the BitmapFactory sample size for decoding an image close to a requested size.
 */
package imaging;

import android.graphics.BitmapFactory;

public final class BitmapSizeCalc {
    private BitmapSizeCalc() {
    }

    /** The largest power of two that keeps half the decoded size at least the requested size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // An image already within the request on both sides keeps 1, which means full size.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // For a 4000x3000 image and a 1000x750 request the halves are 2000x1500; the loop goes
            // 1 to 2, then 2 to 4 because 1000 and 750 still meet the request, then stops at 500,
            // so 4 decodes to 1000x750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
