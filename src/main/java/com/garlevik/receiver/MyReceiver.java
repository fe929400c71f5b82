/*
 * Broadcast receiver that reads the int extra code, with 0 as the default. For BALANCE_RELOAD (2)
 * it calls getData on the construction Context, cast to WithdrawCashActivity; any other code does
 * nothing.
 */
package com.garlevik.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlevik.ui.activity.wallet.WithdrawCashActivity;

public class MyReceiver extends BroadcastReceiver{
	public static final String ACTION = "com.garlevik.receiver.MyReceiver";
	
	public static final int CODE_RELOAD = 1;
	public static final int BALANCE_RELOAD = 2;
	public static final int RELOAD_STORE_LIST = 3;
	
	private Context context;
	
	/**
	 * Must be a WithdrawCashActivity whenever code 2 can arrive, or the cast throws.
	 */
	public MyReceiver(Context context){
		this.context = context;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		int code = intent.getIntExtra("code", 0);
		final int index = intent.getIntExtra("index", 0);
		switch (code) {
					case BALANCE_RELOAD:
						((WithdrawCashActivity) this.context).getData();
						break;


		}
	}
	
}
