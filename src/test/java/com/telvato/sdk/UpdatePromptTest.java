/*
 * Robolectric tests of the update flow that generalInvokeJson starts with index 1: a prompt
 * dialog, an APK download from a local JDK HttpServer, then installation through a
 * PackageInstaller session. Each test confirms the prompt through update and then waits for the
 * background download by polling and idling the main looper. It reads installer state from the
 * shadow PackageInstaller. Three paths are covered: install permission already granted, permission
 * obtained from the settings screen, and a failed download.
 */
package com.telvato.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInstaller;
import android.provider.Settings;

import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.sun.net.httpserver.HttpServer;
import com.telvato.SdkTestBase;
import com.telvato.wrapper.TelvaToUnityWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * generalInvokeJson(1, …): prompt, download from a server on 127.0.0.1, install.
 */
public class UpdatePromptTest extends SdkTestBase {

    /**
     * Body served for /game.apk; the cached file is compared with it byte for byte.
     */
    private static final byte[] APK = "served apk bytes".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private UnityPlayerActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which update reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        server.start();
        activity = startGame();
        // A null callback, since these tests only watch dialogs, toasts and sessions.
        TelvaToUnityWrapper.initialization(activity, null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void update(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The URL is URL-encoded inside the JSON, which matches how apkUrl is read.
        TelvaToUnityWrapper.generalInvokeJson(1, "{\"apkUrl\":\"" + URLEncoder.encode(url, "UTF-8") + "\"}");
        // Clicking OK on the prompt starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper so posted
        // results land.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private List<PackageInstaller.SessionInfo> sessions() {
        return activity.getPackageManager().getPackageInstaller().getAllSessions();
    }

    private boolean committed(int sessionId) throws Exception {
        PackageInstaller.Session session = activity.getPackageManager().getPackageInstaller().openSession(sessionId);
        Object shadow = Shadow.extract(session);
        // A non-null statusReceiver on the shadow session is taken as proof that commit was
        // called.
        Field receiver = shadow.getClass().getDeclaredField("statusReceiver");
        receiver.setAccessible(true);
        return receiver.get(shadow) != null;
    }

    @Test
    public void downloadsAndInstallsWithInstallPermission() throws Exception {
        // With install permission granted, the download goes straight into a session.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        update("/game.apk");
        await(() -> !sessions().isEmpty());
        // The APK is saved in the cache directory as <package>.apk.
        File apk = new File(activity.getCacheDir(), activity.getPackageName() + ".apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        assertTrue(committed(sessions().get(0).getSessionId()));
    }

    @Test
    public void asksForTheSettingsScreenThenInstallsOnReturn() throws Exception {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        update("/game.apk");
        Dialog download = ShadowDialog.getLatestDialog();
        // When a different dialog becomes the latest, the download has finished and the
        // install-sources prompt is showing.
        await(() -> ShadowDialog.getLatestDialog() != download);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // 10086 is the request code the settings result comes back with.
        assertEquals(10086, settings.requestCode);
        // Nothing is installed while the permission is missing.
        assertTrue(sessions().isEmpty());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // Returning from settings with the permission now granted starts the install straight
        // away.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(1, sessions().size());
    }

    @Test
    public void aMissingFileShowsAToastAndInstallsNothing() throws Exception {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        update("/missing.apk");
        // The JDK server answers 404 for an unknown path, which leads to the failure toast and a
        // dismissed download dialog.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(sessions().isEmpty());
    }
}
