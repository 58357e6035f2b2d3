package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessageMainEventBean;
import com.welbedex.shinephone.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a bottom radio group of tabs, each showing its fragment in the content frame.
 */
public class MainActivity extends DemoBase {

    private static final int[] TAB_IDS = {R.id.radio_button0, R.id.radio_button1, R.id.radio_button2,
            R.id.radio_button3, R.id.radio_button4};

    /** The plant status that the plant list tab shows next ("" for all; null once the tab has taken it). */
    public String plantStatus = "";

    private RadioGroup radioGroup;
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private final boolean[] added = new boolean[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made again (turned, or brought back by the system): the tabs are made anew by the checked tab, not restored beside it.
        if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        radioGroup.check(R.id.radio_button0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A message to see (sticky, e.g. from a notification): the message centre opens; the event is then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMainEventBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        jumpTo(MessageListActivity.class, false);
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    /** The plant page of Cons.plant (a plant tapped in the plants tab) over the tabs, until back or another tab. */
    public void showPlant() {
        getSupportFragmentManager().beginTransaction().hide(tabs[1])
                .add(R.id.flContent, new com.welbedex.shinephone.fragment.Fragment1V3()).addToBackStack(null).commitAllowingStateLoss();
    }

    private void showTab(int checkedId) {
        getSupportFragmentManager().popBackStackImmediate();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] != checkedId) continue;
            if (i == 0 && tabs[0] != null && (tabs[0] instanceof com.welbedex.shinephone.fragment.HomeFragmentV2)
                    != (com.welbedex.shinephone.util.Cons.getIsOpenSmartFamily() == 1)) {
                // the smart family opened (a first smart device added) since the first tab was made: it becomes the home page
                getSupportFragmentManager().beginTransaction().remove(tabs[0]).commitNowAllowingStateLoss();
                tabs[0] = null;
                added[0] = false;
            }
            if (tabs[i] == null) {
                tabs[i] = newTab(i);
                if (tabs[i] == null) return;
            }
            // Tabs stay added (hidden when not shown): they keep their state and their EventBus registration.
            android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            for (int j = 0; j < tabs.length; j++) if (added[j] && j != i) t.hide(tabs[j]);
            if (added[i]) t.show(tabs[i]);
            else t.add(R.id.flContent, tabs[i]);
            added[i] = true;
            t.commitAllowingStateLoss();
        }
    }

    /** The fragment of each tab: overview, plants, smart home, service, me. */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                // A user who has opened the smart family (added a smart device) gets the home page of plants and smart home.
                if (com.welbedex.shinephone.util.Cons.getIsOpenSmartFamily() == 1) {
                    return new com.welbedex.shinephone.fragment.HomeFragmentV2();
                }
                return new com.welbedex.shinephone.fragment.OverViewFragmentV2();
            case 2:
                return new com.welbedex.shinephone.fragment.SmartHomeFragment();
            case 4:
                return new MineFragment();
            case 1:
                return new com.welbedex.shinephone.fragment.PlantListFragment();
            case 3:
                return new com.welbedex.shinephone.fragment.ServiceFragment();
            default:
                return null;
        }
    }
}
