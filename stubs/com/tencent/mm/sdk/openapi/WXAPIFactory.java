package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the WeChat SDK's factory, which is not served. WeChat is not on this machine, so
 * a registration is handed on as a broadcast carrying the app id.
 */
public class WXAPIFactory {
    public static final String ACTION_REGISTER_APP = "com.tencent.mm.sdk.openapi.ACTION_REGISTER_APP";
    public static final String EXTRA_APP_ID = "app_id";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                context.sendBroadcast(new Intent(ACTION_REGISTER_APP).putExtra(EXTRA_APP_ID, appId));
                return true;
            }
        };
    }
}
