package com.garlevik.mvp.rxjava;

public interface ApiCallback<T> {


	/**
	 * Reports completion separately from onSuccess and onFailure, which carry the result or the
	 * error code.
	 */
	void onCompleted();
	
	/**
	 * 请求成功
	 */
	void onSuccess(T wanted);
	/**
	 * 请求失败
	 *
	 * @param code 错误码
	 * @param msg 错误信息
	 */
	void onFailure(int code, String msg);
}
