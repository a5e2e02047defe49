/*
 * Encodes NV21 camera frames to H.264 and muxes them into an MP4. selectCodec finds an encoder
 * that takes semi-planar input, and rotateFrame turns each frame into that layout at the requested
 * rotation. writeFrame feeds one frame, or the end-of-stream marker, to the codec and moves any
 * encoded output to the muxer. The muxer track is added and started only when the codec reports
 * its output format, so trackIndex and muxerStarted hold only after that.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * An H.264 recording of camera frames into an MP4. The encoder loop takes the tasks in frameQueue, which is also
 * their lock, while running is true.
 */
public class EncoderSession {
    /**
     * Wait for each input or output dequeue before giving up: 10,000 µs, which is 10 ms.
     */
    private static final long TIMEOUT_US = 10000L;
    /** Encoder input colour format: YUV 4:2:0 semi-planar, U before V. */
    private static final int SEMI_PLANAR = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;

    public static boolean active;

    public final List<EncoderTask> frameQueue = new ArrayList<>();
    public final int width;
    public final int height;
    /** Clockwise degrees: 0, 90, 180 or 270. */
    public final int rotation;
    public final EncoderListener listener;
    public volatile boolean running;
    public boolean recording;
    public boolean muxerStarted;
    public int frameIndex;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public File outputFile;
    private int trackIndex;

    public EncoderSession(int width, int height, int rotation, EncoderListener listener) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.listener = listener;
    }

    /** The first AVC encoder that takes semi-planar input, or null. */
    public static MediaCodecInfo selectCodec() {
        // REGULAR_CODECS lists only codecs for regular buffer encoding and decoding; the first
        // match in list order wins.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // MIME types are compared ignoring case.
                if (type.equalsIgnoreCase("video/avc")) {
                    for (int format : info.getCapabilitiesForType(type).colorFormats) {
                        if (format == SEMI_PLANAR) {
                            return info;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Queues frame number index (at 30 fps) to the codec, or the end of the stream when frame is null, and writes
     * what the codec has encoded to the muxer; after the end of the stream it drains the codec to its last sample.
     */
    public static void writeFrame(EncoderSession session, int index, VideoFrame frame) {
        MediaCodec codec = session.codec;
        int input = codec.dequeueInputBuffer(TIMEOUT_US);
        // End of stream counts only when the marker was really queued; if no input buffer was
        // free, a null frame queues nothing and output is drained as for a normal frame.
        boolean endOfStream = frame == null && input >= 0;
        if (input >= 0) {
            // Timestamps assume 30 fps with integer division: index 1 gives 33,333 µs and index 30
            // gives 1,000,000 µs.
            long presentationUs = index * 1000000L / 30;
            if (frame == null) {
                codec.queueInputBuffer(input, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                ByteBuffer buffer = codec.getInputBuffer(input);
                // clear resets position and limit, so the frame bytes start at offset 0, matching
                // the offset given to queueInputBuffer.
                buffer.clear();
                buffer.put(frame.data);
                codec.queueInputBuffer(input, 0, frame.data.length, presentationUs, 0);
            }
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int output = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // With no output ready, a normal frame returns so the caller can queue the next one;
            // after end of stream the loop keeps polling until the last sample comes out.
            if (output == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change arrives before the first encoded buffer; the track must be
                // added and the muxer started before any writeSampleData.
                session.trackIndex = session.muxer.addTrack(codec.getOutputFormat());
                session.muxer.start();
                session.muxerStarted = true;
            } else if (output >= 0) {
                // Codec-config buffers are not written as samples because the muxer already got
                // that data in the output format; empty buffers are skipped too.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    ByteBuffer data = codec.getOutputBuffer(output);
                    // Position and limit narrow the buffer to exactly the encoded bytes that info
                    // describes.
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    session.muxer.writeSampleData(session.trackIndex, data, info);
                }
                // Every dequeued buffer is released, written or not, so the codec can reuse it.
                codec.releaseOutputBuffer(output, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Rotates an NV21 frame of width x height clockwise by rotation degrees into a new semi-planar (U before V)
     * frame, height x width at 90 and 270.
     */
    public static byte[] rotateFrame(int width, int height, int rotation, byte[] data) {
        int lumaSize = width * height;
        // 4:2:0 holds a full luma plane plus interleaved chroma at half width and half height, so
        // 1.5 bytes per pixel; a 4x2 frame gives 12 bytes.
        byte[] rotated = new byte[lumaSize * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Luma is copied pixel by pixel to its rotated place.
                rotated[rotatedIndex(x, y, width, height, rotation)] = data[y * width + x];
            }
        }
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        for (int y = 0; y < chromaHeight; y++) {
            for (int x = 0; x < chromaWidth; x++) {
                // Each chroma sample is a 2-byte pair, so its offset is twice its index in the
                // half-size chroma grid.
                int from = lumaSize + 2 * (y * chromaWidth + x);
                int to = lumaSize + 2 * rotatedIndex(x, y, chromaWidth, chromaHeight, rotation);
                // The pair is swapped: NV21 stores V then U, and the target layout takes U then V.
                rotated[to] = data[from + 1];
                rotated[to + 1] = data[from];
            }
        }
        return rotated;
    }

    /** Where pixel (x, y) of a width x height plane lands in the rotated plane. */
    private static int rotatedIndex(int x, int y, int width, int height, int rotation) {
        // With rotation 90, width 4 and height 2, pixel (0,0) maps to 0*2 + 1 = 1: the top-right
        // of the 2-wide, 4-tall result, as a clockwise turn needs. Any rotation other than 90, 180
        // or 270 keeps pixels in place.
        switch (rotation) {
            case 90:
                return x * height + (height - 1 - y);
            case 180:
                return (height - 1 - y) * width + (width - 1 - x);
            case 270:
                return (width - 1 - x) * height + y;
            default:
                return y * width + x;
        }
    }
}
