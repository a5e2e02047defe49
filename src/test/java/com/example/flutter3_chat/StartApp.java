/*
 * Replays a file of Dart calls against a live MainActivity. Each line is either "channel method
 * json-args" or "screenshot". Lines starting with # and lines with only one field are skipped.
 * Every call is sent through the activity's messenger, the main looper is pumped until a reply
 * arrives, and the line is printed with that reply. The file path comes from the calls property
 * and defaults to start-calls.txt.
 */
package com.example.flutter3_chat;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONReader;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric and hands it the calls of a file, printing replies and what the app sends to Dart. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // -Dnotification=PAYLOAD starts the app as a notification tap carrying that payload.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(com.xiaoheishe.vendorpush.VendorPushFacade.EXTRA_NOTIFICATION_PAYLOAD, System.getProperty("notification"));
        MainActivity app = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Robolectric's device has no android_id; a real one always has.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "robolectric-device");
        // Handlers on every channel print each message the app sends back to Dart.
        for (String channel : MainActivity.CHANNELS) {
            app.messenger.setDartHandler(channel, (m, r) -> System.out.println("to Dart: " + channel + " " + ((c6.o_2) m).a + " " + JSON.toJSONString(((c6.o_2) m).b)));
        }
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "start-calls.txt")))) {
            // Splitting into at most three fields lets the JSON arguments contain spaces. A blank
            // line gives one empty field and is skipped below.
            String[] call = line.trim().split("\\s+", 3);
            Object[] reply = {"(no reply)"};
            if (call[0].equals("screenshot")) {
                callInstanceMethod(getField(getField(app, "mScreenCaptureCallbackHandler"), "mObserver"), "onScreenCaptured");
                reply[0] = "taken";
            } else if (call.length > 1 && !call[0].startsWith("#")) {
                // UseNativeObject makes fastjson2 return plain HashMap and ArrayList values
                // instead of JSONObject and JSONArray.
                Object args = call.length > 2 ? JSON.parse(call[2], JSONReader.Feature.UseNativeObject) : null;
                app.messenger.dartSend(call[0], new c6.o_2(call[1], args), r -> reply[0] = JSON.toJSONString(r));
            } else {
                continue;
            }
            // The first round idles without waiting, and later rounds park 20 ms each, up to about
            // 2 s. A screenshot's reply is already set, so it gets just one idle, which delivers
            // what the capture posts.
            for (int i = 0; i < 100 && (i == 0 || reply[0].equals("(no reply)")); i++) {
                LockSupport.parkNanos(i == 0 ? 0 : 20_000_000L);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(line + "  ->  " + reply[0]);
        }
    }
}
