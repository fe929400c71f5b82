/*
 * Declares two error hooks: onError takes a String code, onNetworkError an int code.
 */
package com.garlevik.mvp.base.callback;

public interface Callback {

	void onError(String code, String e);

	void onNetworkError(int code, String e);
}
