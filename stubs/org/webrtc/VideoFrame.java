// Stand-in for WebRTC's VideoFrame (a renderer's frame): only the I420 buffer, three planes that are released after use.
package org.webrtc;

public class VideoFrame {
    public static class I420Buffer {
        public final byte[] dataY;

        public final byte[] dataU;

        public final byte[] dataV;

        public boolean released;

        public I420Buffer(byte[] dataY, byte[] dataU, byte[] dataV) {
            this.dataY = dataY;
            this.dataU = dataU;
            this.dataV = dataV;
        }

        public void release() {
            // Only a flag is set here; WebRTC's buffers are reference-counted and freed when the
            // count reaches zero.
            released = true;
        }
    }
}
