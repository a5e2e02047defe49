/*
 * Completion state of a recording, written by the encoder side; the volatile fields make those
 * writes visible to other threads.
 */
package app.media;

import java.io.File;

/** Hears how a recording ends: finishedFile is the written video; failed is set when finishing threw. */
public class EncoderListener {
    public volatile boolean failed;
    /** When set, encoder exceptions are recorded. */
    public Object recordCallback;
    public volatile File finishedFile;

    public void onFinished(EncoderSession session) {
        // The file is read from the session, so outputFile must be set before onFinished runs.
        finishedFile = session.outputFile;
    }
}
