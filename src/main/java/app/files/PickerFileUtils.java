/*
 * Helpers for files chosen through a picker: each opens its uri with the content resolver and
 * writes results under the cache directory. On failure they fall back instead of throwing,
 * returning the original uri, a null path or a null PickedFile. openFileStream uses getFileName to
 * name its copy.
 */
package app.files;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.picker.PickedFile;

/** Reads picked files through the content resolver into the app's cache. */
public final class PickerFileUtils {
    private PickerFileUtils() {
    }

    /** The image re-encoded as a JPEG of the given quality in the cache; the uri itself when it can't be read. */
    public static Uri compressImage(Uri uri, int quality, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it can't decode, so such input comes back as the
            // uri unchanged.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return uri;
            }
            // createTempFile adds a unique part to the name, so repeated calls don't overwrite
            // each other; the files stay in the cache.
            File file = File.createTempFile("compressed", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality goes straight to compress, which takes 0 to 100, e.g. 80 keeps most
                // detail at a smaller size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return uri;
        }
    }

    /** The volume's mount path (getDirectory from API 30, getPath before); null when it can't be read. */
    public static String getVolumePath(Class volumeClass, Object volume) {
        try {
            // getDirectory exists from API 30; earlier releases expose getPath, so reflection
            // picks the method by SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return ((File) volumeClass.getMethod("getDirectory").invoke(volume)).getPath();
            }
            return (String) volumeClass.getMethod("getPath").invoke(volume);
        } catch (Exception e) {
            return null;
        }
    }

    /** The display name the provider gives the uri, else its last path segment. */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A null cursor or an empty result falls through to the last path segment.
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only projected column.
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** The uri's content copied into the cache under its name, with the bytes when loadData; null when it can't be read. */
    public static PickedFile openFileStream(Context context, Uri uri, boolean loadData) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            String name = getFileName(context, uri);
            // Copies go to cache/file_picker; two picks with the same display name land on one
            // file, the later replacing the earlier.
            File file = new File(new File(context.getCacheDir(), "file_picker"), name);
            // mkdirs returns false when the directory already exists, which is fine here.
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The length comes from the copied file; with loadData the whole file is read back
            // into memory.
            return new PickedFile(file.getPath(), name, uri, file.length(), loadData ? Files.readAllBytes(file.toPath()) : null);
        } catch (Exception e) {
            Log.w("PickerFileUtils", "Cannot read " + uri, e);
            return null;
        }
    }
}
