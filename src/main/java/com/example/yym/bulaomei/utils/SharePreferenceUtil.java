/*
 * Keeps one city string in a private SharedPreferences file chosen by the caller;
 * CITY_SHAREPRE_FILE is one such file name.
 */
package com.example.yym.bulaomei.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private static final String CACHE_CITY = "_city";

	public static final String CITY_SHAREPRE_FILE = "city";

	public SharePreferenceUtil(Context context, String sharepre_file){
		sp = context.getSharedPreferences(sharepre_file, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public void setCity(String city) {
		editor.putString(CACHE_CITY, city);
		// commit blocks until the value is written to disk.
		editor.commit();
	}


	public String getCity() {
		return sp.getString(CACHE_CITY, "");
	}
}
