/*
 * On each broadcast it receives, creates a WeChat SDK API handle for the given context and
 * registers the app ID with it. It keeps no state between broadcasts.
 */
package com.example.yym.bulaomei.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	public void onReceive(Context context, Intent intent) {

		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		msgApi.registerApp("YOUR_WX_APP_ID");
	}
}
