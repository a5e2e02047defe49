/*
 * Sends the file picker activity's outcome back to a Dart call. onActivityResult answers null for
 * any result other than OK; otherwise it starts a worker thread running TaskDispatcher task 25
 * with the intent and this delegate. finishWithSuccess and finishWithError then answer through a
 * ResultForwarder that wraps the caller's result.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.channel.ResultForwarder;
import app.task.TaskDispatcher;

/** Answers a pending file-pick call from the Dart side with the picker activity's result, on the main thread. */
public class FilePickerDelegate {
    public final Activity activity;
    private final c6.r_2 result;
    /** A MIME type such as "image/*", or "dir" for a directory pick. */
    public String type;
    public boolean compressImages;
    public boolean loadData;
    public int compressionQuality;

    public FilePickerDelegate(Activity activity, c6.r_2 result) {
        this.activity = activity;
        // The caller's result is wrapped, so every answer goes through ResultForwarder and never
        // straight to the given object.
        this.result = new ResultForwarder(result);
    }

    /** The picker activity's result: a picked one is read on a worker thread (task 25); a cancelled pick answers null. */
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The picked content is read off the calling thread, and this method returns before
            // the answer is sent.
            new Thread(new TaskDispatcher(25, data, this)).start();
        } else {
            result.success(null);
        }
    }

    /** Answers with a directory path, or with the picked files' maps. */
    public void finishWithSuccess(Object data) {
        // A List is taken to hold PickedFile items, and each becomes its map; any other value,
        // such as a directory path string, is sent as it is.
        if (data instanceof List) {
            List<Object> files = new ArrayList<>();
            for (Object file : (List<?>) data) {
                files.add(((PickedFile) file).toMap());
            }
            data = files;
        }
        result.success(data);
    }

    public void finishWithError(String code, String message) {
        // Only the code and message are sent; the details argument is always null.
        result.error(code, message, null);
    }
}
