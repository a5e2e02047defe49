// Stand-in for the app-icon badge library (not served): it sends the generic badge broadcast to the launcher, or throws b_2
// when the app has no launch entry or no receiver takes the broadcast.
package a7;

import android.content.Context;
import android.content.Intent;

public final class c_2 {
    private c_2() {
    }

    public static void a(Context context, int count) throws b_2 {
        String packageName = context.getPackageName();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            throw new b_2("unable to find launch intent for package " + packageName);
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
            throw new b_2("unable to resolve intent: " + intent);
        }
        context.sendBroadcast(intent);
    }
}
