package com.telvato.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain public-field record of one role's state. zoneName, guildName, guildRoleName and
 * duplicateName default to "无", and friends starts as an empty list. The other strings start as
 * null.
 */
public class ChannelStatisticsVo {

	public int gameAppId;
	public String account;
	public int userId;
	public int zoneId;
	public String zoneName = "无";  // 服务器名
	public String roleName;
	public int roleId;
	public int roleUnitId;  // 角色职业id
	public int roleLevel;  // 角色等级
	public int power;  // 角色战斗力
	public int type = 0;  // 类型
	public long payNum;  // 充值累计元宝
	public long gold;  // 当前游戏币
	public int diamond;  // 当前点券
	public int vip;  // vip等级
	public int guildId;    // 军团ID
	public String guildName = "无";  // 军团名
	public int guildRoleId;  // 军团职务id
	public String guildRoleName = "无";  // 军团职务
	public int roleCreateTime;  // 角色创建时间（s）
	public List<ChannelStatisticsFriendVo> friends = new ArrayList<ChannelStatisticsFriendVo>();  // 好友列表
	public int serverCode;   // 服务器性能
	public String duplicateName = "无";  // 当前副本名称
	public String loginChannel; // 登录渠道
}
