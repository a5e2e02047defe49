/*
 * Value object gathering what one camera capture request is built from; the constructor only
 * stores references and checks nothing.
 */
package app.adapter;

import java.util.List;

/** What a capture request is built from: target surfaces, options, template, callbacks and tags. */
public final class CaptureRequestConfig {
    /**
     * The raw lists are stored as given, not copied, so later changes by the caller show through.
     */
    public final List surfaces;
    public final ParameterSet options;
    /**
     * Stored as a plain int; its range is not checked here.
     */
    public final int templateType;
    public final boolean postviewEnabled;
    public final List cameraCaptureCallbacks;
    public final boolean useRepeatingSurface;
    public final TagBundle tags;

    public CaptureRequestConfig(List surfaces, ParameterSet options, int templateType, boolean postviewEnabled,
            List cameraCaptureCallbacks, boolean useRepeatingSurface, TagBundle tags, Object cameraCaptureResult) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.postviewEnabled = postviewEnabled;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tags = tags;
    }
}
