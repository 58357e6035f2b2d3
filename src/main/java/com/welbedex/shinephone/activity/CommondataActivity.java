/*
 * Shows one answer: the header title comes from the "title" extra, the body from the "content"
 * extra, and a back image closes the screen.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

/** A common question's answer: the title and content its list passes. */
public class CommondataActivity extends DemoBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commondata);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        // A missing extra gives null, and the text view then shows nothing rather than failing.
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getStringExtra("content"));
    }
}
