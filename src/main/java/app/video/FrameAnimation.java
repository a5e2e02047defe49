package app.video;

import android.graphics.drawable.AnimationDrawable;

/** The login cover's frame animation. */
public class FrameAnimation extends AnimationDrawable {
}
