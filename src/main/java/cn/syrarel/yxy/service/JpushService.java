package cn.syrarel.yxy.service;

import cn.jpush.android.service.JCommonService;

/**
 * 推送
 */
public class JpushService extends JCommonService {

}
