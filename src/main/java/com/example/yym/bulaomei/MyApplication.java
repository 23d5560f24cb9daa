/*
 * Initialises the shared ImageLoader singleton with its default configuration when the process
 * starts, so it is ready before any activity creates views.
 */
package com.example.yym.bulaomei;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // BannerView loads its images through ImageLoader, which must be initialised first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
