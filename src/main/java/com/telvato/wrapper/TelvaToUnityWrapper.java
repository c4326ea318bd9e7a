/*
 * Static entry points for a Unity game, layered on the shared script wrapper. Each call is
 * forwarded to the TelvaToSDK held in _instance and run on the activity's UI thread, and SDK
 * results come back through the small callback interfaces at the end. initialization must come
 * first because it creates _instance from the activity, and every forwarding call goes through
 * runJavaOnUiThread, which drops the work while _instance is unset. The user-agreement methods
 * keep an int flag in private SharedPreferences. UserAgreement saves its callback so that
 * UserAgreementAgree can answer it after the agreement screen is shown.
 */
package com.telvato.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.telvato.callback.CallbackListener;
import com.telvato.sdk.TelvaToSDK;
import com.telvato.ui.UserAgreement;
import com.telvato.utils.AppUtils;
import com.telvato.vo.OrderVo;

import java.lang.reflect.Method;

public class TelvaToUnityWrapper extends TelvaToScriptWrapper{

    /**
     * Name of the SharedPreferences file that holds the agreement flag; the field is public and
     * not final, so reassigning it changes where getData and setData read and write.
     */
    public static String qin_data = "qin_data";
    public static String user_agreement_key = "user_agreement";

    /**
     * Set only when UserAgreement opens the agreement screen and read by UserAgreementAgree; being
     * static, a later launch replaces the earlier callback.
     */
    private static UserAgreementCallback userAgreementCallback;

    public static synchronized void CallMethod(final String methodName) {
        //通过反射执行SDK中的方法
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // getDeclaredMethod finds only a no-argument method declared on the SDK's
                        // runtime class itself, not inherited ones; a missing name or a throwing
                        // method only prints a stack trace.
                        Method method = _instance.getClass().getDeclaredMethod(methodName);
                        method.invoke(_instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static synchronized void CallMethod(final String methodName, final Class<?> parameterType, final Object args[]) {
        //通过反射执行SDK中的方法
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // parameterType must match the declared parameter type exactly, for
                        // example int.class rather than Integer.class, and args is used as the
                        // whole argument array, so it should hold exactly one element.
                        Method method = _instance.getClass().getDeclaredMethod(methodName,parameterType);
                        method.invoke(_instance,args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static synchronized void checkServer(final int serverId) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {

                @Override
                public void run() {
                    _instance.checkServer(serverId);
                }
            });
        }
    }

    public static synchronized void copyToClipboard(final String text) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {

                @Override
                public void run() {
                    _instance.copyToClipboard(text);
                }
            });
        }
    }

    /**
     * Unlike the base exit, a code 0 from the SDK ends the whole process rather than finishing the
     * activity; other codes are ignored.
     */
    public static synchronized void exit(){
        if (_instance != null)
        {
            runJavaOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // 退出
                    _instance.exit(new CallbackListener() {

                        @Override
                        public void callback(int code, Object data) {
                            callback(code, (String) data);
                        }

                        public void callback(int code, String data) {

                            if (code == 0) { // 退出

                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);

                            }
                        }
                    });
                }
            });
        }
    }

    public static synchronized void generalInvoke(final int type) {
        if(isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.generalInvoke(type);
                }
            });
        }
    }

    public static synchronized void generalInvokeJson(final int type,final String msg) {
        if(isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.generalInvokeJson(type, msg);
                }
            });
        }
    }

    /**
     * Returns an empty string before initialization instead of calling AppUtils.
     */
    public static synchronized String getApplicationName() {
        if (isInit()) {
            return AppUtils.getApplicationName();
        } else {
            return "";
        }
    }

    public static synchronized int getChannelAge() {

        // -1 is what Unity receives before initialization.
        if (isInit() == false) {
            return -1;
        }

        return _instance.getChannelAge();
    }

    public static synchronized String getChannelIdentity() {

        if (TelvaToUnityWrapper.isInit()) {
            return _instance.getChannelIdentity();
        } else {
            return "";
        }
    }

    public static synchronized String getChannelType() {

        if (TelvaToUnityWrapper.isInit()) {
            return _instance.getChannelType();
        } else {
            return "";
        }
    }

    /**
     * Reads an int from the private qin_data preferences and returns value when key is absent.
     */
    private static int getData(Activity activity, String key, int value) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(qin_data, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, value);
    }

    /**
     * Both the uninitialized case and any exception while reading the context give an empty
     * string.
     */
    public static synchronized String getPackageName() {
        if(isInit()) {
            try {
                return TelvaToSDK.getContext().getApplicationContext().getPackageName();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static synchronized int getPermissionState(String permission) {
        try {
            Activity context = TelvaToSDK.getContext();
            if (context != null) {
                // Returns the platform result, PackageManager.PERMISSION_GRANTED (0) or
                // PERMISSION_DENIED (-1); 99999 below covers a null activity or an exception, so
                // callers can tell that case apart from a real answer.
                return context.checkSelfPermission(permission);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 99999;
    }

    public static synchronized String getPlatUid() {
        if (TelvaToUnityWrapper.isInit()) {
            // The platform uid handed to Unity is the SDK session token.
            return _instance.getSessionTokenId();
        } else {
            return "";
        }
    }

    /*
     * 获取SDK版本号
     */
    public static synchronized int getQinyouSdkVersion() {
        // Fixed value; it is not read from the SDK.
        return 1;
    }

    /**
     * 初始化SDK
     */
    public static synchronized void initialization(final Activity applicationContext, final InitSDKCallback callback) {
        Log.i("Qin:TelvaToUnity","初始化SDK");
        if (applicationContext != null) {
            // Must be set before posting, because runJavaOnUiThread drops the runnable while
            // _instance is null. A null activity leaves any earlier instance in place and only
            // logs, so callback is never called in that case.
            _instance = TelvaToSDK.getSDK(applicationContext);

            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.initialization(new CallbackListener() {

                        @Override
                        public void callback(int code, Object data) {
                            callback(code, (String) data);
                        }

                        public void callback(int code, String data) {
                            if(callback != null) {
                                // A null callback is allowed, and null data becomes an empty
                                // string so Unity gets a non-null message.
                                callback.callback(code, data == null ? "" : data);
                            }
                        }
                    });
                }
            });
        } else {
            Log.e("Qin:TelvaToUnity", "SDK初始化失败! Activity==null");
        }
    }

    public static boolean isUserAgreement(Activity applicationContext) {
        // True only when the stored flag is exactly 1; a missing flag reads as 0, and any other
        // stored value, such as 2, also counts as not agreed.
        return getData(applicationContext, user_agreement_key, 0) == 1;
    }

    public static synchronized void log(final String msg) {
        //log日志
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.log(msg);
                }
            });
        }
    }

    /**
     * Writes straight to logcat and works even before initialization, unlike log, which forwards
     * to the SDK.
     */
    public static synchronized void logger(String message) {
        //log日志直接输出到控制台
        Log.i("UnityWrapper",message);
    }

    /**
     * 打开用户中心
     */
    public static synchronized void openUserCenter() {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.openUserCenter();
                }
            });
        }
    }

    /**
     * 登陆SDK
     */
    public static synchronized void login(final LoginCallback callback){
        Log.i("Qin:TelvaToUnity","调用登陆");
        // No isInit check here: before initialization runJavaOnUiThread drops the call and
        // callback is never invoked.
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                _instance.login(new CallbackListener() {

                    @Override
                    public void callback(int code, Object data) {
                        callback(code, (String) data);
                    }

                    public void callback(int code, String message) {
                        // The session token is read after the SDK reports back, so platUid
                        // reflects this login, and a null token becomes an empty string; callback
                        // itself is not null-checked, unlike in pay and initialization.
                        callback.callback(code, _instance.getSessionTokenId() == null ? "" : _instance.getSessionTokenId(),message);
                    }
                });
            }
        });
    }

    /**
     * 登陆SDK
     */
    public static synchronized void login(final String tag,final LoginCallback callback){
        Log.i("Qin:TelvaToUnity","调用登陆: tag is:"+tag);
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                _instance.login(tag,new CallbackListener() {

                    @Override
                    public void callback(int code, Object data) {
                        callback(code, (String) data);
                    }

                    public void callback(int code, String message) {
                        // Maps the result the same way as the untagged login; tag only passes
                        // through to the SDK.
                        callback.callback(code, _instance.getSessionTokenId() == null ? "" : _instance.getSessionTokenId(),message);
                    }
                });
            }
        });
    }

    /**
     * 登出当前账号
     *
     */
    public static synchronized void logout() {
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always passes true for the notice flag, unlike the base logout(boolean).
                _instance.logout(true);
            }
        });
    }

    /**
     * 支付
     */
    public static synchronized void pay(final String payInfo, final PayCallback callback) {
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                _instance.pay(payInfo, new CallbackListener() {
                    @Override
                    public void callback(int code, Object data) {
                        callback(code, (String) data);
                    }
                    public void callback(int code, String message) {
                        if(callback != null) {
                            // A null callback is allowed, and a null message becomes an empty
                            // string.
                            callback.callback(code, message == null ? "" : message);
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付
     */
    public static synchronized void pay(final String orderId, final String roleId, final String roleName, final String itemId, final String itemName, final String unitPrice, final int itemCount, final String custom, final PayCallback callback) {
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK answers with an OrderVo rather than a string, and only its order id
                // reaches Unity. For example, order id A1 gives message A1 and a null order gives
                // an empty string, while an order whose id is null gives the text null through
                // String.valueOf.
                _instance.pay(orderId, roleId, roleName, itemId, itemName, unitPrice, itemCount, custom, new CallbackListener() {
                    @Override
                    public void callback(int code, Object data) {
                        // data must be an OrderVo or null, or the cast throws.
                        callback(code, (OrderVo) data);
                    }

                    public void callback(int code, OrderVo order) {
                        if(callback != null) {
                            callback.callback(code, order == null ? "" : String.valueOf(order.getOrderId()));
                        }
                    }
                });
            }
        });
    }

    public static synchronized void requestInitPermission(final String permission) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.requestInitPermission(permission);
                }
            });
        }

    }

    public static synchronized void requestPermission(final String permission, final String title) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.requestPermission(permission, title);
                }
            });
        }
    }

    public static synchronized void requestPermission(final String permission) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same as the two-argument form called with an empty title.
                    _instance.requestPermission(permission, "");
                }
            });
        }
    }

    public static void UserAgreement(final Activity activity,final UserAgreementCallback callback) {
        Log.i("Qin:TelvaToUnity","用户协议start");
        // When the flag is already 1, answers 1 at once and stays on this activity. Otherwise it
        // saves callback, opens the UserAgreement screen without animation and finishes the
        // calling activity, so the answer arrives later through UserAgreementAgree. None of this
        // needs the SDK to be initialized.
        if (isUserAgreement(activity)) {
            if (callback != null) {
                callback.callback(1);
            }
        } else {
            userAgreementCallback = callback;
            Intent intent = new Intent(activity, UserAgreement.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            // Called right after startActivity so that this launch shows no transition animation.
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
    }

    public static void UserAgreementAgree(final Activity activity,final int state) {
        // The state is stored first so isUserAgreement sees it next time, and then the same state
        // goes to the saved callback if one was set.
        setData(activity, user_agreement_key, state);
        if (userAgreementCallback != null) {
            userAgreementCallback.callback(state);
        }
    }

    public static synchronized void userAgreementSet(final int state, String function) {
        // Saves state through the SDK's current activity; when function is exitGame it also
        // finishes that activity and ends the process. A null context skips both the save and the
        // exit, and function must not be null or equals throws.
        Activity context = TelvaToSDK.getContext();
        if (context != null) {
            setData(context, user_agreement_key, state);
            if (function.equals("exitGame")) {
                context.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }
    }

    private static void setData(Activity activity, String key, int value) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(qin_data, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following getData already sees the new value.
        edit.apply();
    }

    public static synchronized void setAccount(final String sdkAppId, final String sdkAppKey, final String channelName) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setAccount(sdkAppId, sdkAppKey, channelName);
                }
            });
        }
    }

    public static synchronized void setChannelData(final String key, final String value) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setChannelData(key, value);
                }
            });
        }
    }

    public static synchronized void setChannelStatistics(final String data) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setChannelStatistics(data);
                }
            });
        }
    }

    public static synchronized void setCreateRole(final String userId, final String userGrade, final String serverId) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setCreateRole(userId, userGrade, serverId);
                }
            });
        }
    }

    //游戏设置自定义数据
    public static synchronized void setExtData(final String extData) {
        Log.i("Qin:TelvaToUnity","设置扩展数据");
        runJavaOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runJavaOnUiThread already skips this runnable while the SDK is unset, so this
                // check only matters if _instance becomes null between posting and running.
                if (isInit()) {
                    _instance.setExtData(extData);
                }else{
                    Log.e("Qin:TelvaToUnity","设置扩展数据失败! SDK未初始化");
                }
            }
        });
    }

    public interface UserAgreementCallback {
        /**
         * Receives 1 when the agreement was already stored, otherwise whatever state
         * UserAgreementAgree is given.
         */
        void callback(int state);
    }


    public static synchronized void setLang(final String lang) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setLang(lang);
                }
            });
        }
    }

    //游戏设置等级
    public static synchronized void setRoleLevel(final int level) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setRoleLevel(level);
                }
            });
        }
    }

    //游戏设置昵称
    public static synchronized void setRoleName(final String roleName) {
        if (isInit()) {
            runJavaOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _instance.setRoleName(roleName);
                }
            });
        }
    }

    public interface GetMessageByType {
        public String callback(int type);
    }

    public interface InitSDKCallback {
        void callback(int code, String message);
    }

    public interface LoginCallback {
        /**
         * platUid is the SDK session token, or an empty string when it is null.
         */
        void callback(int code, String platUid,String message);
    }

    public interface PayCallback {
        /**
         * message is the SDK message for the payInfo form of pay and the order id for the itemized
         * form.
         */
        void callback(int code, String message);
    }

}
