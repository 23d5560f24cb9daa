/*
 * Checks the app's WeChat wiring without WeChat present. A refresh broadcast must make the app
 * register its WeChat app id, which the WXAPIFactory stub turns into a broadcast the test can
 * read. The screen at <package>.wxapi.WXEntryActivity must be exported and must finish as soon as
 * it starts.
 */
package com.example.yym.bulaomei.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void refreshBroadcastRegistersTheAppId() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Idling delivers the broadcast to the app's receiver, whose registration call then sends
        // the register broadcast.
        shadowOf(Looper.getMainLooper()).idle();

        String registered = null;
        // Keeps the app id from the last register broadcast sent; it stays null if none was sent.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (WXAPIFactory.ACTION_REGISTER_APP.equals(sent.getAction())) {
                registered = sent.getStringExtra(WXAPIFactory.EXTRA_APP_ID);
            }
        }
        assertEquals("YOUR_WX_APP_ID", registered);
    }

    @Test
    public void callbackScreenTakesTheIntentAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent callback = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        ActivityInfo info = app.getPackageManager().getActivityInfo(callback.getComponent(), 0);
        // The screen must be exported so that WeChat, as another app, can start it.
        assertTrue(info.exported);

        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), callback).setup().get();

        // Finishing right after creation means the screen only takes the callback intent and shows
        // nothing.
        assertTrue(activity.isFinishing());
    }
}
