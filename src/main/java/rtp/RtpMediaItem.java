/*
 * Only carries values: every field is public, final and set once.
 */
package rtp;

import android.net.Uri;
import java.util.Map;

/** Where and how to read a stream: the URI, the request and the byte range. */
public class RtpMediaItem {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    /**
     * The constructor stores each argument as given, with no checks or copies, so the array and
     * map are the caller's own instances.
     */
    public RtpMediaItem(Uri uri, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
