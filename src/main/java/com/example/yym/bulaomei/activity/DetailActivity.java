/*
 * Screen that only sets its title to the goods id it was opened with.
 */
package com.example.yym.bulaomei.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Goods detail, opened with the extra "goods_id".
 */
public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that null is then passed as
        // the title.
        setTitle(getIntent().getStringExtra("goods_id"));
    }
}
