/*
 * Base game-platform SDK that channel-specific subclasses extend; most interface and lifecycle
 * methods here only log or do nothing. getSDK builds the process-wide instance once, reading the
 * channel properties from the first Activity to pick the implementation class by reflection and to
 * store channel and URL settings in static fields, then starts crash reporting through BuglyBase.
 * The static Activity stored there is what the UI and permission helpers later use. The working
 * paths are pay overloads that end in the Map overload, JSON dispatch through generalInvokeJson,
 * and an in-app update: confirm dialog, background download into the cache directory, then install
 * or a detour through the unknown-sources setting that resumes in onActivityResult.
 */
package com.telvato.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import com.telvato.ExtendHeader.BuglyBase;
import com.telvato.callback.CallbackListener;
import com.telvato.constant.TelvaToConstants;
import com.telvato.dialog.CakeResolveDialog;
import com.telvato.exception.ArgsTypeErrorException;
import com.telvato.ui.DownloadCircleDialog;
import com.telvato.utils.AppUtils;
import com.telvato.utils.GameUtils;
import com.telvato.utils.ToastUtil;
import com.telvato.vo.ChannelStatisticsVo;
import com.telvato.vo.GeneralInvokeVo;
import com.telvato.vo.OrderVo;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class TelvaToSDK implements ITelvaToSDKInterface {

    private static final String TAG = "TelvaToSDK";
    /**
     * Holds whichever object getSDK or getInstance created first; a configured subclass arrives
     * here through getSDK's reflective call.
     */
    protected static TelvaToSDK _instance = null;
    protected static int _channelAge = -1;
    private static String _orderurl = "";
    private static String _notifyurl = "";
    protected static String _channelType = "";
    protected static String _EAL_NAME_REGISTER = "";
    /**
     * Set only through setContext; null until getSDK receives an Activity or setContext is called,
     * and every helper that uses getContext() depends on it.
     */
    private static Activity _context = null;
    private static Application _application = null;
    private String _sessionTokenId;
    private boolean _isInited;
    private boolean _isLogin;
    /**
     * Request code for requestPermission; starts at 200 and grows by one after each call, giving
     * 200, 201, 202 and so on.
     */
    private int permissionRequestCode = 200;

    private boolean debugMode = false;
    private DownloadCircleDialog dialogProgress;


    @Override
    public void login(CallbackListener<String> paramCallbackListener) {
        Log.d(TAG, "invoke method: login(CallbackListener<String> paramCallbackListener)");
    }

    public void login(String param, CallbackListener<String> paramCallbackListener) {
        Log.d(TAG, param + "invoke method: login(CallbackListener<String> paramCallbackListener)");
    }

    /**
     * Has to run before showNewVersion, because the download path uses dialogProgress, and after
     * the context is set, because the dialog is built on getContext().
     */
    public void onCreate(){

        dialogProgress = new DownloadCircleDialog(getContext());
    }
    @Override
    public void pay(String param, final CallbackListener<String> paramCallbackListener) {
        Log.d(TAG, "invoke method:pay(String param, CallbackListener<String> paramCallbackListener) param is:" + param);
        // Turns param into a map through GameUtils.getURLParams and hands it to the Map pay; the
        // wrapper callback passes only the order id on.
        Map<String, String> map = GameUtils.getURLParams(param);
        pay(map, new CallbackListener<OrderVo>() {
            @Override
            public void callback(int code, OrderVo msg) {
                if(paramCallbackListener != null) {
                    // msg is dereferenced whenever a listener was given, so a Map pay
                    // implementation has to report a non-null OrderVo.
                    paramCallbackListener.callback(code, msg.getOrderId());
                }
            }
        });
    }

    /**
     * 主动调用接口
     *
     * @param index
     */
    public void generalInvoke(int index) {
    }

    /**
     * 通用调用接口
     *
     * @param index
     * @param vo
     */
    public void generalInvokeJson(int index, GeneralInvokeVo vo) {
        // Index 1 is the only case handled: vo.apkUrl is URL-decoded as UTF-8 and offered as an
        // update.
        if (index == 1) {
            String url = vo.apkUrl;
            try {
                // If decoding fails, url keeps the undecoded value and is still used.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e(TAG, "ERROR:url");
            }
            Log.e(TAG, "url:" + url);

            showNewVersion(url);
        }
    }

    /**
     * 显示更新版本提示
     *
     * @param url
     */
    public void showNewVersion(final String url) {
        // The OK listener shows the progress dialog and starts the download on a new thread, so
        // network work stays off the UI thread.
        new CakeResolveDialog(getContext(), "发现新版本，是否立即更新？", new CakeResolveDialog.OnOkListener() {
            @Override
            public void onOkClick() {
                dialogProgress.show();
                dialogProgress.setMsg("正在下载新版本");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        downloadApk(url, getApkPath(getContext()));
                    }
                }).start();
            }
        }).show();
    }

    /**
     * Runs off the UI thread. The progress dialog is updated on the UI thread; when done, the
     * APK is installed from apkPath.
     */
    private void downloadApk(String url, final String apkPath) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 becomes an IOException, so the shared catch below
            // dismisses the dialog and shows the failure toast.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // -1 when the server sends no length; percent then stays 0 for the whole download.
            long total = connection.getContentLengthLong();
            // try-with-resources closes both streams even when a read or write throws; the file at
            // apkPath is overwritten on each download.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkPath)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    // Worked number: 4,000,000 bytes done of 8,000,000 gives 50; done * 100 is
                    // computed as a long, so large files do not overflow the product.
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts to the UI thread only when the whole percent changes, so at most 101
                    // updates reach the dialog rather than one per 8 KB buffer.
                    if (percent == shown) {
                        continue;
                    }
                    shown = percent;
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogProgress.setProgress(percent);
                        }
                    });
                }
            }
            // Runs only after the streams are closed, so the file is complete when installApkO
            // reads it.
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogProgress.dismiss();
                    installApkO(getContext(), apkPath);
                }
            });
        } catch (IOException e) {
            // Connection, stream and URL failures all end here; MalformedURLException is an
            // IOException too.
            Log.e(TAG, "download failed: " + url, e);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogProgress.dismiss();
                    ToastUtil.showLong("下载失败，请稍后重试");
                }
            });
        }
    }


    private static String getApkPath(Activity act) {

        // One fixed path per package, <cache dir>/<package name>.apk, which lets onActivityResult
        // rebuild it for the retry.
        return act.getCacheDir() + File.separator + act.getPackageName() + ".apk";
    }

    /**
     * Returns the stored instance without creating one, so it is null before getSDK or getInstance
     * has run.
     */
    public static TelvaToSDK instance() {
        return _instance;
    }

    /**
     * 单例模式 TelvaToSDK
     *
     * @return
     */
    public static synchronized TelvaToSDK getInstance() {
        // Creates a plain TelvaToSDK, not a configured subclass; calling this before getSDK makes
        // getSDK skip the properties file, because _instance is then already set.
        if (_instance == null) {
            _instance = new TelvaToSDK();
        }

        return _instance;
    }

    public static synchronized TelvaToSDK getSDK(Object... argv) {
        // Only the first call that sets _instance configures anything; later calls skip to
        // CreateBugly and return the cached instance.
        if (_instance == null) {
            Log.i("TelvaToSDK", "首次初始化SDK引擎");
            String clsName = null;
            if (argv != null && argv.length > 0) {
                // A String argument names the implementation class directly and skips the
                // properties file, so the channel and URL fields keep their empty defaults.
                if (argv[0].getClass() == String.class) {
                    clsName = argv[0].toString();
                } else if (argv[0] instanceof Activity) {
                    TelvaToSDK.setContext((Activity) argv[0]);
                    Properties properties = GameUtils.loadProperties(TelvaToSDK.getContext());
                    // An empty properties file falls back to this class itself, whose getInstance
                    // is then called reflectively.
                    if (properties.size() < 1) {
                        // 加载默认的属性配置
                        clsName = TelvaToSDK.class.getName();
                    } else {
                        clsName = properties.getProperty(TelvaToConstants.SDK_CONFIG_CLASSNAME);
                        _channelType = properties.getProperty(TelvaToConstants.SDK_CHANNEL);
                        _notifyurl = properties.getProperty(TelvaToConstants.SDK_NOTIFY_URL);
                        _orderurl = properties.getProperty(TelvaToConstants.SDK_ORDER_URL);

                    }
                } else {
                    // Neither a String nor an Activity: the error is only logged and clsName stays
                    // null.
                    Log.e(TAG, "初始化SDK失败 参数类型错误");
                    try {
                        throw new ArgsTypeErrorException("参数类型错误!");
                    } catch (ArgsTypeErrorException ex) {
                        ex.printStackTrace();
                    }
                }

                // The class must exist and have a static getInstance that returns a TelvaToSDK.
                if (GameUtils.classIsExist(clsName)) {
                    try {
                        // If the lookup or the call fails, _instance stays null and the next
                        // getSDK call repeats the whole setup.
                        _instance = (TelvaToSDK) GameUtils.invokeStaticMethod(clsName, TelvaToConstants.SDK_INSTANCE_METHOD);

                    } catch (Exception ex) {
                        Log.e(TAG, "SDK初始化失败! 请在GameTreesSDK的实现类里加入 getInstance方法", ex);
                    }
                }
            } else {
                Log.e(TAG, "SDK初始化失败! SDK没有初始化 请传入类名/或者Activity");
            }


        }
        //CreateBugly
        BuglyBase.CreateBugly(getContext());

        // CreateBugly above runs on every call, even when _instance was already set or setup
        // failed; after its first success it returns at once.
        return _instance;
    }

    public static Activity getContext() {
        return _context;
    }

    public static Application getApplication() {
        return _application;
    }

    /**
     * Also caches the Application, so context must not be null.
     */
    public static void setContext(Activity context) {
        _context = context;
        _application = context.getApplication();
    }

    public String getSessionTokenId() {
        return _sessionTokenId;
    }

    public void setSessionTokenId(String id) {
        _sessionTokenId = id;
    }

    public String getChannelIdentity() {
        return _EAL_NAME_REGISTER;
    }

    public String getChannelType() {
        return _channelType;
    }

    public int getChannelAge() {
        return _channelAge;
    }

    public String getOrderurl() {
        return _orderurl;
    }

    public String getNotifyurl() {
        return _notifyurl;
    }

    /**
     * Uses the static Activity, so getContext() has to be set.
     */
    public void copyToClipboard(String parameter) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("data", parameter);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

    }

    public void setRoleName(String name) {
    }

    public void checkServer(int serverIndex) {

    }

    public void setAccount(String accountId, String accountName, String level) {

    }

    public void setChannelData(String key, String value) {

    }

    public void setCreateRole(String roleId, String roleName, String data) {

    }

    public void setLang(String data) {

    }

    public void setRoleLevel(int level) {
    }

    public void openUserCenter() {
    }

    public void log(String paramString) {
        // 输出时间放在日志文字前面
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String strDate = simpleDateFormat.format(curDate);
        Log.d(TAG, strDate + ":" + paramString);
    }

    public String getJsonByArrayList(ArrayList<HashMap> arr) {
        Gson gson = new Gson();
        return gson.toJson(arr);
    }


    public void setChannelStatistics(final ChannelStatisticsVo vo) {
    }

    public void generalInvokeJson(int index, String param) {
        Gson gson = new Gson();
        // Gson fills GeneralInvokeVo from the JSON text and the typed overload then decides by
        // index; malformed JSON makes fromJson throw before anything is dispatched.
        GeneralInvokeVo vo = gson.fromJson(param, GeneralInvokeVo.class);
        generalInvokeJson(index, vo);
    }

    public void setChannelStatistics(String data) {
        Gson gson = new Gson();
        ChannelStatisticsVo vo = gson.fromJson(data, ChannelStatisticsVo.class);
        setChannelStatistics(vo);
    }

    @Override
    public void pay(String orderId, String roleId, String roleName, String itemId, String itemName, String unitPrice, final int itemCount, String custom, final CallbackListener<OrderVo> callback) {
        Log.d(TAG, "invoke method:pay(String roleId, String roleName," +
                "String itemId, String itemName," +
                "int unitPrice, int defaultCount, String callBackInfo," +
                "String callBackUrl, CallbackListener<OrderVO> paramCallbackListener)");
        Map<String, String> params = new HashMap<String, String>();
        // A null or blank order id is replaced by a random UUID, so the map passed on always has
        // an orderId.
        if (orderId == null || orderId.trim().equals("")) {
            orderId = UUID.randomUUID().toString();
        }
        params.put("orderId", orderId);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("itemId", itemId);
        params.put("itemName", itemName);
        params.put("custom", custom);
        // itemCount is stored as decimal text, so 3 becomes "3", and unitPrice goes in unchanged
        // under the key itemUnitPrice.
        params.put("itemCount", Integer.toString(itemCount));
        params.put("itemUnitPrice", unitPrice);
        pay(params, callback);
    }

    @Override
    public void pay(Map<String, String> params, CallbackListener<OrderVo> callBack) {
        // The base version only logs the map and never calls callBack; subclasses carry out the
        // payment.
        Log.d(TAG, "invoke method: pay(Map<String, String> payVo,CallbackListener<OrderVO> paramCallbackListener)");
        Log.d(TAG, " 参数为:" + GameUtils.mapToString(params));

    }

    @Override
    public void setExtData(String extData) {
        Log.d(TAG, "invoke method:setExtData(String extString)");
    }

    @Override
    public void exit(CallbackListener<String> paramCallbackListener) {
        Log.d(TAG, "invoke method:exit");
    }

    @Override
    public void initialization(CallbackListener<String> paramCallbackListener) {
        Log.d(TAG, "invoke method: TelvaToSDK::initialization");
    }

    @Override
    public void logout(boolean notice) {
        Log.d(TAG, "invoke method:logout");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "invoke method:onDestroy");
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onConfigurationChanged(Configuration paramConfiguration) {

    }


    public void onSaveInstanceState(Bundle outState) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onResume() {

    }

    public void onPause() {


    }

    public void onNewIntent(Intent data) {


    }
    public void onWindowFocusChanged(boolean hasFocus) {

    }
    public void onStart() {

    }
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        // Forwards the Activity's permission results to GameUtils.
        GameUtils.DispathRemovePermissionsCallback(requestCode, permissions, grantResults);

    }
    public void onStop() {

    }
    public void onRestart() {

    }

    public void onSessionFail() {

    }

    public void onBackPressed() {

    }


    /**
     * 打开浏览器方法
     *
     * @param url
     */
    protected void openBrowser(String url) {
        // Needs the static Activity; startActivity throws if no app can open the URI.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // 启动浏览器
        getContext().startActivity(it);
    }

    @SuppressLint("NewApi")
    private void installApkO(Context mContext, final String apkPath) {
        // canRequestPackageInstalls is an Android 8.0 (API 26) method, and the NewApi lint check
        // is suppressed for it.
        boolean installAllowed = getContext().getPackageManager().canRequestPackageInstalls();
        if (installAllowed) {
            Log.i("installApkO", "8.0手机已经拥有安装未知来源应用的权限，直接安装！");
            AppUtils.installApk(mContext, apkPath);
        } else {
            // 提示打开安装未知应用权限
            final CakeResolveDialog cakeResolveDialog = new CakeResolveDialog(mContext, "安装应用需要打开安装未知来源应用权限，请去设置中开启权限", new CakeResolveDialog.OnOkListener() {
                @Override
                public void onOkClick() {
                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    // onActivityResult matches this same request code and retries the install
                    // whatever the result code.
                    getContext().startActivityForResult(intent, 10086);
                }
            });
            cakeResolveDialog.show();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Re-enters installApkO with the rebuilt cache path, so if installs are still not
            // allowed the prompt appears again.
            case 10086:
                Log.i("onActivityResult", "设置了安装未知应用后的回调。。。");
                installApkO(getContext(), getApkPath(getContext()));
                break;
            default:
                break;
        }
    }

    public boolean isLogin() {
        return _isLogin;
    }

    public void setLogin(boolean login) {
        this._isLogin = login;
    }

    public boolean isInited() {
        return _isInited;
    }

    public void setInited(boolean paramIsInited) {
        this._isInited = paramIsInited;
    }

    /**
     * 玩家金币变化后回调该方法
     *
     * @param level
     * @param hcoinNum
     */
    public void paySuccessNotify(int level, int hcoinNum) {

    }

    /**
     * 请求授予悬浮窗口权限
     *
     * @param activity
     */
    public void requestFloatPermission(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // Any failure, such as no screen handling the intent, is swallowed with no log.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }

    }

    /**
     * 检查悬浮窗权限
     *
     * @return
     */
    public boolean checkFloatPermission(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (manager == null) {
            return false;
        }
        // Read without throwing and combined below with Settings.canDrawOverlays.
        int mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
        boolean canDrawOverlays = Settings.canDrawOverlays(context);
        // Counts the permission as present if canDrawOverlays is true or the app op is allowed.
        return (canDrawOverlays || mode == AppOpsManager.MODE_ALLOWED);
    }

    public void requestInitPermission(String paramString){
    }

    /**
     * 申请权限
     * 需要重写onRequestPermissionsResult方法
     * 继承Activity需要重写 onRequestPermissionsResult
     * @param permission 权限名
     * @param permissionLabel 权限描述
     */
    public void requestPermission(String permission,String permissionLabel){
        Log.d(TAG, "requestPermission:"+permission);

        Activity context = getContext();
        // Both checks run on the static Activity; checkSelfPermission and requestPermissions are
        // API 23 methods.
        if(context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED){
            //已授予权限

        }else{
            // Requests only when the system reports no rationale is needed; otherwise only a toast
            // is shown.
            if (!context.shouldShowRequestPermissionRationale(permission)){//没授权且没有提醒过
                context.requestPermissions(new String[]{permission},permissionRequestCode);
            }else {
                ToastUtil.showLong("缺少"+permissionLabel+"权限,可前往应用管理开启");
            }
        }
        // Runs after every call, granted or not, so each request gets a fresh code.
        permissionRequestCode++;
    }

    public boolean isDebugMode(){
        return this.debugMode;
    }

    public void setDebugMode(boolean debugMode){
        this.debugMode = debugMode;
    }
}
