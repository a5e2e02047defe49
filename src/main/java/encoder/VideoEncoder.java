/*
 * Wraps one MediaCodec encoder built from an EncoderConfig's MediaFormat and tracks its lifecycle
 * as an int state. The constructor picks the input kind from the color format, creates the codec
 * by MIME type and configures it. configure also hands a fresh input surface to a surface input.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A video encoder over the SDK's MediaCodec; a surface color format gives it a surface input. States: 1 CONFIGURED,
 * 2 STARTED, 3 PAUSED, 4 STOPPING, 5 PENDING_START, 6 PENDING_START_PAUSED, 7 PENDING_RELEASE, 8 ERROR, 9 RELEASED.
 */
public class VideoEncoder {
    public final String tag = "VideoEncoder";
    public final MediaCodec codec;
    public final EncoderInputSource input;
    private final MediaFormat format;
    /**
     * Starts at 1 (CONFIGURED) because the constructor has already configured the codec.
     */
    public int state = 1;
    public boolean forceStop;
    public boolean stopInsteadOfFlush;
    public boolean flushedAfterEndOfStream;

    public VideoEncoder(Executor executor, EncoderConfig config, int sessionType) throws EncoderInitException {
        format = config.toMediaFormat();
        // Only the surface color format gets a SurfaceEncoderInput; any other value gets the plain
        // EncoderInputSource.
        input = format.getInteger(MediaFormat.KEY_COLOR_FORMAT) == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                ? new SurfaceEncoderInput(this) : new EncoderInputSource();
        try {
            codec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
            configure();
        } catch (IOException | IllegalArgumentException e) {
            // Failures to create the codec and failures to configure it both surface as one
            // checked EncoderInitException.
            throw new EncoderInitException(e);
        }
    }

    private void configure() {
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec allows createInputSurface only after configure and before start, so the
        // surface is made right after each configure.
        if (input instanceof SurfaceEncoderInput) {
            ((SurfaceEncoderInput) input).updateSurface(codec.createInputSurface());
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public void start() {
        codec.start();
        setState(2);
    }

    public void pause() {
        setState(3);
    }

    /** Back to CONFIGURED from scratch; a surface input gets a new surface. */
    public void reset() {
        // MediaCodec.reset leaves the codec unconfigured, so configure must run again;
        // stopInsteadOfFlush is not cleared here.
        codec.reset();
        forceStop = false;
        flushedAfterEndOfStream = false;
        configure();
    }

    public void releaseInternal() {
        // The state becomes 9 only if release returns normally.
        codec.release();
        setState(9);
    }
}
