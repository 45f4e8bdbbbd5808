/*
 * Stand-in for TUIKit, the Tencent IM UI kit, which can't be had here: the custom emoji settings.
 */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
