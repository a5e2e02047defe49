/*
 * Keeps one shared cache of the latest frame data and face attributes. It turns an NV21 frame into
 * a rotated, horizontally mirrored ARGB bitmap and keeps that bitmap. Once bitmap is set, every
 * decodeFrame call returns it regardless of arguments until something clears the field. reset
 * empties the attribute list and drops frameBytes and faceAttr but leaves bitmap in place.
 */
package app.yuv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.toyger.base.face.ToygerFaceAttr;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import imaging.BitmapSizeCalc;

public final class FrameBitmapCache {
    /**
     * Single shared instance created in the static initializer; all fields are public and only
     * decodeFrame synchronizes access.
     */
    public static final FrameBitmapCache INSTANCE;
    public byte[] pendingBytes;
    public int frameWidth;
    public int frameHeight;
    public int frameRotation;
    public Bitmap bitmap;
    public ArrayList faceAttrs;
    public byte[] frameBytes;
    public ToygerFaceAttr faceAttr;

    static {
        FrameBitmapCache cache = new FrameBitmapCache();
        cache.bitmap = null;
        INSTANCE = cache;
    }

    /**
     * Returns the attributes' toString results joined by commas inside brackets; a null or empty
     * list gives [].
     */
    public final String describeAttrs() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (faceAttrs != null) {
            int count = 0;
            for (int i = 0; i < faceAttrs.size(); i++) {
                ToygerFaceAttr toygerFaceAttr = (ToygerFaceAttr) faceAttrs.get(i);
                if (count != 0) {
                    sb.append(",");
                }
                sb.append(toygerFaceAttr.toString());
                count++;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * The old list is cleared before being replaced, so any code still holding that list also sees
     * it empty.
     */
    public final void reset() {
        ArrayList arrayList = faceAttrs;
        if (arrayList != null) {
            arrayList.clear();
        }
        faceAttrs = new ArrayList();
        frameBytes = null;
        faceAttr = null;
    }

    public final synchronized Bitmap decodeFrame(int width, int height, int rotationDegrees, byte[] bytes) {
        if (this.bitmap != null) {
            return this.bitmap;
        }
        // Missing data or a zero dimension returns null without caching anything, so a later call
        // with valid data can still decode.
        if (bytes == null || width == 0 || height == 0) {
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // bytes must hold an NV21 frame of width x height;
            // quality 100 keeps the full-resolution JPEG.
            new YuvImage(bytes, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            // Requests a sample size aimed at half the JPEG's bounds, for example 640x360 for a
            // 1280x720 frame.
            int halfWidth = options.outWidth / 2;
            int halfHeight = options.outHeight / 2;
            options.inSampleSize = BitmapSizeCalc.calculateInSampleSize(options, halfWidth, halfHeight);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap decoded = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            if (decoded != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotationDegrees);
                // Rotation is applied before mirroring, so the flip acts on the already rotated
                // image.
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false);
                // Mirror horizontally
                Matrix matrix2 = new Matrix();
                matrix2.setValues(new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                Bitmap mirrored = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), matrix2, true);
                // createBitmap may return its source unchanged, so intermediates are recycled only
                // when distinct from the kept result. The isRecycled check covers decoded being
                // the same object as rotated.
                if (rotated != mirrored) {
                    rotated.recycle();
                }
                if (decoded != mirrored && !decoded.isRecycled()) {
                    decoded.recycle();
                }
                this.bitmap = mirrored;
            }
        } catch (Exception unused) {
        }
        // Any exception during compression or decoding is swallowed and leaves bitmap unchanged,
        // so a failed first decode returns null.
        return this.bitmap;
    }
}
