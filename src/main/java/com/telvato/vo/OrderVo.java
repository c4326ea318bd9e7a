/*
 * Plain serializable holder for one payment order: the order id and amount come from the
 * two-argument constructor or the setters, alongside pay channel, item id, the in-game currency
 * count before paying and a game-defined data string, each read back through its matching getter.
 */
package com.telvato.vo;

import java.io.Serializable;

public class OrderVo implements Serializable {

	private String orderId; // 订单号
	private float orderAmount; // 订单金额
	private int payChannel; // 支付渠道
	private String payChannelName; // 支付渠道
	private String itemId; // 道具id
	private int diamondBeforePay; // 充值前游戏币数量
	/**
	 * Starts as an empty string rather than null, so getCode returns a non-null value unless
	 * setCode is given null.
	 */
	private String code = ""; // 游戏自定义数据

	public OrderVo() {

	}

	public OrderVo(String orderId, float orderAmount) {
		super();
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getCode() {
		return code;
	}

	public int getDiamondBeforePay() {
		return diamondBeforePay;
	}

	public String getItemId() {
		return itemId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getPayChannel() {
		return payChannel;
	}

	public String getPayChannelName() {
		return payChannelName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDiamondBeforePay(int diamondBeforePay) {
		this.diamondBeforePay = diamondBeforePay;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setOrderAmount(float orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayChannel(int payChannel) {
		this.payChannel = payChannel;
	}

	public void setPayChannelName(String payChannelName) {
		this.payChannelName = payChannelName;
	}

}
