/*
 * Connects the game-side TelvaToSDK hooks to the platform client SDK. Game calls (initialization,
 * login, pay, logout) store their callbacks and open SDK windows through UserApi. The platform's
 * events, relayed by Play568Application, return through onLoggedIn, onLoggedOut, onUserPurchased
 * and onWindowClosed and fire those stored callbacks. _openState records which window was opened
 * last, so a window closed without login success can be reported as a cancelled login; each event
 * resets it to Empty. Callback codes used here are 0 success, 1 payment failure, 2 login window
 * closed and 4 logged out.
 */
package com.telvato.sdk.vnm568e;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.telvato.callback.CallbackListener;
import com.telvato.sdk.TelvaToSDK;
import com.telvato.utils.GameUtils;
import com.telvato.utils.ToastUtil;
import com.telvato.vo.ChannelStatisticsVo;
import com.telvato.vo.OrderVo;
import com.prinovo.clientsdk.UserApi;

import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONObject;

public class TelvaToSDKVnm568e extends TelvaToSDK
{
    private static final String TAG = "GameTreesSDKVnm568e";
    // 初始化监听
    private CallbackListener<String> _initCallback;
    // 登录监听
    private CallbackListener<String> _loginCallback;
    // 充值监听
    private CallbackListener<OrderVo> _paymentCallback;

    /**
     * Parameters parsed from the string passed to setExtData.
     */
    private Map<String, String> _extData;

    /**
     * Order built by the latest pay call; onUserPurchased hands this same object to the payment
     * callback.
     */
    private OrderVo _orderVo;

    /**
     * Read by pay for zoneId and gameAppId, so it must be set before any purchase.
     */
    private ChannelStatisticsVo _statisticsVo;

    // 当前打开的SDK窗口类型
    private OpenState _openState = OpenState.Empty;
    /**
     * Token that arrived while no login callback was stored; the next login() consumes it.
     */
    private String _loginToken;

    private TelvaToSDKVnm568e()
    {
    }

    /**
     * Lazily fills the inherited _instance field. The cast throws ClassCastException if another
     * TelvaToSDK subclass set that field first.
     */
    public static TelvaToSDKVnm568e getInstance()
    {
        if (_instance == null)
        {
            _instance = new TelvaToSDKVnm568e();
        }
        return (TelvaToSDKVnm568e) _instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Any exception from the permission request is swallowed so startup continues.
        try {
            requestPermission(Manifest.permission.INTERNET,"网络");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy()
    {
        // After the base teardown, the whole process is ended, not just the activity.
        super.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 请求权限方法  放入游戏第一次需要获取该权限的地方
     */
    @Override
    public void requestInitPermission(String permission)
    {
        super.requestInitPermission(permission);
    }

    @Override
    public void setChannelStatistics(ChannelStatisticsVo channelStatisticsVo)
    {
        super.setChannelStatistics(channelStatisticsVo);
        _statisticsVo = channelStatisticsVo;
    }

    /**
     * 初始化，如果游戏需要在游戏开启界面调用初始化，可以在调用完初始化之后调用登录
     *
     * @param callback 初始化结果回到
     */
    @Override
    public void initialization(CallbackListener<String> callback)
    {
        super.initialization(callback);
        _initCallback = callback;
        // A new initialization clears any window state left from earlier calls.
        _openState = OpenState.Empty;
        Log.e(TAG, "initialization");
        // 已初始化时直接回调成功
        if (isInited()) {
            Log.d(TAG, "sdk初始化成功initialization");
            if (_initCallback != null)
            {
                _initCallback.callback(0, "");
            }
        }
    }

    /**
     * 登录
     *
     * @param callback 登录信息回调
     */
    @Override
    public void login(CallbackListener<String> callback)
    {
        super.login(callback);
        _loginCallback = callback;

        // A cached token is delivered now, only once, and then cleared, so the next login opens
        // the SDK window.
        if (_loginToken != null) {
            Log.d(TAG, "login token " + _loginToken);
            if (_loginCallback != null) {
                _loginCallback.callback(0, _loginToken);
            }
            _loginToken = null;
            return;
        }
        // Set before opening, so that onWindowClosed can report a closed window as a cancelled
        // login (code 2).
        _openState = OpenState.Login;
        UserApi.getInstance().doOpenSDK();
    }

    /**
     * 支付
     *
     * @param payInfo  购买的详情信息
     * @param callback 支付的结果回调
     */
    @Override
    public void pay(Map<String, String> payInfo, CallbackListener<OrderVo> callback)
    {
        super.pay(payInfo, callback);
        _paymentCallback = callback;

        // A repeat tap that comes too quickly returns silently, after the stored callback has
        // already been replaced.
        if (GameUtils.isFastDoubleClick())
        {
            Log.e(TAG, "两次点击相差时间太近");
            return;
        }
        // A null or empty map also returns without any callback.
        if (payInfo == null || payInfo.isEmpty())
        {
            return;
        }
        String orderId = payInfo.get("orderId");
        if(GameUtils.isEmpty(orderId))
        {
            orderId = UUID.randomUUID().toString();
        }
        // 游戏道具名称
        String itemName = payInfo.get("itemName");
        // 游戏道具的单价
        String unitPrice = payInfo.get("itemUnitPrice");
        // A missing price defaults to "0" and a missing count to "1". Non-numeric text makes
        // parseFloat or parseInt throw out of pay.
        float fee = Float.parseFloat(GameUtils.isEmpty(unitPrice) ? "0" : unitPrice);
        // 用户购买道具的数量
        String purNumber = payInfo.get("itemCount");
        int itemCount = Integer.parseInt(GameUtils.isEmpty(purNumber) ? "1" : purNumber);
        String group = payInfo.get("itemId");
        // itemId is required even when custom supplies a group, because this check runs first.
        if(GameUtils.isEmpty(group))
        {
            ToastUtil.showShort("Payment parameter error");
            return;
        }
        // 自定义参数中的group优先于itemId
        String custom = payInfo.get("custom");
        // A null or malformed custom value lands in the catch and leaves group as the itemId.
        try
        {
            JSONObject jcustom = new JSONObject(custom);
            if (jcustom.has("group"))
            {
                group = jcustom.get("group").toString();
                Log.e(TAG,"++++++++++++++++++++++++++group:"+group);
            }
        }
        catch (Exception e)
        {
        }
        // Example: itemUnitPrice "1.5" and itemCount "2" give totalFee 3.0, which is sent as
        // "3.0".
        float totalFee = fee * itemCount;
        _orderVo = new OrderVo();
        _orderVo.setOrderAmount(totalFee);
        _orderVo.setOrderId(orderId);

        Properties properties = GameUtils.loadProperties(getContext());
        // The product code sent is this property value with group appended directly, with no
        // separator.
        String code  = properties.getProperty("pay.id");
        _openState = OpenState.Pay;
        // _statisticsVo must already be set by setChannelStatistics. The last argument joins
        // gameAppId and orderId with "###".
        UserApi.getInstance().doPurchase(code + group, String.valueOf(totalFee),String.valueOf(_statisticsVo.zoneId),_statisticsVo.gameAppId + "###" + orderId);
    }

    /**
     * 登出
     *
     * @param notice
     */
    @Override
    public void logout(boolean notice)
    {
        super.logout(notice);
        // Window state is cleared before the platform is asked to log out.
        _openState = OpenState.Empty;
        UserApi.getInstance().doLogout();
    }

    /**
     * 弹出退出游戏确认框
     * @param callback
     */
    @Override
    public void exit(CallbackListener<String> callback)
    {
        super.exit(callback);
        Log.e(TAG, "exit");
        // Confirm ends the process with System.exit(0); Cancel has no listener and only dismisses
        // the dialog. The callback argument reaches only super.exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Exit")
                .setMessage("Do you want to exit the game?")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        System.exit(0);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * 设置扩展参数
     *
     * @param ext 扩展参数
     */
    @Override
    public void setExtData(String ext)
    {
        super.setExtData(ext);
        // Parses ext as URL-style parameters into a map.
        _extData = GameUtils.getURLParams(ext);
    }

    // 登录成功
    public void onLoggedIn(String token)
    {
        // Kept for login() only when no login callback takes it here.
        _loginToken = _loginCallback == null ? token : null;
        Log.d(TAG, "onLoggedIn token " + token);
        _openState = OpenState.Empty;
        // Once login() has stored a non-null callback, nothing here clears it, so later tokens go
        // straight to it and are not cached.
        if (_loginCallback != null)
        {
            _loginCallback.callback(0, token);
        }
    }

    // 登出时使用
    public void onLoggedOut()
    {
        Log.d(TAG, "onLoggedOut");
        // Drops any cached token, so a later login() opens the SDK window instead of reusing it.
        _loginToken = null;
        _openState = OpenState.Empty;
        if (_loginCallback != null)
        {
            _loginCallback.callback(4, "");
        }
    }

    // 支付成功或者失败之后的通知
    public void onUserPurchased(String extra)
    {
        Log.d(TAG, "onUserPurchased " + extra);
        _openState = OpenState.Empty;
        try
        {
            JSONObject jo = new JSONObject(extra);
            // Only state 1 counts as success (code 0). Any other value, a missing state or
            // unparsable extra gives code 1. Both report the OrderVo of the most recent pay call.
            int state = jo.getInt("state");
            if (state == 1)
            {
                Log.d(TAG, "支付成功");
                if (_paymentCallback != null)
                {
                    _paymentCallback.callback(0, _orderVo);
                }
            }
            else
            {
                Log.e(TAG, "支付失败");
                if (_paymentCallback != null)
                {
                    _paymentCallback.callback(1, _orderVo);
                }
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "支付失败");
            if (_paymentCallback != null)
            {
                _paymentCallback.callback(1, _orderVo);
            }
        }
    }

    // 登录，支付，等窗口关闭
    public void onWindowClosed(Boolean isCloseByLoginSuccess)
    {
        Log.d(TAG, "onWindowClosed");
        // On true, the SDK is marked initialized and the init callback gets code 0, whatever
        // _openState was.
        if (isCloseByLoginSuccess)// 登录成功或者初始化成功之后关闭的
        {
            setInited(true);
            Log.d(TAG, "sdk初始化成功onWindowClosed");
            if (_initCallback != null)
            {
                _initCallback.callback(0, "");
            }
        }
        else
        {
            // Without login success, only a pending login window is reported, as code 2; a closed
            // pay window triggers no callback.
            if (_openState == OpenState.Login)
            {
                if (_loginCallback != null)
                {
                    _loginCallback.callback(2, "");
                }
            }
            else if (_openState == OpenState.Pay)
            {
                // 支付窗口被关闭，不做处理
            }
        }
        // Reset in every branch, so the next close is judged by whatever is opened next.
        _openState = OpenState.Empty;
    }

    /**
     * 区分状态
     */
    public enum OpenState
    {
        /**
         * No window opened by login or pay is pending.
         */
        Empty,
        Login,
        Pay
    }

}
