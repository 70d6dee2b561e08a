/*
 * Connects a Flutter method channel to Android's wallpaper and media-scanner services.
 * configureFlutterEngine registers plugins and then handles calls on "pelvitro.com/ch". A call
 * named "onSet" goes to setWallpaper, "onSave" goes to scanMediaFile, and any other name gets
 * notImplemented. Both helpers catch their own exceptions and return false, which the handler
 * turns into a channel error. A missing argument instead throws from inside the handler through
 * Intrinsics.throwNpe.
 */
package com.pelvitro.wallpapers;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import intrinsics.Intrinsics;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;
import java.io.FileInputStream;

public final class MainActivity extends FlutterActivity {
    public final String channelName = "pelvitro.com/ch";

    /**
     * Broadcasts a scan request for the file at path, used exactly as given; true means the
     * broadcast was sent, not that scanning finished.
     */
    public final boolean scanMediaFile(String path) {
        try {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean setWallpaper(String path, int mode) {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(this);
            // The path is resolved under the cache directory, so "w/a.jpg" is read from the cache
            // directory's "w/a.jpg".
            File file = new File(getApplicationContext().getCacheDir(), path);
            // try-with-resources closes the stream once setStream returns or throws.
            try (FileInputStream fis = new FileInputStream(file)) {
                // The flags overload needs API 24 (N); a mode of 0 or below keeps that overload's
                // default target.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A positive mode is passed on as the wallpaper target flags
                    if (mode > 0) {
                        wm.setStream(fis, null, true, mode);
                    } else {
                        wm.setStream(fis, null, true);
                    }
                } else {
                    // Before N only this overload exists, so mode is ignored.
                    wm.setStream(fis);
                }
            }
            return true;
        } catch (Exception e) {
            // A missing file, an I/O failure or a refused wallpaper change all end here as false.
            return false;
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Intrinsics.checkParameterNotNull(flutterEngine, "flutterEngine");
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        DartExecutor dartExecutor = flutterEngine.getDartExecutor();
        Intrinsics.checkNotNull(dartExecutor, "flutterEngine.dartExecutor");
        // Every call is answered exactly once, through success, error or notImplemented.
        new MethodChannel(dartExecutor.getBinaryMessenger(), channelName).setMethodCallHandler((call, result) -> {
            Intrinsics.checkParameterNotNull(call, "call");
            Intrinsics.checkParameterNotNull(result, "result");
            String method = call.method;
            if ("onSet".equals(method)) {
                String path = call.argument("geek_wall_path");
                if (path == null) {
                    Intrinsics.throwNpe();
                    // Unreachable, because throwNpe always throws; it only ends the branch for the
                    // compiler.
                    throw null;
                }
                // Read as Number so the integer can arrive as Integer or Long; intValue narrows
                // it.
                Number mode = call.argument("geek_wall_mode");
                if (mode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (setWallpaper(path, mode.intValue())) result.success(true); else result.error("onSet err", "Error", null);
            } else if ("onSave".equals(method)) {
                String path = call.argument("geek_wall_path");
                if (path == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (scanMediaFile(path)) result.success(true); else result.error("onSave err", "Error", null);
            } else {
                result.notImplemented();
            }
        });
    }
}
