/*
 * Holder for one frame's raw bytes; the constructor keeps the given array itself.
 */
package app.media;

/** One camera frame, NV21. */
public class VideoFrame {
    public byte[] data;

    public VideoFrame(byte[] data) {
        this.data = data;
    }
}
