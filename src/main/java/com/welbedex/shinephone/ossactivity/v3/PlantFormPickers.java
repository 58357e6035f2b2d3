/*
 * Three pickers shared by the plant forms, each writing the chosen value into a given view. The
 * type and time zone pickers also pass the choice to a callback, so the form can keep the value it
 * will send. The type labels are built once from the activity's strings and are public, so a form
 * can map a stored index back to its label. The time zone list is fetched from the server on the
 * first request and kept in this object afterwards.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.TimeZoneBean;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/** The pickers of the OSS plant forms (add and edit): install date, plant type and time zone. */
public class PlantFormPickers {
    private final AppCompatActivity act;
    /**
     * The index of each label is its plant type code: 0, 1 or 2.
     */
    public final String[] plantTypes;
    /**
     * Null until the first successful fetch; after that, pickTimeZone skips the request.
     */
    private List<String> timeZones;

    public PlantFormPickers(AppCompatActivity act) {
        this.act = act;
        plantTypes = new String[]{act.getString(R.string.m户用电站), act.getString(R.string.m工商业电站), act.getString(R.string.m扶贫电站)};
    }

    /** Puts the date picked, as yyyy-MM-dd, into the view. */
    public void pickDate(TextView into) {
        // Only the year, month and day columns are shown. Locale.US keeps the digits ASCII
        // whatever the device language.
        new TimePickerBuilder(act, (date, v) -> into.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)))
                .setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    /** Shows the type picked in the view and hands on its index. */
    public void pickPlantType(TextView into, Consumer<Integer> picked) {
        new CircleDialog.Builder().setTitle(act.getString(R.string.m电站类型)).setWidth(0.7f)
                .setItems(plantTypes, (parent, v, position, id) -> {
                    // The callback runs before the view is updated.
                    picked.accept(position);
                    into.setText(plantTypes[position]);
                })
                .setNegative(act.getString(R.string.all_no), null).show(act.getSupportFragmentManager());
    }

    /** Shows the time zone picked in the view and hands it on; the list is read from the server once. */
    public void pickTimeZone(TextView into, Consumer<String> picked) {
        // When the list is cached, it is shown at once with no request.
        if (timeZones != null) {
            showTimeZones(into, picked);
            return;
        }
        PostUtil.post(Urlsutil.getTimeZoneList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    TimeZoneBean bean = new Gson().fromJson(json, TimeZoneBean.class);
                    // For any other result or a null list nothing is shown, and the next call
                    // fetches again. Parse failures are only logged.
                    if (bean.getResult() == 1 && bean.getObj().getTimeZone() != null) {
                        timeZones = bean.getObj().getTimeZone();
                        showTimeZones(into, picked);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showTimeZones(TextView into, Consumer<String> picked) {
        com.bigkoo.pickerview.view.OptionsPickerView<String> picker = new OptionsPickerBuilder(act, (o1, o2, o3, v) -> {
            // o1 is the row in the single column; the same zone text goes to both the callback and
            // the view.
            picked.accept(timeZones.get(o1));
            into.setText(timeZones.get(o1));
        }).setTitleText(act.getString(R.string.geographydata_timezone)).build();
        picker.setPicker(timeZones);
        picker.show();
    }
}
