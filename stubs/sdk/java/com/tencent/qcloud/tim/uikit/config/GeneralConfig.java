/*
 * Stand-in for TUIKit, the Tencent IM UI kit, which can't be had here: the general settings.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
