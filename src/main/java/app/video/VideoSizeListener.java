/*
 * Reshapes the texture view each time the shared player reports a new video size, so that the
 * video fills the view like a center crop and keeps its aspect ratio.
 */
package app.video;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.TextureView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final VideoResource videoResource;
    public final MediaPlayer[] players;
    public final TextureView textureView;

    public VideoSizeListener(VideoResource videoResource, MediaPlayer[] players, TextureView textureView) {
        this.videoResource = videoResource;
        this.players = players;
        this.textureView = textureView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        int videoHeight = players[0].getVideoHeight();
        int videoWidth = players[0].getVideoWidth();

        // Scales the video so that it covers the whole view, centered
        float viewWidth = (float) textureView.getWidth();
        float videoWidthF = (float) videoWidth;
        float viewHeight = (float) textureView.getHeight();
        float videoHeightF = (float) videoHeight;
        Matrix matrix = new Matrix();
        // The larger ratio makes the video cover both sides: a 1080x1920 view and a 1280x720 video
        // give max(0.84, 2.67) = 2.67.
        float scale = Math.max(viewWidth / videoWidthF, viewHeight / videoHeightF);
        matrix.preTranslate((float) ((textureView.getWidth() - videoWidth) / 2), (float) ((textureView.getHeight() - videoHeight) / 2));
        // TextureView stretches the video to fill the view, and scaling by video size over view
        // size undoes that stretch before the uniform scale is applied.
        matrix.preScale(videoWidthF / ((float) textureView.getWidth()), videoHeightF / ((float) textureView.getHeight()));
        // Scaling about the view's center keeps the crop centered.
        matrix.postScale(scale, scale, (float) (textureView.getWidth() / 2), (float) (textureView.getHeight() / 2));
        textureView.setTransform(matrix);
        textureView.postInvalidate();
    }
}
