/*
 * Checks that a city written through one SharePreferenceUtil on the city file is read back by a
 * new instance on the same context and file, so the value is kept in the preferences rather than
 * in the object.
 */
package com.example.yym.bulaomei.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceUtilTest {

    @Test
    public void citySetThroughOneInstanceIsReadByAnother() {
        Context context = RuntimeEnvironment.getApplication();
        String file = SharePreferenceUtil.CITY_SHAREPRE_FILE;
        // An unset city reads as an empty string, not null.
        assertEquals("", new SharePreferenceUtil(context, file).getCity());

        new SharePreferenceUtil(context, file).setCity("杭州");

        assertEquals("杭州", new SharePreferenceUtil(context, file).getCity());
    }
}
