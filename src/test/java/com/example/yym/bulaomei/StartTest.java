/*
 * Finds the launcher activity through the package manager rather than by name, runs it through
 * setup, and checks that its layout holds a BannerView and a GridPasswordView and that ImageLoader
 * was initialised.
 */
package com.example.yym.bulaomei;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.yym.bulaomei.view.BannerView;
import com.example.yym.bulaomei.view.GridPasswordView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityShowsBannerAndPasswordGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup() takes the activity through create, start, resume and visible, so its layout is
        // inflated before the views are looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity.findViewById(R.id.banner) instanceof BannerView);
        assertTrue(activity.findViewById(R.id.grid_password) instanceof GridPasswordView);
        // Holds only if the Application's onCreate, which runs before any activity, has
        // initialised ImageLoader.
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
