/*
 * Hides the cover image once the shared player starts rendering frames. Buffering end is reported
 * as handled, and every other info code is left unhandled.
 */
package app.video;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoPreparedListener holder;

    public VideoInfoListener(VideoPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 缓冲结束
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            return true;
        }
        // 播放开始渲染, 关闭图片
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The cover comes from the prepared listener that created this one.
            holder.cover.setVisibility(View.GONE);
        }
        return false;
    }
}
