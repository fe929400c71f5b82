package com.garlevik.mvp.base.view;

/**
 * Base View
 */
public interface BaseView {
	/** 显示 */
	void showLoading();
	/** 隐藏 */
	void hideLoading();

	/**
	 * Receives a message string to display to the user.
	 */
	void showMgs(String msg);

}
