/*
 * Robolectric tests of TelvaToSDK's base behaviour. They cover how getSDK picks a channel from a
 * class name or from the game Activity, how BuglyBase handles a channel file with no class name,
 * how the string and multi-argument pay overloads reduce to the Map pay, and the JSON list and
 * overlay-permission helpers. RecordingSdk overrides only the Map pay, so what the other overloads
 * forward can be inspected.
 */
package com.telvato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Process;
import android.provider.Settings;

import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.ExtendHeader.BuglyBase;
import com.telvato.SdkTestBase;
import com.telvato.callback.CallbackListener;
import com.telvato.sdk.vnm568e.TelvaToSDKVnm568e;
import com.telvato.vo.OrderVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * TelvaToSDK: getSDK, the pay overloads, JSON lists, the overlay permission; BuglyBase.CreateBugly.
 */
public class BaseSdkTest extends SdkTestBase {

    /** Records what the Map pay receives and answers with its order id. */
    private static class RecordingSdk extends TelvaToSDK {
        /**
         * One entry per Map pay call, in call order.
         */
        final List<Map<String, String>> orders = new ArrayList<>();

        @Override
        public void pay(Map<String, String> params, CallbackListener<OrderVo> callBack) {
            orders.add(params);
            // Answers at once with code 0 and the params' orderId, so the overload callbacks can
            // be checked without idling.
            callBack.callback(0, new OrderVo(params.get("orderId"), 1f));
        }
    }

    @Test
    public void getSdkByClassNameOrActivity() throws Exception {
        // An unknown class name and an argument that is neither String nor Activity both give null
        // rather than throwing.
        assertNull(TelvaToSDK.getSDK("no.such.ChannelSdk"));
        assertNull(TelvaToSDK.getSDK(42));
        assertTrue(TelvaToSDK.getSDK(TelvaToSDKVnm568e.class.getName()) instanceof TelvaToSDKVnm568e);
        assertSame(TelvaToSDK.instance(), TelvaToSDK.getInstance());

        // Cleared so that starting the Activity below chooses the channel on its own.
        setStatic(TelvaToSDK.class, "_instance", null);
        UnityPlayerActivity activity = startGame();
        TelvaToSDK sdk = TelvaToSDK.instance();
        assertTrue(sdk instanceof TelvaToSDKVnm568e);
        assertEquals("vnm568e", sdk.getChannelType());
        assertEquals("", sdk.getNotifyurl());
        BuglyBase bugly = BuglyBase.instance();
        assertNotNull(bugly);
        // getSDK with an Activity returns the existing singleton, and BuglyBase is not recreated.
        assertSame(sdk, TelvaToSDK.getSDK(activity));
        assertSame(bugly, BuglyBase.instance());
    }

    /** A game whose channel.properties names no bugly.class. */
    public static class NoBuglyClassGame extends Activity {
        /**
         * Static so the test can supply it before Robolectric builds the Activity.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @Test
    public void buglyWithoutAClassNameAsksForTheSetting() throws Exception {
        // A zip holding assets/channel.properties serves as an asset path, giving the Activity a
        // channel file with bugly.id but no class name.
        File apk = File.createTempFile("channel", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/channel.properties"));
            zip.write("bugly.id=vnm568e\n".getBytes(StandardCharsets.UTF_8));
        }
        NoBuglyClassGame.assets = new AssetManager();
        NoBuglyClassGame.assets.addAssetPath(apk.getPath());
        // Without a class name, CreateBugly leaves instance() null and shows the error toast
        // checked below.
        BuglyBase.CreateBugly(Robolectric.buildActivity(NoBuglyClassGame.class).setup().get());
        assertNull(BuglyBase.instance());
        assertEquals("BuglyHeader 错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payOverloadsEndInTheMapPay() {
        RecordingSdk sdk = new RecordingSdk();
        List<String> answers = new ArrayList<>();
        // The string overload splits the query and forwards the map; the callback receives the
        // order id from the OrderVo.
        sdk.pay("itemId=7&itemCount=2&orderId=o-1", (code, orderId) -> answers.add(code + " " + orderId));
        assertEquals(Map.of("itemId", "7", "itemCount", "2", "orderId", "o-1"), sdk.orders.get(0));
        assertEquals(List.of("0 o-1"), answers);

        // The long overload builds the map itself. With a blank first argument, the order id comes
        // back 36 characters long, the length of a UUID's string form.
        sdk.pay(" ", "r1", "Hero", "7", "Gems", "6.0", 3, "{}", (code, order) -> { });
        Map<String, String> order = sdk.orders.get(1);
        assertEquals(36, order.get("orderId").length());
        // The int count 3 reaches the map as "3"; price and name pass through as given.
        assertEquals("3", order.get("itemCount"));
        assertEquals("6.0", order.get("itemUnitPrice"));
        assertEquals("Gems", order.get("itemName"));
    }

    @Test
    public void jsonListAndOverlayPermission() {
        HashMap<String, String> row = new HashMap<>();
        row.put("a", "1");
        ArrayList<HashMap> rows = new ArrayList<>();
        rows.add(row);
        // Each HashMap becomes one JSON object inside a single array.
        assertEquals("[{\"a\":\"1\"}]", new TelvaToSDK().getJsonByArrayList(rows));

        UnityPlayerActivity activity = startGame();
        TelvaToSDK sdk = TelvaToSDK.instance();
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // checkFloatPermission follows Settings.canDrawOverlays. While that is off, ERRORED and
        // IGNORED app-op modes both give false; turning it on gives true even though the mode is
        // still IGNORED.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(sdk.checkFloatPermission(activity));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(sdk.checkFloatPermission(activity));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(sdk.checkFloatPermission(activity));

        // Opens the overlay settings screen for a result and passes the given request code
        // through.
        sdk.requestFloatPermission(activity, 5);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(5, request.requestCode);
    }
}
