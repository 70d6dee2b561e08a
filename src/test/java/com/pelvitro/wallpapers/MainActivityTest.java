/*
 * Drives MainActivity through its Flutter channel as the Dart side would, by way of
 * StartExample.call, and reads the effects back from Robolectric's wallpaper and broadcast
 * shadows. Each test starts from an activity newly launched by the @Before method.
 */
package com.pelvitro.wallpapers;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static com.pelvitro.wallpapers.StartExample.call;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWallpaperManager;

import version.NullPointerFailure;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = StartExample.launch();
    }

    @Test
    public void startsFromTheManifestAndAnswersOtherMethodsNotImplemented() {
        assertEquals("com.pelvitro.wallpapers", activity.getPackageName());
        // A method name the handler does not know comes back as a not-implemented reply rather
        // than as an error.
        assertEquals("not implemented", call(activity, "onShare", Map.of()));
    }

    @Test
    public void onSetSetsTheTargetsOfAPositiveModeOrElseBothAndFailsOnAMissingFile() throws Exception {
        // onSet takes its path relative to the cache directory, so a 4x2 PNG is written there
        // first, as Dart does before calling it.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "wall.png"))) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        assertEquals("success true", call(activity, "onSet", Map.of("geek_wall_path", "wall.png", "geek_wall_mode", 1)));
        assertNotNull(wallpapers.getBitmap(FLAG_SYSTEM));
        // Mode 1 reaches only the home screen, so the lock screen still has no bitmap.
        assertNull(wallpapers.getBitmap(FLAG_LOCK));
        // Counts this process's open descriptors before the next onSet, so the check after it
        // shows that the call leaves no file open.
        int open = new File("/proc/self/fd").list().length;
        assertEquals("success true", call(activity, "onSet", Map.of("geek_wall_path", "wall.png", "geek_wall_mode", 0)));
        assertFalse(new File("/proc/self/fd").list().length > open);
        // Mode 0 is not positive, so it sets both screens.
        assertNotNull(wallpapers.getBitmap(FLAG_LOCK));
        // A missing file gives an error reply, not an exception, with code "onSet err" and message
        // "Error".
        assertEquals("error onSet err: Error", call(activity, "onSet", Map.of("geek_wall_path", "gone.png", "geek_wall_mode", 3)));
    }

    @Test
    public void onSaveBroadcastsTheScanOfThePathAsGiven() {
        assertEquals("success true", call(activity, "onSave", Map.of("geek_wall_path", "/sdcard/wall.png")));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file:///sdcard/wall.png", scan.getDataString());
    }

    @Test
    public void aMissingArgumentThrowsNullPointerFailure() {
        // Without a path or a mode the handler throws instead of replying, and the exception comes
        // straight out of call.
        assertThrows(NullPointerFailure.class, () -> call(activity, "onSet", Map.of("geek_wall_mode", 1)));
        assertThrows(NullPointerFailure.class, () -> call(activity, "onSet", Map.of("geek_wall_path", "wall.png")));
        assertThrows(NullPointerFailure.class, () -> call(activity, "onSave", Map.of()));
    }
}
