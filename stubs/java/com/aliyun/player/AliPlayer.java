/*
 * Stand-in for the AliyunPlayer SDK's com.aliyun.player.AliPlayer (not served by any registry).
 */
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
