/*
 * Wraps one of three UI actions in a Runnable so the action can be posted to the UI thread. The
 * constructor sets kind, and kind picks the branch that run takes. Kind 0 turns the window's
 * screenshot protection on or off, records the choice on MainActivity, and then replies success
 * through the stored j. Kind 1 shows, updates or removes a text overlay, and keeps the overlay's
 * view references on MainActivity so later runs can find them. Kind 2 replaces the o0 stored in a
 * v0_2 control's w, or completes the given i_2 with an error when the control's d flag is false.
 */
package app.channel;

import B.n_2;

import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import b6.j;

import com.example.flutter3_chat.MainActivity;

import k0.i_2;

import u.o0;
import u.v0_2;

public final class DeferredUiAction implements Runnable {
    /**
     * Only the constructors set kind, to 0, 1 or 2; any value other than 1 or 2 runs the default
     * branch, which is the kind 0 action.
     */
    public final int kind;
    /**
     * Holds MainActivity for kinds 0 and 1 and the v0_2 control for kind 2; run casts it according
     * to kind.
     */
    public final Object target;
    /**
     * Holds the screenshot-protection choice for kind 0, the visibility for kind 1, and the value
     * copied into control.v for kind 2.
     */
    public final boolean enabled;
    /**
     * Holds the j reply for kind 0, the overlay text for kind 1, and the i_2 completer for kind 2.
     */
    public final Object payload;

    /**
     * Builds kind 0; result is stored as payload and is answered only after the window flag has
     * changed.
     */
    public DeferredUiAction(MainActivity activity, boolean enabled, String title, String subtitle, String groupName, String groupId, String groupFallback, String groupIdText, j result) {
        super();
        this.kind = 0;
        this.target = activity;
        this.enabled = enabled;
        this.payload = result;
    }

    /**
     * Builds kind 1; unlike the other constructors, this one takes the boolean first and the
     * activity second.
     */
    public DeferredUiAction(boolean visible, MainActivity activity, String text) {
        super();
        this.kind = 1;
        this.enabled = visible;
        this.target = activity;
        this.payload = text;
    }

    /**
     * Builds kind 2 around a v0_2 control and an i_2 completer.
     */
    public DeferredUiAction(v0_2 control, boolean enabled, i_2 completer) {
        super();
        this.kind = 2;
        this.target = control;
        this.enabled = enabled;
        this.payload = completer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                v0_2 control = (v0_2) this.target;
                boolean enabled = this.enabled;
                i_2 completer = (i_2) this.payload;
                // The previously stored w goes to a.B before anything else, even when d turns out
                // false and no new o0 is made.
                control.a.B(control.w);
                // v is set before d is checked, so it changes even when the completer then gets
                // the error.
                control.v = enabled;
                if (!control.d) {
                    // When d is false, no new o0 is created and w keeps whatever reference it
                    // already held.
                    completer.c(new n_2("Camera is not active."));
                } else {
                    // The long returned by a.F is captured in the new o0 together with the
                    // completer.
                    long sessionId = control.a.F();
                    // The new o0 is stored in w before it is passed to a.r, so the next kind 2 run
                    // hands this same object to a.B.
                    o0 listener = control.w = new o0(control, sessionId, completer);
                    control.a.r(listener);
                }
                break;
            }
            case 1: {
                boolean visible = this.enabled;
                MainActivity activity = (MainActivity) this.target;
                // Hiding needs no text, so the payload is read only when the overlay is shown.
                if (!visible) {
                    View overlay = activity.overlayView;
                    if (overlay != null) {
                        ViewParent parent = overlay.getParent();
                        // A child can only be removed through a ViewGroup parent; with any other
                        // parent the view stays attached, but the references below are still
                        // cleared.
                        ViewGroup group = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
                        if (group != null) {
                            group.removeView(overlay);
                        }
                    }
                    // Clearing both references makes the next show build a fresh overlay instead
                    // of reusing a detached one.
                    activity.overlayView = null;
                    activity.overlayTextView = null;
                } else {
                    View existingOverlay = activity.overlayView;
                    String text = (String) this.payload;
                    // An existing overlay is reused: its text is replaced and it is raised above
                    // its siblings, so repeated shows never stack views.
                    if (existingOverlay != null) {
                        TextView existingTextView = activity.overlayTextView;
                        if (existingTextView != null) {
                            existingTextView.setText(text);
                        }
                        existingOverlay.bringToFront();
                    } else {
                        FrameLayout layout = new FrameLayout(activity);
                        // An alpha of 221 out of 255 gives about 87% opacity over a near-white
                        // color.
                        layout.setBackgroundColor(Color.argb(221, 245, 246, 248));
                        // Because the overlay is clickable, it consumes touches, so views under it
                        // do not receive them.
                        layout.setClickable(true);
                        // The 24dp elevation draws the overlay above sibling views that have lower
                        // elevation.
                        layout.setElevation(activity.dpToPx(24));
                        TextView textView = new TextView(activity);
                        textView.setText(text);
                        textView.setTextColor(Color.rgb(142, 142, 147));
                        // Text sized in sp, here 12sp, scales with the user's font-size setting.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        // Full width and wrapped height, pinned to the bottom, with 24dp side
                        // margins and a 20dp bottom margin.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                        params.leftMargin = activity.dpToPx(24);
                        params.rightMargin = activity.dpToPx(24);
                        params.bottomMargin = activity.dpToPx(20);
                        layout.addView(textView, params);
                        android.view.Window window = activity.getWindow();
                        // The overlay fills the whole window.
                        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(-1, -1);
                        // addContentView places the layout on top of the content the window
                        // already holds.
                        window.addContentView(layout, windowParams);
                        // Both views are kept on the activity so later kind 1 runs can update or
                        // remove them.
                        activity.overlayView = layout;
                        activity.overlayTextView = textView;
                    }
                }
                break;
            }
            default: {
                boolean secure = this.enabled;
                MainActivity activity = (MainActivity) this.target;
                // secureEnabled is written before the flag changes; ScreenCaptureListener reads it
                // to decide whether to forward a capture event.
                activity.secureEnabled = secure;
                if (secure) {
                    // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
                    // displays.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // The reply comes last, so it reaches the caller only after the flag has been
                // applied.
                Log.i("VendorPushBridge", "Android screenshot blocking updated: enabled=" + secure);
                ((j) this.payload).success(null);
            }
        }
    }
}
