/*
 * Sets up the about screen. It inflates its layout, fills two store URL fields, and attaches to
 * each of six views found by id a click listener that is built with this activity.
 */
package com.torbemex.zooper.varenyam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

public class About extends AppCompatActivity {
    private String storeUrlPrefix;
    String devUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below. Without the inflated layout they
        // return null, and the casts or setOnClickListener calls fail.
        setContentView(R.layout.about);
        this.storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
        this.devUrl = "http://play.google.com/store/apps/dev?id=1234567890123456789";
        ((TextView) findViewById(R.id.dev_name)).setOnClickListener(new DevNameClickListener(this));
        ((ImageButton) findViewById(R.id.dev_pic)).setOnClickListener(new DevPicClickListener(this));
        ((TextView) findViewById(R.id.gplus)).setOnClickListener(new GPlusClickListener(this));
        ((TextView) findViewById(R.id.email)).setOnClickListener(new SendFeedbackListener(this));
        ((TextView) findViewById(R.id.instagram)).setOnClickListener(new InstagramClickListener(this));
        ((TextView) findViewById(R.id.fb)).setOnClickListener(new FacebookClickListener(this));
    }
}
