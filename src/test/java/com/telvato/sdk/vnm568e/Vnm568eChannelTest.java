/*
 * Robolectric tests of the vnm568e channel through TelvaToUnityWrapper, with Play568Application as
 * the running Application. Tests call the wrapper as the game does. They then either drive the
 * application's callbacks (onLoggedIn, onWindowClosed, onUserPurchased) or idle the main looper so
 * the 568Play window answers. Every answer is recorded as a string in answers. recordPurchases
 * swaps the cached Flutter engine for one whose messenger logs doPurchase arguments before passing
 * every message on, so the values sent to the Dart side can be checked.
 */
package com.telvato.sdk.vnm568e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prinovo.clientsdk.PlayApplication;
import com.qingame.deify1v.qin.UnityPlayerActivity;
import com.telvato.SdkTestBase;
import com.telvato.sdk.TelvaToSDK;
import com.telvato.utils.GameUtils;
import com.telvato.vo.OrderVo;
import com.telvato.wrapper.TelvaToUnityWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Sign-in, logout and pay through TelvaToUnityWrapper as the game calls it, answered through
 * Play568Application as Android makes it.
 */
public class Vnm568eChannelTest extends SdkTestBase {

    /**
     * Callback answers as "kind code …", in arrival order.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * Argument list of each doPurchase message, in order.
     */
    private final List<List<Object>> purchases = new ArrayList<>();

    private UnityPlayerActivity initialise() {
        UnityPlayerActivity activity = startGame();
        TelvaToUnityWrapper.initialization(activity, (code, message) -> answers.add("init " + code + " " + message));
        return activity;
    }

    private void login() {
        TelvaToUnityWrapper.login((code, platUid, message) -> answers.add("login " + code + " " + platUid + " " + message));
    }

    private void pay(String query) throws Exception {
        // Reset so the isFastDoubleClick throttle never refuses a pay made through this helper.
        setStatic(GameUtils.class, "lastClickTime", 0L);
        TelvaToUnityWrapper.pay(query, (code, message) -> answers.add("pay " + code + " " + message));
        // Runs the posted window answer before the caller asserts.
        idle();
    }

    /** Records what reaches the 568Play Dart side, then hands it on. */
    private void recordPurchases() {
        // The original messenger is kept so recorded messages still get real replies.
        BinaryMessenger dartSide = FlutterEngineCache.getInstance().get("568PLAY_ENGINE").getDartExecutor().getBinaryMessenger();
        // Put under the same cache key, so the SDK's next lookup finds this engine.
        FlutterEngineCache.getInstance().put("568PLAY_ENGINE", new FlutterEngine(new DartExecutor((channel, args, reply) -> {
            if (channel.equals("doPurchase")) {
                purchases.add(args);
            }
            dartSide.send(channel, args, reply);
        })));
    }

    @Test
    public void signInAnswersLoginThenInitAndAnEarlyTokenIsHandedOnce() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Play568Application);
        initialise();
        // Signed in before the game asked: login hands that token at once, without a window.
        ((Play568Application) RuntimeEnvironment.getApplication()).onLoggedIn("early");
        login();
        // The two spaces mean platUid is empty and the token arrives as the message.
        assertEquals(List.of("login 0  early"), answers);
        idle();
        // Idling adds nothing, since the early token answered the only pending login.
        assertEquals(1, answers.size());

        login();
        idle();
        // This login opens the window; idling brings its token and then an init answer.
        assertEquals(3, answers.size());
        // Stripping the "login 0  " prefix leaves the message, which is the fresh token.
        String token = answers.get(1).substring("login 0  ".length());
        assertFalse(token.isEmpty());
        assertNotEquals("early", token);
        assertEquals("init 0 ", answers.get(2));
        // After sign-in the application brings the game Activity back with CLEAR_TOP.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A repeated initialization answers at once with code 0.
        TelvaToUnityWrapper.initialization(TelvaToSDK.getContext(), (code, message) -> answers.add("again " + code + " " + message));
        assertEquals("again 0 ", answers.get(3));
        // A token that the login callback took is not handed again: the window opens once more.
        login();
        assertEquals(4, answers.size());
        idle();
        assertNotEquals(answers.get(1), answers.get(4));
    }

    @Test
    public void windowClosedWithoutSignInAndLogout() {
        initialise();
        login();
        ((Play568Application) RuntimeEnvironment.getApplication()).onWindowClosed(false);
        // Closing the window without signing in answers login with code 2 and empty values.
        assertEquals(List.of("login 2  "), answers);
        TelvaToUnityWrapper.logout();
        idle();
        // Logout also reports through the login callback, with code 4.
        assertEquals("login 4  ", answers.get(answers.size() - 1));
    }

    @Test
    public void payAnswersUnpaidThenPaidWithProductCodePriceAndExtra() throws Exception {
        initialise();
        recordPurchases();
        TelvaToUnityWrapper.setChannelStatistics("{\"gameAppId\":1001,\"zoneId\":7}");
        pay("itemId=101&itemUnitPrice=6.0&itemCount=3&orderId=order-1");
        // While purchases are unpaid, which is the default SdkTestBase sets, pay answers code 1
        // with the order id.
        assertEquals(List.of("pay 1 order-1"), answers);
        // The product code is "pack_" plus itemId, and the amount is itemUnitPrice × itemCount
        // (6.0 × 3 = 18.0). Then comes zoneId, then gameAppId and orderId joined by "###".
        assertEquals(List.of("pack_101", "18.0", "7", "1001###order-1"), purchases.get(0));

        PlayApplication.setPurchasesPaid(true);
        // A missing itemCount counts as 1 (2 gives 2.0), and a group in custom replaces itemId in
        // the product code.
        pay("itemId=101&itemUnitPrice=2&orderId=order-2&custom={\"group\":\"g9\"}");
        assertEquals("pay 0 order-2", answers.get(1));
        assertEquals(List.of("pack_g9", "2.0", "7", "1001###order-2"), purchases.get(1));
    }

    @Test
    public void quickSecondPayAndPayWithoutItemIdReachNoPurchase() throws Exception {
        initialise();
        recordPurchases();
        TelvaToUnityWrapper.setChannelStatistics("{\"gameAppId\":1,\"zoneId\":2}");
        pay("itemId=101&orderId=a");
        // Sent without resetting lastClickTime, inside the throttle window, so it gets no answer
        // at all.
        TelvaToUnityWrapper.pay("itemId=101&orderId=b", (code, message) -> answers.add("pay " + code + " " + message));
        idle();
        assertEquals(List.of("pay 1 a"), answers);

        // Without itemId the pay is refused with a toast and produces neither a purchase nor an
        // answer.
        pay("itemName=Gems&orderId=c");
        assertEquals("Payment parameter error", ShadowToast.getTextOfLatestToast());
        assertEquals(1, purchases.size());
        assertEquals(1, answers.size());
    }

    @Test
    public void mapPayHandsBackTheOrderAndABadExtraFails() throws Exception {
        initialise();
        TelvaToUnityWrapper.setChannelStatistics("{\"gameAppId\":1,\"zoneId\":2}");
        List<Object[]> orders = new ArrayList<>();
        Map<String, String> order = new HashMap<>();
        order.put("itemId", "101");
        order.put("itemUnitPrice", "2.5");
        order.put("itemCount", "4");
        // The Map pay without an orderId generates a 36-character one, and 2.5 × 4 gives the
        // amount 10.0.
        TelvaToSDK.instance().pay(order, (code, vo) -> orders.add(new Object[]{code, vo}));
        idle();
        OrderVo vo = (OrderVo) orders.get(0)[1];
        assertEquals(1, orders.get(0)[0]);
        assertEquals(10.0f, vo.getOrderAmount(), 0.001f);
        assertEquals(36, vo.getOrderId().length());

        setStatic(GameUtils.class, "lastClickTime", 0L);
        order.put("orderId", "given");
        // An onUserPurchased payload that is not JSON makes this pending pay answer 1, with the
        // order id it was given.
        TelvaToSDK.instance().pay(order, (code, given) -> orders.add(new Object[]{code, given}));
        ((Play568Application) RuntimeEnvironment.getApplication()).onUserPurchased("not json");
        assertEquals(1, orders.get(1)[0]);
        assertEquals("given", ((OrderVo) orders.get(1)[1]).getOrderId());
    }
}
