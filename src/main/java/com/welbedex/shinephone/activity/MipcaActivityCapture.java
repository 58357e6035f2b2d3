package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.scan.ScanGuideActivity;

/**
 * The code scanner: with no camera here the code is typed; answers RESULT_OK with the "result" extra.
 * Its guide shows where the barcode is located and comes back with RESULT_OK to go on scanning.
 */
public class MipcaActivityCapture extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint(R.string.m459序列号);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString().trim()));
            finish();
        });
        Button guide = new Button(this);
        guide.setText(R.string.m条形码位置);
        guide.setOnClickListener(v -> startActivityForResult(new Intent(this, ScanGuideActivity.class), 1));
        root.addView(code);
        root.addView(ok);
        root.addView(guide);
        setContentView(root);
    }
}
