/*
 * Provides launch and call, which the other tests use, and a start method that is run by hand with
 * system properties. launch finds the launcher activity from the manifest and runs it through
 * Robolectric's setup. The engine is made and configureFlutterEngine runs during that setup's
 * onCreate. call then sends on that engine's messenger, so it needs an activity that came from
 * launch.
 */
package com.pelvitro.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;

// The start, not a test: launches the app, copies -Dimage to the cache as -Dpath, as Dart does
// before onSet, sends the call -Dmethod and prints the reply and what the device shows.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        String path = System.getProperty("path");
        String image = System.getProperty("image");
        // -Dimage needs -Dpath, since File throws on a null child name, and Files.copy fails if
        // that cache file already exists.
        if (image != null) Files.copy(new File(image).toPath(), new File(activity.getCacheDir(), path).toPath());
        Map<String, Object> arguments = new HashMap<>();
        // Absent properties leave their arguments out, so the handler sees them as missing.
        if (path != null) arguments.put("geek_wall_path", path);
        String mode = System.getProperty("mode");
        // A mode that is not a whole number throws NumberFormatException here.
        if (mode != null) arguments.put("geek_wall_mode", Integer.valueOf(mode));
        System.out.println("reply: " + call(activity, System.getProperty("method"), arguments));
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        System.out.println("home screen: " + size(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));
        System.out.println("lock screen: " + size(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            System.out.println("broadcast: " + intent.getAction() + " " + intent.getData());
        }
    }

    private static String size(Bitmap bitmap) {
        // A 4x2 bitmap prints as "4x2", and no bitmap prints as "none".
        return bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    // Launches the manifest's launcher activity, as Android does
    static MainActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelvitro.wallpapers");
        // The cast to MainActivity below holds only when the manifest's launcher is MainActivity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the engine exists before
        // any call.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    // Sends a call from the Dart side on the app's channel and returns the reply as text
    static String call(MainActivity activity, String method, Map<String, Object> arguments) {
        StringBuilder reply = new StringBuilder();
        // The messenger runs the handler on this thread, so reply holds the answer by the time it
        // is returned. A handler that never answers gives an empty string, and its exceptions pass
        // through to the caller.
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send("pelvitro.com/ch", new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) { reply.append("success ").append(result); }
            // Error details are dropped; only the code and the message are kept.
            public void error(String errorCode, String errorMessage, Object errorDetails) { reply.append("error " + errorCode + ": " + errorMessage); }
            public void notImplemented() { reply.append("not implemented"); }
        });
        return reply.toString();
    }
}
