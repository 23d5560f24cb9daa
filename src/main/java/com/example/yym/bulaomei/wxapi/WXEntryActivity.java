/*
 * Inherits all behavior from WXCallbackActivity and declares nothing of its own.
 */
package com.example.yym.bulaomei.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
