package services;

import services.base.BaseService;

/**
 * 广告接口: the requests for the splash ad; cancelAll (BaseService) stops those in progress.
 */
public class AdsService extends BaseService {
}
