/*
 * Stand-in for the 568Play client SDK's Application (a sign-in and billing service that can't be
 * had here). onCreate caches a FlutterEngine as "568PLAY_ENGINE" whose Dart side answers on the
 * main thread: doOpenSDK signs in with a fresh random token and closes the window, doPurchase
 * answers unpaid (state 0) unless a test has called setPurchasesPaid(true), doLogout logs out.
 */
package com.prinovo.clientsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

public abstract class PlayApplication extends Application {

    private static boolean purchasesPaid = false;

    /**
     * For tests only: whether the billing stand-in answers purchases as paid.
     */
    public static void setPurchasesPaid(boolean paid) {
        purchasesPaid = paid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FlutterEngineCache.getInstance().put("568PLAY_ENGINE", new FlutterEngine(new DartExecutor(new DartSide())));
    }

    public abstract void onLoggedIn(String token);

    public abstract void onLoggedOut();

    public abstract void onUserPurchased(String extra);

    public abstract void onWindowClosed(Boolean isCloseByLoginSuccess);

    public abstract void backtoMainActivity();

    private class DartSide implements BinaryMessenger {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void send(String channel, List<Object> args, BinaryReply callback) {
            mainHandler.post(() -> {
                switch (channel) {
                    case "doOpenSDK":
                        onLoggedIn(UUID.randomUUID().toString());
                        onWindowClosed(true);
                        backtoMainActivity();
                        break;
                    case "doPurchase":
                        onUserPurchased("{\"state\":" + (purchasesPaid ? 1 : 0) + "}");
                        onWindowClosed(false);
                        backtoMainActivity();
                        break;
                    case "doLogout":
                        onLoggedOut();
                        break;
                    default:
                        callback.reply(false);
                        return;
                }
                callback.reply(true);
            });
        }
    }
}
