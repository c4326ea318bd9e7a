/*
 * Loads a crash-reporting implementation at run time and keeps it as one process-wide object; the
 * base class itself only logs or does nothing. CreateBugly reads the channel properties, takes the
 * implementation class name and an id, reflectively calls that class's static getInstance, and
 * calls init on the result with debug false. Callers then reach the object through instance(),
 * which stays null until CreateBugly has stored it. Subclasses override the hooks below, and the
 * base getInstance lets this class be named as its own implementation.
 */
package com.telvato.ExtendHeader;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.telvato.constant.TelvaToConstants;
import com.telvato.utils.GameUtils;

import java.util.Properties;

public class BuglyBase {

    private static String tag = "BuglyBase";
    /**
     * Set by CreateBugly from the reflective getInstance result; once it is non-null, every later
     * CreateBugly call returns at the first check.
     */
    private static BuglyBase currentInstance = null;


    /**
     * Synchronized on the class, so two concurrent callers cannot both pass the null check and
     * create two instances.
     */
    public static synchronized void CreateBugly(Activity activity){

        if (currentInstance != null) {
            return;
        }
        Properties properties = GameUtils.loadProperties(activity);
        if (properties == null) {
            return;
        }

        String clsName = properties.getProperty(TelvaToConstants.Bugly_CONFIG_CLASSNAME);
        String buglyId = properties.getProperty(TelvaToConstants.Bugly_Id);
        Log.i("BuglyHeader","BuglyHeader clsName:"+clsName);

        // Only the exact value "false" turns crash reporting off quietly; a missing key gives
        // null, which is not matched here and goes on to the checks below.
        if("false".equals(clsName))
            return;

        // An id is required before any reflection; a missing or empty id stops here with a toast
        // even if the class exists.
        if(buglyId == null || buglyId.length() == 0){
           Toast.makeText(activity,"BuglyHeader 错误 buglyId null",Toast.LENGTH_LONG).show();
            return;
        }

        if (GameUtils.classIsExist(clsName)) {
            try {
                // A missing method, a result that is not a BuglyBase, or an exception from init
                // all land in the catch below and appear only in the log.
                currentInstance = (BuglyBase)GameUtils.invokeStaticMethod(clsName,TelvaToConstants.SDK_INSTANCE_METHOD);
                currentInstance.init(activity,buglyId,false);
            }catch(Exception ex){
                Log.e("BuglyHeader", "BuglyHeader " + "CreateBugly失败! 请在BuglyBase的实现类里加入 getInstance方法", ex);
            }
        } else {
            Toast.makeText(activity,"BuglyHeader 错误",Toast.LENGTH_LONG).show();
            Log.e("BuglyHeader", "BuglyHeader " + "CreateBugly失败! 请在channel.properties文件中添加配置");
        }
    }

    /**
     * Returns a new object on every call; CreateBugly keeps the one it gets in currentInstance.
     */
    public static synchronized BuglyBase getInstance() {
        return new BuglyBase();
    }

    /**
     * Null until CreateBugly has stored an instance, so callers have to check for null.
     */
    public static BuglyBase instance() {
        return currentInstance;
    }

    public void init(Activity context, String appId, boolean debug){
        Log.e(tag,"init");
    }

    public void initAppInfo(Activity ctx, String user,
                            String version,
                            String PkgName,
                            String channel, Boolean debug,
                            Boolean enable){
        Log.e(tag,"initAppInfo");
    }

    /**
     * Empty in the base class; subclasses supply the reporting.
     */
    public  void postException(Activity act, int crashType, String errorType, String errorMessage, String errorStack, String buildID){
    }

    public void setAccountId(final Activity ctx, String id){
        Log.e(tag,"setAccountId");
    }

    public void setRoleId(final Activity ctx, String id, String uid){
        Log.e(tag,"setRoleId");
    }

    public void setDevice(final Activity ctx, String accountId, String roleId)
    {
        Log.e(tag,"setDevice");
    }

    public void setMap(String mapName){
        Log.e(tag,"setMap");
    }

    public void putUserData(final Activity ctx, String key, String value)
    {
        Log.e(tag,"putUserData");
    }
}
