/*
 * Receives a success or an error for each file, keyed by type, index and file name, then one
 * summary with the counts.
 */
package app.upload;

public interface UploadListener {
    void onUploadSuccess(String type, int index, String fileName);

    void onUploadError(String type, int index, String fileName, String message);

    void onFinish(int total, int succeeded, String bucketName, String extra);
}
