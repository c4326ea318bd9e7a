/*
 * Calls TelvaToUnityWrapper's static methods the way the Unity game does, first with no SDK and
 * then after initialization through a started game activity. Checks cover query results, the
 * clipboard, parsed extra data, logging, reflective CallMethod dispatch, URL decoding in
 * generalInvokeJson, the exit dialog and the permission request path. Many setter calls are
 * checked only for not throwing or finishing the activity.
 */
package com.telvato.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.SdkTestBase;
import com.telvato.sdk.TelvaToSDK;
import com.telvato.vo.GeneralInvokeVo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Unity bridge's queries and small calls, as the game makes them.
 */
public class UnityBridgeTest extends SdkTestBase {

    /**
     * Starts the game activity and initializes the wrapper with a null second argument; tests that
     * need a ready SDK begin here.
     */
    private UnityPlayerActivity initialise() {
        UnityPlayerActivity activity = startGame();
        TelvaToUnityWrapper.initialization(activity, null);
        return activity;
    }

    @Test
    public void queriesBeforeAndAfterInitialization() {
        // With no initialization, string queries give "", the age gives -1 and isLogin gives
        // false.
        assertEquals("", TelvaToUnityWrapper.getChannelType());
        assertEquals("", TelvaToUnityWrapper.getPlatUid());
        assertEquals("", TelvaToUnityWrapper.getApplicationName());
        assertEquals(-1, TelvaToUnityWrapper.getChannelAge());
        assertFalse(TelvaToUnityWrapper.isLogin());

        initialise();
        assertEquals("vnm568e", TelvaToUnityWrapper.getChannelType());
        // After initialization the identity stays empty and the age stays -1; the other queries
        // return the test build's values.
        assertEquals("", TelvaToUnityWrapper.getChannelIdentity());
        assertEquals(-1, TelvaToUnityWrapper.getChannelAge());
        assertEquals("com.telvato.sdk", TelvaToUnityWrapper.getPackageName());
        assertEquals("TelvaTo Game", TelvaToUnityWrapper.getApplicationName());
        assertEquals(1, TelvaToUnityWrapper.getQinyouSdkVersion());
        // -1 and 0 match PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED, so the state
        // follows the grant made just below.
        assertEquals(-1, TelvaToUnityWrapper.getPermissionState(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, TelvaToUnityWrapper.getPermissionState(Manifest.permission.CAMERA));
    }

    @Test
    public void clipboardExtDataLogAndHooks() throws Exception {
        UnityPlayerActivity activity = initialise();
        TelvaToUnityWrapper.copyToClipboard("gift-code");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text lands as the first item of the primary clip.
        assertEquals("gift-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The ampersand-joined pairs are split into a map, so "server=3&role=Hero" gives
        // {server=3, role=Hero}, with values kept as strings.
        TelvaToUnityWrapper.setExtData("server=3&role=Hero");
        // _extData is private, so it is read by reflection from the SDK instance.
        Field field = TelvaToSDK.instance().getClass().getDeclaredField("_extData");
        field.setAccessible(true);
        assertEquals(Map.of("server", "3", "role", "Hero"), field.get(TelvaToSDK.instance()));

        TelvaToUnityWrapper.log("hello log");
        // Log lines go under the "TelvaToSDK" tag with some prefix before ":", so only the ending
        // is matched.
        assertTrue(ShadowLog.getLogsForTag("TelvaToSDK").stream().anyMatch(l -> l.msg.endsWith(":hello log")));

        // These calls are checked only for not throwing and not finishing the game activity.
        TelvaToUnityWrapper.checkServer(1);
        TelvaToUnityWrapper.openUserCenter();
        TelvaToUnityWrapper.setAccount("id", "name", "1");
        TelvaToUnityWrapper.setChannelData("k", "v");
        TelvaToUnityWrapper.setCreateRole("1", "Hero", "3");
        TelvaToUnityWrapper.setLang("zh");
        TelvaToUnityWrapper.setRoleLevel(9);
        TelvaToUnityWrapper.setRoleName("Hero");
        TelvaToUnityWrapper.requestInitPermission(Manifest.permission.INTERNET);
        TelvaToUnityWrapper.generalInvoke(2);
        TelvaToUnityWrapper.login("tag", null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callMethodReachesADeclaredMethod() {
        initialise();
        List<Integer> codes = new ArrayList<>();
        TelvaToUnityWrapper.login((code, platUid, message) -> codes.add(code));
        idle();
        // CallMethod with just a name invokes the no-argument method onLoggedOut, which reports
        // code 4. The typed form invokes onWindowClosed(Boolean) with false, which adds no code,
        // so codes ends as [0, 4].
        TelvaToUnityWrapper.CallMethod("onLoggedOut");
        TelvaToUnityWrapper.CallMethod("onWindowClosed", Boolean.class, new Object[]{false});
        assertEquals(List.of(0, 4), codes);
    }

    @Test
    public void generalInvokeJsonDecodesTheApkUrl() {
        List<String> urls = new ArrayList<>();
        TelvaToSDK sdk = new TelvaToSDK() {
            @Override
            public void showNewVersion(String url) {
                urls.add(url);
            }
        };
        sdk.generalInvokeJson(1, "{\"apkUrl\":\"http%3A%2F%2Fhost%2Fa%20b.apk\"}");
        // Type 2 with an empty GeneralInvokeVo never calls showNewVersion, leaving one URL.
        sdk.generalInvokeJson(2, new GeneralInvokeVo());
        assertEquals(List.of("http://host/a b.apk"), urls);
    }

    @Test
    public void exitShowsItsDialog() {
        initialise();
        TelvaToUnityWrapper.exit();
        // The exit call raises an AlertDialog asking whether to leave the game.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit the game?", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void requestPermissionAsksOrToastsAfterARefusal() {
        UnityPlayerActivity activity = initialise();
        TelvaToUnityWrapper.requestPermission(Manifest.permission.CAMERA, "相机");
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request code is taken from the recorded request so the denial below returns through
        // the game activity's permission-result path.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // -1 is a denial; the SDK then logs under "GameUtils" a message naming the permission.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(ShadowLog.getLogsForTag("GameUtils").stream().anyMatch(l -> l.msg.contains(Manifest.permission.CAMERA)));

        // With the rationale flag set, as after an earlier refusal, the one-argument request ends
        // with a toast saying the permission is missing and can be turned on in app management.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        TelvaToUnityWrapper.requestPermission(Manifest.permission.CAMERA);
        assertEquals("缺少权限,可前往应用管理开启", ShadowToast.getTextOfLatestToast());
    }
}
