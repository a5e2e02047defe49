// Stand-in for the profile installer's broadcast receiver. The ART profile writer it would start can't run off a
// device, so a broadcast does nothing; its result code is set through the diagnostics callback.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
