/*
 * Android helpers that read the current Activity's app label and install a downloaded APK.
 * installApk copies the file into a PackageInstaller session, registers a receiver for the
 * session's status broadcast, then commits with a PendingIntent aimed at that receiver. When a
 * status carries a confirmation Intent, the receiver starts it so the user can approve the
 * install.
 */
package com.telvato.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.util.Log;

import com.telvato.sdk.TelvaToSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {

    private static final String TAG = "AppUtils";
    /**
     * The receiver's filter and the PendingIntent's Intent must use this same action, or the
     * status never reaches the receiver.
     */
    private static final String ACTION_INSTALL_STATUS = "com.telvato.sdk.INSTALL_STATUS";

    /**
     * The label of the current Activity's application.
     */
    public static String getApplicationName() {
        // Needs TelvaToSDK's current Activity to be set before the call.
        Activity context = TelvaToSDK.getContext();
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * Hands the APK to the system installer through a PackageInstaller session, since a file://
     * URI is refused to apps that target 24 and up. The installer's request for the user's
     * confirmation is started when its status arrives.
     */
    public static void installApk(Context context, String apkPath) {
        File apk = new File(apkPath);
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        try {
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                // The declared length lets the session size the write; the copy then moves 8 KB at
                // a time.
                try (InputStream in = new FileInputStream(apk);
                     OutputStream out = session.openWrite("package", 0, apk.length())) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    // fsync makes sure the bytes are on disk before commit seals the session.
                    session.fsync(out);
                }
                // Registered on the application context so it outlives the Activity; being not
                // exported, it only gets this app's own broadcasts.
                context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        // Statuses without EXTRA_INTENT carry no confirmation request and are
                        // ignored.
                        Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                        if (confirm != null) {
                            // NEW_TASK is needed because c is not an Activity context.
                            c.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                }, new IntentFilter(ACTION_INSTALL_STATUS), Context.RECEIVER_NOT_EXPORTED);
                // setPackage keeps the status broadcast inside this app.
                Intent status = new Intent(ACTION_INSTALL_STATUS).setPackage(context.getPackageName());
                // Using sessionId as the request code keeps each session's PendingIntent separate;
                // FLAG_MUTABLE lets the installer add its status extras.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, status,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                session.commit(pendingIntent.getIntentSender());
            }
        } catch (IOException e) {
            // A failure is only logged, so the caller gets no signal.
            Log.e(TAG, "installApk " + apkPath, e);
        }
    }
}
