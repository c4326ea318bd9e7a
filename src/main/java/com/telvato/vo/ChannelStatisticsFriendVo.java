package com.telvato.vo;

/**
 * One entry of ChannelStatisticsVo.friends.
 */
public class ChannelStatisticsFriendVo {
}
