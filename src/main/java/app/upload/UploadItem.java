/*
 * Immutable description of one upload job: the storage config, the file name and content, and the
 * type and index it is reported under.
 */
package app.upload;

import com.dtf.face.config.OSSConfig;

/** One file to upload: its bucket, name and bytes, and the type and index it is reported under. */
public class UploadItem {
    public final OSSConfig ossConfig;
    public final String fileName;
    public final byte[] fileContent;
    public final String type;
    public final int index;

    public UploadItem(OSSConfig ossConfig, String fileName, byte[] fileContent, String type, int index) {
        this.ossConfig = ossConfig;
        this.fileName = fileName;
        this.fileContent = fileContent;
        this.type = type;
        this.index = index;
    }
}
