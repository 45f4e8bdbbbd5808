/*
 * Receives the splash result: next after the ad closes, error when no ad is shown.
 */
package cn.syrarel.yxy.viewmodel;

public interface SplashViewModelCallBack {
	public void next();
	public void error(String msg);
}
