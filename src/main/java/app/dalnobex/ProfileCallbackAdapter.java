/*
 * One object implements many unrelated callback interfaces, and each method casts target to the
 * type that its callback needs. The constructor must be given a target that matches the callbacks
 * it is registered for, or the call fails with ClassCastException. The code covers menu click and
 * submenu forwarding, surface cleanup, MediaCodec buffer queueing and profile installer result
 * logging. It also forwards purchase updates over a named channel, finishes merged media period
 * preparation, reports future results and listens for event stream start and stop. kind is read
 * only by the int constructor, onSuccess and onFailure.
 */
package app.dalnobex;

import B.K_2;
import B.L0_2;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.common.util.concurrent.FutureCallback;

import h6.H_2;
import h6.j0_2;
import h6.k0_2;

import java.io.Serializable;
import java.util.List;

import k6.D_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import m.F_2;
import m.y_2;

import n.H0_2;
import n.Y_2;
import n.k1_2;
import n.p1_2;

import n6.x_2;

import p1.p0_2;
import p1.q0_2;
import p1.z0_2;

/**
 * Shared implementation of several unrelated callbacks; {@code kind} selects the behaviour
 * where a callback depends on it, {@code target} is the object the callbacks act on.
 */
public class ProfileCallbackAdapter implements p0_2, FutureCallback, io.flutter.view.o_2, i1.k_2, i2.e_2, Flow, H0_2, y_2, m.k_2, Y_2, c6.i_2 {

    public final int kind;
    /**
     * Depending on the method called, target is cast to ActionMenuView, m.g_2, n.j, L0_2,
     * MediaCodec, ProfileInstallReceiver, k6.f_2, MergedMediaPeriod, x_2, H_2 or Flow.
     */
    public final Object target;

    public ProfileCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 18 holds a SparseIntArray, every other kind a SparseArray.
    public ProfileCallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                target = new SparseIntArray();
                return;
            default:
                target = new SparseArray<>();
                return;
        }
    }

    /**
     * The suspension marker is passed through unchanged so the caller suspends. Any other result
     * is replaced by Unit.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The caller's collector is not handed to the target flow directly, so values reach it
        // through the E0.t_2 wrapper built with argument 1.
        E0.t_2 wrappedCollector = new E0.t_2(collector, 1);
        Object result = ((Flow) target).collect(wrappedCollector, continuation);
        // The check is an identity comparison against the marker object, which is why only that
        // exact object is returned unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }


    @Override
    public boolean j(m.m_2 menu, MenuItem menuItem) {
        // With no R0 listener set, the click is reported as not handled.
        n.m_2 listener = ((ActionMenuView) target).R0;
        if (listener != null) {
            Toolbar toolbar = ((k1_2) listener).V;
            boolean handled;
            // The toolbar's X0 handler is asked first, and Z0 is used only if X0 declines. Z0
            // receives FEATURE_OPTIONS_PANEL as the feature id, and a null Z0 counts as not
            // handled.
            if (toolbar.X0.a(menuItem)) {
                handled = true;
            } else {
                p1_2 itemClickListener = toolbar.Z0;
                handled = itemClickListener != null && ((i.F_2) itemClickListener).V.b.V.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem);
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void f(m.m_2 item) {
        // The call is passed on to M0 when it is set; otherwise it is dropped.
        m.k_2 callback = ((ActionMenuView) target).M0;
        if (callback != null) {
            callback.f(item);
        }
    }

    @Override
    public void e(m.m_2 menu, m.o_2 mode) {
        m.g_2 popup = (m.g_2) target;
        // A null token removes every pending runnable and message on this handler, including any
        // delayed action posted for another menu.
        popup.a0.removeCallbacksAndMessages(null);
        int size = popup.c0.size();
        int index = 0;
        // Linear search of c0 for the entry whose b is menu. With three entries and a match at
        // index 1, next is entry 2; a match at index 2 gives a null next; no match leaves -1 and
        // returns without posting.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            m.f_2 item = (m.f_2) popup.c0.get(index);
            if (menu == item.b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        m.f_2 next = nextIndex < popup.c0.size() ? (m.f_2) popup.c0.get(nextIndex) : null;
        // The runnable captures the adapter, the following entry (possibly null), mode and menu.
        D5.n_2 runnable = new D5.n_2(this, next, mode, menu, 2);
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        // menu is used as the token, so l() for the same menu can cancel this runnable during its
        // 200 ms delay.
        popup.a0.postAtTime(runnable, menu, uptimeMillis);
    }

    /**
     * Only callbacks posted with this menu as their token are removed; runnables for other menus
     * stay queued.
     */
    @Override
    public void l(m.m_2 menu, m.o_2 item) {
        ((m.g_2) target).a0.removeCallbacksAndMessages(menu);
    }

    @Override
    public boolean h(m.m_2 menu) {
        n.j presenter = (n.j) target;
        // The presenter's own X menu returns false without consulting Z.
        if (menu == presenter.X) {
            return false;
        }
        y_2 callback = presenter.Z;
        if (callback != null) {
            return callback.h(menu);
        }
        return false;
    }

    @Override
    public void b(m.m_2 menu, boolean allMenusAreClosing) {
        // For an F_2 menu, c(false) is called on N0.k() before the close is forwarded to Z, which
        // is skipped when null.
        if (menu instanceof F_2) {
            ((F_2) menu).N0.k().c(false);
        }
        n.j presenter = (n.j) target;
        y_2 callback = presenter.Z;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onSurfaceCleanup() {
        L0_2 surfaceRequest = (L0_2) target;
        // d() runs before k is completed with null.
        surfaceRequest.d();
        surfaceRequest.k.b(null);
    }

    @Override
    public void onSurfaceAvailable() {}

    @Override
    public void c(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Each code is logged and then set as the receiver's result code, including codes with no case
     * here, which keep the initial name.
     */
    @Override
    public void d(int resultCode, Serializable data) {
        String steadyStateDiagnosticName = "";
        switch (resultCode) {
            case 1:
                steadyStateDiagnosticName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                steadyStateDiagnosticName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                steadyStateDiagnosticName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                steadyStateDiagnosticName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                steadyStateDiagnosticName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                steadyStateDiagnosticName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                steadyStateDiagnosticName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                steadyStateDiagnosticName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                steadyStateDiagnosticName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                steadyStateDiagnosticName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // For codes 6, 7 and 8, data is cast to Throwable and logged at error level, so it must be
        // a Throwable or null. Any other type throws ClassCastException before the result code is
        // set.
        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8) {
            Log.e("ProfileInstaller", steadyStateDiagnosticName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", steadyStateDiagnosticName);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * The billing result and purchase list are converted by Z2.b_2 helpers, packed into one D_2
     * and sent as a one-element list on the named channel.
     */
    public void notifyPurchasesUpdated(I3.k_2 billingResult, List purchases) {
        k6.q_2 billingResultWrapper = Z2.b_2.e(billingResult);
        List purchasesList = Z2.b_2.g(purchases);

        D_2 arg = new D_2(billingResultWrapper, purchasesList);
        P6.h_2 channelReply = new P6.h_2(17);

        j0_2 replyHandler = new j0_2(channelReply, 1);
        k6.f_2 callbackApi = (k6.f_2) target;
        // The name must equal the one the receiving side registers, and it is also passed to
        // k6.e_2 along with the reply handler.
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated";
        new B.y_2(callbackApi.a, channelName, (c6.n_2) k6.f_2.b.getValue(), null, 15).R(CollectionsKt.listOf(arg), new k6.e_2(replyHandler, channelName, 0));
    }

    @Override
    public void k(int index) {}

    @Override
    public void o(int index) {}

    @Override
    public void a(int index, Y0.c_2 info, long presentationTimeUs, int flags) {
        // The native CryptoInfo comes from info.i, and the data is taken from offset 0 of the
        // buffer.
        MediaCodec.CryptoInfo nativeCryptoInfo = info.i;
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, nativeCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void m() {}

    @Override
    public void flush() {}

    @Override
    public void shutdown() {}

    @Override
    public void start() {}

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) target).setParameters(params);
    }

    /**
     * For blockSize of 1 or more, the result is textLength / blockSize rounded down. For example,
     * 7 and 3 give 2: the counter reaches 3 twice, is reset to 0, and ends at 1. Only when
     * blockSize is 0 or less do the > branch and the final check change the count.
     */
    public static int countBlocks(int textLength, int blockSize) {
        int blocks = 0;
        int consecutiveChars = 0;
        for (int i = 0; i < textLength; i++) {
            consecutiveChars++;
            if (consecutiveChars == blockSize) {
                blocks++;
                consecutiveChars = 0;
            } else if (consecutiveChars > blockSize) {
                blocks++;
                consecutiveChars = 1;
            }
        }
        // The check fires only when consecutiveChars is at least blockSize, which for positive
        // blockSize the loop never leaves behind.
        if (consecutiveChars + 1 > blockSize) {
            blocks++;
        }
        return blocks;
    }

    /**
     * c is compared as a character code, so only the ASCII digits 0 to 9, '#' and '*' pass.
     */
    public static boolean isDtmfChar(int c) {
        return ('0' <= c && c <= '9') || c == '#' || c == '*';
    }

    @Override
    public void r(q0_2 loader) {
        MergedMediaPeriod period = (MergedMediaPeriod) target;
        // The period's callback receives the period itself, not the loader that finished.
        period.callback.r(period);
    }

    /**
     * pendingChildCount counts outstanding completions, and only the call that brings it to 0 or
     * below builds the track groups.
     */
    public void completeBatch() {
        MergedMediaPeriod period = (MergedMediaPeriod) target;
        // The counter is decremented before the test. With three children the count starts at 3,
        // so the first two calls leave 2 and 1 and return, and the third reaches 0 and builds.
        if (--period.pendingChildCount > 0) {
            return;
        }
        // The first pass sizes the array and the second fills it, so group indices follow the
        // order of the children.
        int totalTrackGroupCount = 0;
        for (ChildMediaPeriod child : period.children) {
            child.checkPrepared();
            // For example, children with 2 and 1 track groups give an array of 3, with the first
            // child's groups at indices 0 and 1 and the second child's at index 2.
            totalTrackGroupCount += child.trackGroups.a;
        }
        S0.Y_2[] trackGroups = new S0.Y_2[totalTrackGroupCount];
        int trackGroupCount = 0;
        for (ChildMediaPeriod child : period.children) {
            child.checkPrepared();
            int childTrackGroupCount = child.trackGroups.a;
            for (int j = 0; j < childTrackGroupCount; j++) {
                child.checkPrepared();
                trackGroups[trackGroupCount++] = child.trackGroups.a(j);
            }
        }
        // trackGroups must be set before the callback is told, because it receives the period itself.
        period.trackGroups = new z0_2(trackGroups);
        period.callback.onPrepared(period);
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 3, 4, 5 and 7 expect a Void result, and kind 6 expects K_2. Any other kind expects
        // an Integer, widened to long, and a different result type throws ClassCastException.
        switch (this.kind) {
            case 3:
                k0_2.b((Void) result, (H_2) target);
                return;
            case 4:
                k0_2.b((Void) result, (H_2) target);
                return;
            case 5:
                k0_2.b((Void) result, (H_2) target);
                return;
            case 6:
                k0_2.b((K_2) result, (H_2) target);
                return;
            case 7:
                k0_2.b((Void) result, (H_2) target);
                return;
            default:
                k0_2.b(((Integer) result).longValue(), (H_2) target);
                return;
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Kinds 5 and 6 and the default treat a B.n_2 error as success with a null value. Kinds 3,
        // 4 and 7 report every error through k0_2.a.
        switch (this.kind) {
            case 3:
                k0_2.a((H_2) this.target, error);
                return;
            case 4:
                k0_2.a((H_2) this.target, error);
                return;
            case 5:
                if (error instanceof B.n_2) {
                    k0_2.b(null, (H_2) target);
                } else {
                    k0_2.a((H_2) this.target, error);
                }
                return;
            case 6:
                if (error instanceof B.n_2) {
                    k0_2.b(null, (H_2) target);
                } else {
                    k0_2.a((H_2) this.target, error);
                }
                return;
            case 7:
                k0_2.a((H_2) this.target, error);
                return;
            default:
                if (error instanceof B.n_2) {
                    k0_2.b(null, (H_2) target);
                } else {
                    k0_2.a((H_2) this.target, error);
                }
                return;
        }
    }

    @Override
    public void onCancel(Object arguments) {
        // W is cleared before O() runs, so O() sees no event sink after cancellation.
        com.alibaba.fastjson2.h_2 listener = ((x_2) target).a;
        listener.W = null;
        listener.O();
    }

    /**
     * The event sink is stored before O() runs.
     */
    @Override
    public void onListen(Object arguments, c6.g_2 events) {
        // events is cast to c6.h_2, so any other c6.g_2 implementation fails here.
        c6.h_2 pcb = (c6.h_2) events;
        com.alibaba.fastjson2.h_2 listener = ((x_2) target).a;
        listener.W = pcb;
        listener.O();
    }
}
