/*
 * Mutable holder for a video resource's playback and loading state, with the animation and cache
 * fields volatile so that writes from other threads are seen.
 */
package app.video;

import loading.ResourceLoader;

import java.util.concurrent.ThreadPoolExecutor;

public final class VideoResource extends VideoResourceBase {
    public volatile FrameAnimation animation;
    public String sourcePath;
    public String url;
    public ResourceLoader loader;
    public volatile com.alibaba.fastjson2.h_2 jsonCache;
    public ThreadPoolExecutor executor;
}
