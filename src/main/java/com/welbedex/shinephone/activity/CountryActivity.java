/*
 * Lists the names in the countries string array and sends the tapped one back to the screen that
 * opened this one.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welbedex.shinephone.R;

/** Picks a country from the list; answers result code 1 with the "country" extra. */
public class CountryActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        String[] countries = getResources().getStringArray(R.array.countries);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The result code is 1, not RESULT_OK, so callers must check for 1. Tapping the third
            // row answers countries[2]. Leaving by back sets no result, so the caller gets
            // RESULT_CANCELED.
            setResult(1, new Intent().putExtra("country", countries[position]));
            finish();
        });
    }
}
