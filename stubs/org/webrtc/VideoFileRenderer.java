// Stand-in for WebRTC's VideoFileRenderer (a renderer): d is the file-thread step that writes one I420 frame to the
// Y4M output as "FRAME\n" and its Y, U and V planes, releases the buffer and counts the frame.
package org.webrtc;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class VideoFileRenderer {
    private final OutputStream output;

    public int frameCount;

    public VideoFileRenderer(OutputStream output) {
        this.output = output;
    }

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        try {
            renderer.output.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            // frame is unused, so the planes go out as stored, where WebRTC's VideoFileRenderer
            // first rotates them by the frame's rotation.
            renderer.output.write(buffer.dataY);
            renderer.output.write(buffer.dataU);
            renderer.output.write(buffer.dataV);
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            buffer.release();
        }
        renderer.frameCount++;
    }
}
