package com.telvato.sdk;

import com.telvato.callback.CallbackListener;
import com.telvato.vo.OrderVo;

import java.util.Map;

/**
 * Contract for TelvaToSDK and channel subclasses. In the base class, the String and field pay
 * overloads both end in the Map overload.
 */
public interface ITelvaToSDKInterface {
    /**
     * 初始化方法
     *
     * @param callback - initialization状态码回调类
     */
    public void initialization(CallbackListener<String> callback);

    /**
     * 登陆方法
     *
     * @param callback - 回调类
     */
    public void login(CallbackListener<String> callback);

    /**
     * 注销方法
     *
     * @param notice
     */
    public void logout(boolean notice);

    /**
     * 支付方法(传入参数)
     *
     * @param param    - 支付参数
     * @param callback - 回调类
     */
    public void pay(String param, CallbackListener<String> callback);


    /**
     * unitPrice is a string and itemCount an int. The base implementation replaces a null or blank
     * orderId with a random UUID.
     */
    public void pay(String orderId, String roleId, String roleName, String itemId, String itemName, String unitPrice, int itemCount, String custom, CallbackListener<OrderVo> callback);

    /**
     * 以map传入订单信息的支付方法
     *
     * @param orderInfo
     * @param info
     */
    public void pay(Map<String, String> orderInfo, CallbackListener<OrderVo> info);

    /**
     * 退出游戏接口
     *
     * @param callback - 回调类
     */
    public void exit(CallbackListener<String> callback);


    /**
     * Activity lifecycle hook. The base version only logs.
     */
    public void onDestroy();

    /**
     * 扩展信息
     *
     * @param paramString 扩展信息
     */
    public void setExtData(String paramString);
}
