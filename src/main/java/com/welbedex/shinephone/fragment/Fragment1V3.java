/*
 * Shows the plant held in Cons.plant as a header over the list of its devices. refresh first shows
 * the device rows Realm already holds for that plant, then asks the server for the plant. The
 * answer fills the header, posts the plant's tips as a sticky TipViewList, and replaces both the
 * stored rows and the shown list. The tips come back through onEventTip to the header's marquee, a
 * plant change event runs refresh again, and tapping a row opens the detail screen its item type
 * selects. EventBus registration spans exactly the view's lifetime.
 */
package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.InverterDetailActivity;
import com.welbedex.shinephone.activity.MixDetailActivity;
import com.welbedex.shinephone.activity.OtherDeviceDetailDeviceActivity;
import com.welbedex.shinephone.activity.Spa3000DetailActivity;
import com.welbedex.shinephone.activity.StorageDetailActivity;
import com.welbedex.shinephone.activity.TLXDetailActivity;
import com.welbedex.shinephone.activity.TLXHDetailActivity;
import com.welbedex.shinephone.activity.v2.ErrDialogActivity;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.adapter.v2.Fragment1V2Adapter;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.tool.RoundProgressBar;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.v2.BatteryView;
import com.welbedex.shinephone.view.v2.LooperMarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** The selected plant (Cons.plant): its header (address, power, energy, tips) over the list of its devices. */
public class Fragment1V3 extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that write header views
     * check it first, because a server answer can arrive after the view is gone.
     */
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Holds the current plant's rows. In this class it is only ever replaced wholesale
     * (showDevices, storeDevices), never appended to.
     */
    private Fragment1V2Adapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1_v3, container, false);
        mHeaderViewHolder = new HeaderViewHolder(view);
        RecyclerView rvDevice = view.findViewById(R.id.rvDevice);
        rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Fragment1V2Adapter(new ArrayList<>());
        rvDevice.setAdapter(mAdapter);
        // The status text is read from the tapped row's tvDeviceStatus view, so the detail screen
        // gets the very words the row displays. openDevice returns early on a null item.
        mAdapter.setOnItemClickListener((adapter, v, position) -> openDevice(mAdapter.getItem(position),
                ((TextView) v.findViewById(R.id.tvDeviceStatus)).getText().toString()));
        // Registers only after the header and adapter exist, because a sticky TipViewList posted
        // earlier is delivered at registration and onEventTip writes into the header.
        EventBus.getDefault().register(this);
        // Runs on every view creation, so coming back to the tab shows the cached rows at once and
        // then the server's.
        refresh();
        return view;
    }

    /**
     * Unregisters before unbinding so no event reaches the header after its views are released.
     * Nulling the holder makes a late server answer skip the header, the tips and the device
     * store.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mHeaderViewHolder.unbinder.unbind();
        mHeaderViewHolder = null;
    }

    /** The plant's tips scroll in the marquee; none hides it. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        // Guards against a delivery outside the view's lifetime, when the holder is null.
        if (mHeaderViewHolder == null) return;
        List<String> tips = new ArrayList<>();
        // A null bean or null list counts as no tips. For example, postTips for a plant with an
        // address posts an empty list, and the marquee is then hidden.
        if (bean != null && bean.getNewList() != null) {
            for (TipViewBean tip : bean.getNewList()) tips.add(tip.getTipTitle());
        }
        mHeaderViewHolder.mLooperMarquee.setTips(tips);
        mHeaderViewHolder.mRlMarquee.setVisibility(tips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Any plant add, edit or delete reloads the current plant, whichever plant the event was
     * about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlantMsg(MessagePlantEventBean bean) {
        refresh();
    }

    /** Shows the plant's stored devices, then asks the server for the plant. */
    public void refresh() {
        // Read once, so the request, the stored rows and the shown rows all use the same plant
        // even if Cons.plant changes before the answer arrives.
        String plantId = Cons.plant;
        // With no plant chosen, nothing is shown or requested and the list keeps whatever it held.
        if (TextUtils.isEmpty(plantId)) return;
        // Cached rows go up before the request, so the list is not blank while waiting.
        showDevices(plantId);
        PostUtil.post(Urlsutil.getPlant(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
            }

            @Override
            public void success(String json) {
                try {
                    // Only the answer's "obj" is used; without it, the header, tips and list all
                    // stay unchanged.
                    JSONObject obj = new JSONObject(json).optJSONObject("obj");
                    if (obj != null && mHeaderViewHolder != null) {
                        mHeaderViewHolder.showPlant(obj);
                        postTips(obj);
                        // Runs after the header and tips are shown, so a device entry that fails
                        // to parse still leaves the header filled.
                        storeDevices(plantId, obj.optJSONArray("deviceList"));
                    }
                } catch (JSONException e) {
                    // Unparseable JSON shows the server-error toast; whatever rows are on screen
                    // stay.
                    toast(R.string.serviceerror);
                }
            }

            // A failed request is silent: the cached rows and any header already shown stay as
            // they are.
            @Override
            public void LoginError(String str) {
            }
        });
    }

    /** The plant's tips (a plant without its location gets one): the header's marquee and the tips screen show them. */
    private void postTips(JSONObject plant) {
        // Built fresh for each answer and always posted, even when empty, so the sticky list
        // replaces the previous plant's tips rather than keeping them.
        List<TipViewBean> tips = new ArrayList<>();
        // A plant counts as located when either plantAddress or city is non-empty. This is the
        // same rule showPlant uses to pick its address row.
        if (TextUtils.isEmpty(plant.optString("plantAddress")) && TextUtils.isEmpty(plant.optString("city"))) {
            TipViewBean tip = new TipViewBean();
            tip.setType(TipViewBean.LOCATION_ERR);
            tip.setTipTitle(getString(R.string.位置));
            tip.setTipContent(getString(R.string.m554您尚未填写位置信息));
            tips.add(tip);
        }
        // Sticky, so a subscriber that registers later still receives the latest list. This
        // fragment, being registered, also receives it in onEventTip.
        EventBus.getDefault().postSticky(new TipViewList(tips));
    }

    /** Stores the plant's devices as the server lists them and shows them as they are now. */
    private void storeDevices(String plantId, JSONArray devices) throws JSONException {
        // A missing deviceList keeps both the store and the list as they are. An empty array
        // clears both: the delete runs, the loop adds nothing and the list is replaced with
        // nothing.
        if (devices == null) return;
        Gson gson = new Gson();
        List<Fragment1ListBean> now = new ArrayList<>();
        // Deleting first makes the store mirror the answer, so a device the server no longer lists
        // drops out instead of lingering from an earlier refresh.
        RealmUtils.deletePlantDevices(plantId);
        for (int i = 0; i < devices.length(); i++) {
            // Gson fills fields by name and ignores keys with no matching field. An entry that is
            // not an object throws here, after the delete and any earlier adds, and the shown list
            // is then not replaced.
            Fragment1ListBean bean = gson.fromJson(devices.getJSONObject(i).toString(), Fragment1ListBean.class);
            // Forced to the requested plant so queryPlantAllDevices finds the row under it.
            bean.setPlantId(plantId);
            RealmUtils.addPlantDeviceBean(bean);
            now.add(bean);
        }
        // The list shows the parsed beans in the server's order.
        mAdapter.replaceData(now);
    }

    private void showDevices(String plantId) {
        List<Fragment1ListBean> devices = RealmUtils.queryPlantAllDevices(plantId);
        // A null result from the store is shown as an empty list.
        mAdapter.replaceData(devices == null ? new ArrayList<>() : devices);
    }

    /** A device row opens its family's detail screen, with the extras an alarm's detail passes and the status the row shows. */
    private void openDevice(Fragment1ListBean device, String statusText) {
        // A null item, such as one from a position with no row, opens nothing.
        if (device == null) return;
        Class<?> detail;
        String deviceType;
        // The item type picks both the screen class and the deviceType extra. For example, 2 falls
        // through to the storage case, giving StorageDetailActivity with "storage".
        switch (device.getItemType()) {
            case 9://其他设备
                detail = OtherDeviceDetailDeviceActivity.class;
                // Other devices pass the bean's own deviceType string instead of a fixed name.
                deviceType = device.getDeviceType();
                break;
            case 1:
            case 2:
            case 3:
                detail = StorageDetailActivity.class;
                deviceType = "storage";
                break;
            case 4:
                detail = MixDetailActivity.class;
                deviceType = "mix";
                break;
            case 7:
                detail = Spa3000DetailActivity.class;
                deviceType = "spa3000";
                break;
            // Types 19 and 20 open different screens, but both send "tlx" as deviceType.
            case 19:
                detail = TLXHDetailActivity.class;
                deviceType = "tlx";
                break;
            case 20:
                detail = TLXDetailActivity.class;
                deviceType = "tlx";
                break;
            // Any type not listed, 0 included, opens the inverter screen.
            default:
                detail = InverterDetailActivity.class;
                deviceType = "inverter";
                break;
        }
        Intent intent = new Intent(getActivity(), detail);
        intent.putExtra("id", device.getDeviceSn());
        intent.putExtra("deviceAilas", device.getDeviceAilas());
        intent.putExtra("invType", device.getInvType());
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("datalogSn", device.getDatalogSn());
        intent.putExtra("address", device.getAddress());
        intent.putExtra("plantId", device.getPlantId());
        intent.putExtra("deviceStatus", device.getDeviceStatus());
        // The text the row showed, not the bean's deviceStatusText.
        intent.putExtra("deviceStatusText", statusText);
        intent.putExtra("lost", device.isLost());
        startActivity(intent);
    }

    /** The views of the plant header; Fragment1V3$HeaderViewHolder_ViewBinding fills them. */
    public class HeaderViewHolder {
        final Unbinder unbinder;

        /**
         * Bound by ButterKnife in the constructor. In this class only the address, power, date and
         * energy views and the marquee views are written; the rest are bound but untouched here.
         */
        LottieAnimationView mLottSysMix;
        LottieAnimationView mLottInv1;
        LottieAnimationView mLottSysAmter;
        View groupSys;
        View totalHeader;
        View sysTitle;
        View sysInv;
        View sysInvYang;
        View sysAmeter;
        View invChart;
        View sysStorage;
        View energyStorage;
        View storageOverview;
        View sysMix;
        View energyMix;
        View energyAmeter;
        View energyStorage5k;
        View panelChart;
        View enTlxOverview;
        View deviceListTitle;
        Guideline mGuideCenterV;
        LinearLayout mLlH1NoAddress;
        TextView mTvH1Address;
        LinearLayout mLlH1Address;
        /**
         * Receives the tip titles from onEventTip; the marquee's container mRlMarquee is hidden
         * when there are none.
         */
        LooperMarqueeView mLooperMarquee;
        FrameLayout mFlCancleLooper;
        RelativeLayout mRlMarquee;
        ImageView mIvH1TotalPowerNote;
        TextView mTvH1TotalPowerNote;
        ImageView mIvH1CreateTimeNote;
        TextView mTvH1CreateTimeNote;
        TextView mTvH1TotalPower;
        TextView mTvH1CreateTime;
        ImageView mVH1Container;
        ImageView mIvH1Weather;
        TextView mTvH1Temp;
        ImageView mIvH1PlantDetail;
        TextView mTvH1TodayEnergy;
        TextView mTvH1TodayEnergyNote1;
        TextView mTvH1TodayEnergyNote2;
        ImageView mIvH1TodayEnergy;
        TextView mTvH1MonthEnergy;
        TextView mTvH1TotalEnergy;
        ImageView mIvH1MonthEnergyNote;
        TextView mTvH1MonthEnergyNote;
        ImageView mIvH1TotalEnergyNote;
        TextView mTvH1TotalEnergyNote;
        TextView mTvSysTitle1Status;
        View mVSysTitle1Sn;
        ImageView mIvSysTitle1Sn;
        TextView mTvSysTitle1Sn;
        TextView mTvInv1NowPowerNote1;
        TextView mTvInv1NowPowerNote2;
        TextView mTvInv1NowPower;
        ImageView mIvInv1IconCircle;
        ImageView mIvInv1Icon;
        ImageView mIvInv1IconSolar;
        ImageView mIvInv1IconGrid;
        TextView mTvInv1ChartTitle;
        ImageView mIvInv1ChartFull;
        RadioButton mRbInv1ChartDay;
        RadioButton mRbInv1ChartMonth;
        RadioButton mRbInv1ChartYear;
        RadioButton mRbInv1ChartTotal;
        RadioGroup mRgInv1ChartTime;
        View mVInv1ChartTime;
        TextView mTvInv1ChartTime;
        ImageView mIvInv1ChartPre;
        ImageView mIvInv1ChartNext;
        LineChart mLineCInv1Chart;
        BarChart mBarCInv1Chart;
        View mVInv1ChartNote2;
        TextView mTvInv1ChartNote1;
        AutoFitTextView mAutoFitTextView5;
        ImageView mIv1;
        AutoFitTextView mTvPv1;
        View mLine0;
        View mLine1;
        AutoFitTextView mTvPv2;
        ImageView mIv2;
        View mLine2;
        View mLine5;
        ImageView mIv3;
        View mLine3;
        ImageView mIv4;
        AutoFitTextView mTvPacToGrid;
        View mLine4;
        AutoFitTextView mTvPCharge;
        ImageView mIv5;
        AutoFitTextView mTvBat;
        AutoFitTextView mTvCapacity;
        View mLine6;
        View mLine7;
        AutoFitTextView mTvPacCharge;
        View mLine8;
        View mLine9;
        View mLine10;
        ImageView mIv6;
        AutoFitTextView mTvUserLoad;
        FrameLayout mFrameNote;
        AutoFitTextView mTvUnit;
        ImageView mIvId1;
        ImageView mIvId2;
        ImageView mIvId3;
        ImageView mIvId4;
        RelativeLayout mActivityStoragy;
        TabLayout mTabHeaderEnStorage;
        ImageView mIvEnStorageFull;
        RadioButton mRbEnStorageDay;
        RadioButton mRbEnStorageMonth;
        RadioButton mRbEnStorageYear;
        RadioButton mRbEnStorageTotal;
        RadioGroup mRgEnStorageTime;
        View mVEnStorageTime;
        TextView mTvEnStorageTime;
        ImageView mIvEnStoragePre;
        ImageView mIvEnStorageNext;
        BarChart mBarCEnStorage;
        LineChart mLineCEnStorage;
        AutoFitTextView mTvEnStoragePvOut;
        AutoFitTextView mTvEnStorageStorageOut;
        AutoFitTextView mTvEnStorageHomeOut;
        AutoFitTextView mTvEnStorageGridOut;
        LinearLayout mLlLineCNoteEnStorage;
        ConstraintLayout mClEnStorageChart1;
        TextView mTvEpvNoteEnStorage;
        TextView mTvEpvEnStorage;
        ProgressBar mPBarEpvEnStorage;
        ProgressBar mPBarEpvEnStorageTop;
        TextView mTvEpv1PerEnStorage;
        TextView mTvEpv1NoteEnStorage;
        TextView mTvEpv1EnStorage;
        TextView mTvEpv2PerEnStorage;
        TextView mTvEpv2NoteEnStorage;
        TextView mTvEpv2EnStorage;
        TextView mTvSelfNoteEnStorage;
        TextView mTvSelfEnStorage;
        ProgressBar mPBarSelfEnStorage;
        ProgressBar mPBarSelfEnStorageTop;
        TextView mTvSelf1PerEnStorage;
        TextView mTvSelf1NoteEnStorage;
        TextView mTvSelf1EnStorage;
        TextView mTvSelf2PerEnStorage;
        TextView mTvSelf2NoteEnStorage;
        TextView mTvSelf2EnStorage;
        ConstraintLayout mClEnStorageChart2;
        LineChart mLineCSocEnStorage;
        BarChart mBarCBatEnStorage;
        TextView mTvBarCBatNoteEnStorage;
        ImageView mIvSysMixDetail;
        View mVSysMixWarn;
        TextView mTvSysMixWarn;
        ImageView mIvSysMixWarn;
        ImageView mIvSysMixIconCircle;
        ImageView mIvSysMixIcon;
        RoundProgressBar mRpBarSysMixCircle;
        AutofitTextViewThree mTvSysMixBat;
        AutofitTextViewThree mTvSysMixBatPower;
        ImageView mIvSysMixHome;
        AutofitTextViewThree mTvSysMixHome;
        AutoFitTextViewTwo mTvSysMixPV;
        ImageView mIvSysMixPV;
        AutoFitTextViewTwo mTvSysMixGrid;
        ImageView mIvSysMixGrid;
        TabLayout mTabHeaderEnMix;
        ImageView mIvEnMixFull;
        RadioButton mRbEnMixDay;
        RadioButton mRbEnMixMonth;
        RadioButton mRbEnMixYear;
        RadioButton mRbEnMixTotal;
        RadioGroup mRgEnMixTime;
        View mVEnMixTime;
        TextView mTvEnMixTime;
        ImageView mIvEnMixPre;
        ImageView mIvEnMixNext;
        LineChart mLineCEnMix;
        BarChart mBarCEnMix;
        AutoFitTextView mTvEnMixPvOut;
        AutoFitTextView mTvEnMixStorageOut;
        AutoFitTextView mTvEnMixHomeOut;
        AutoFitTextView mTvEnMixGridOut;
        AutoFitTextView mTvEnMixBat;
        View mVEnMixBatNote;
        View mLlLineCNoteEnMix;
        ConstraintLayout mClEnMixChart1;
        TextView mTvEpvNoteEnMix;
        TextView mTvEpvEnMix;
        ProgressBar mPBarEpvEnMix;
        TextView mTvEpv1PerEnMix;
        TextView mTvEpv1NoteEnMix;
        TextView mTvEpv1EnMix;
        TextView mTvEpv2PerEnMix;
        TextView mTvEpv2NoteEnMix;
        TextView mTvEpv2EnMix;
        TextView mTvSelfNoteEnMix;
        TextView mTvSelfEnMix;
        ProgressBar mPBarSelfEnMix;
        TextView mTvSelf1PerEnMix;
        TextView mTvSelf1NoteEnMix;
        TextView mTvSelf1EnMix;
        TextView mTvSelf2PerEnMix;
        TextView mTvSelf2NoteEnMix;
        TextView mTvSelf2EnMix;
        TextView mTvSelf3EnMix;
        ConstraintLayout mClEnMixChart2;
        LineChart mLineCSocEnMix;
        BarChart mBarCBatEnMix;
        TextView mTvBarCBatNoteEnMix;
        View mVContainerPanelChart;
        ImageView mIvSunBgPanelChart;
        TextView mTvPanelNumNotePanelChart;
        TextView mTvPanelNumPanelChart;
        TextView mTvPanelPowerNotePanelChart;
        TextView mTvPanelPowerPanelChart;
        Guideline mGuide1EnTlx;
        Guideline mGuide2EnTlx;
        ImageView mIvToGridEnTlxOvervew;
        TextView mTvToGridNoteEnTlxOvervew;
        TextView mTvToGridEnTlxOvervew;
        TextView mTvDryStatusEnTlxOvervew;
        ImageView mIvToday1EnTlxOvervew;
        TextView mTvToday1EnTlxOvervew;
        TextView mTvToday1ValueEnTlxOvervew;
        ImageView mIvToday2EnTlxOvervew;
        TextView mTvToday2EnTlxOvervew;
        TextView mTvToday2ValueEnTlxOvervew;
        ImageView mIvToday3EnTlxOvervew;
        TextView mTvToday3EnTlxOvervew;
        TextView mTvToday3ValueEnTlxOvervew;
        TextView mTvDeviceListTitle;
        BatteryView mBvSysMixBat;
        BatteryView mBvSysMixBat2;
        TextView mTvEpv3NoteEnStorage;
        TextView mTvEpv3EnStorage;
        TextView mTvSelf3NoteEnStorage;
        TextView mTvSelf3EnStorage;
        TabLayout mTabHeaderEnSotrage5k;
        ImageView mIvEnSotrage5kFull;
        RadioButton mRbEnSotrage5kDay;
        RadioButton mRbEnSotrage5kMonth;
        RadioButton mRbEnSotrage5kYear;
        RadioButton mRbEnSotrage5kTotal;
        RadioGroup mRgEnSotrage5kTime;
        View mVEnSotrage5kTime;
        TextView mTvEnSotrage5kTime;
        ImageView mIvEnSotrage5kPre;
        ImageView mIvEnSotrage5kNext;
        LineChart mLineCEnSotrage5k;
        AutoFitTextView mTvEnSotrage5kPvOut;
        AutoFitTextView mTvEnSotrage5kStorageOut;
        AutoFitTextView mTvEnSotrage5kHomeOut;
        AutoFitTextView mTvEnSotrage5kGridOut;
        LinearLayout mLlLineCNoteEnSotrage5k;
        ConstraintLayout mClEnSotrage5kChart1;
        TextView mTvEpvNoteEnSotrage5k;
        TextView mTvEpvEnSotrage5k;
        ProgressBar mPBarEpvEnSotrage5k;
        TextView mTvEpv1PerEnSotrage5k;
        TextView mTvEpv1NoteEnSotrage5k;
        TextView mTvEpv1EnSotrage5k;
        TextView mTvEpv2PerEnSotrage5k;
        TextView mTvEpv2NoteEnSotrage5k;
        TextView mTvEpv2EnSotrage5k;
        TextView mTvSelfNoteEnSotrage5k;
        TextView mTvSelfEnSotrage5k;
        ProgressBar mPBarSelfEnSotrage5k;
        TextView mTvSelf1PerEnSotrage5k;
        TextView mTvSelf1NoteEnSotrage5k;
        TextView mTvSelf1EnSotrage5k;
        TextView mTvSelf2PerEnSotrage5k;
        TextView mTvSelf2NoteEnSotrage5k;
        TextView mTvSelf2EnSotrage5k;
        ConstraintLayout mClEnSotrage5kChart2;
        LineChart mLineCSocEnSotrage5k;
        BarChart mBarCBatEnSotrage5k;
        TextView mTvBarCBatNoteEnSotrage5k;
        Group mGroup1EnSotrage5k;
        ImageView mIvMixPoint11;
        ImageView mIvMixPoint12;
        ImageView mIvMixPoint13;
        ImageView mIvMixDown11;
        ImageView mIvMixDown12;
        ImageView mIvMixDown13;
        ImageView mIvMixPoint21;
        ImageView mIvMixPoint22;
        ImageView mIvMixPoint23;
        ImageView mIvMixRight21;
        ImageView mIvMixRight22;
        ImageView mIvMixRight23;
        ImageView mIvMixPoint31;
        ImageView mIvMixPoint32;
        ImageView mIvMixPoint33;
        ImageView mIvMixDown31;
        ImageView mIvMixDown32;
        ImageView mIvMixDown33;
        ImageView mIvMixUp31;
        ImageView mIvMixUp32;
        ImageView mIvMixUp33;
        ImageView mIvMixPoint41;
        ImageView mIvMixPoint42;
        ImageView mIvMixPoint43;
        ImageView mIvMixLeft41;
        ImageView mIvMixLeft42;
        ImageView mIvMixLeft43;
        ImageView mIvMixRight41;
        ImageView mIvMixRight42;
        ImageView mIvMixRight43;
        Group mGroupPoint1;
        Group mGroupPoint2;
        Group mGroupPoint3;
        Group mGroupPoint4;
        Group mGroupDown1;
        Group mGroupRight2;
        Group mGroupUp3;
        Group mGroupDown3;
        Group mGroupLeft4;
        Group mGroupRight4;
        ImageView mIvInv1Point41;
        ImageView mIvInv1Point42;
        ImageView mIvInv1Point43;
        ImageView mIvInv1Right41;
        ImageView mIvInv1Right42;
        ImageView mIvInv1Right43;
        ImageView mIvInv1Point21;
        ImageView mIvInv1Point22;
        ImageView mIvInv1Point23;
        ImageView mIvInv1Right21;
        ImageView mIvInv1Right22;
        ImageView mIvInv1Right23;
        Group mGroupInvRight4;
        Group mGroupInvRight2;
        Group mGroupInvPoint4;
        Group mGroupInvPoint2;
        FrameLayout mFlTitleEnMix;
        LineChart mLineCSocChargeEnMix;
        View mVContainerEnMixFlux;
        TextView mTvRealTimePowerEnMix;
        TextView mTvFluxPowerEnMix;
        ImageView mIvSysAmterIconCircle;
        ImageView mIvSysAmterIcon;
        AutoFitTextViewTwo mTvSysAmterPV;
        ImageView mIvSysAmterPV;
        ImageView mIvSysAmterHome;
        AutoFitTextViewTwo mTvSysAmterHome;
        ImageView mIvSysAmterGrid;
        AutoFitTextViewTwo mTvSysAmterGrid;
        View mVSysAmterWarn;
        TextView mTvSysAmterWarn;
        TextView mTvSysInvWarn;
        ImageView mIvSysAmterWarn;
        Group mGroupAmterPoint1;
        Group mGroupAmterPoint2;
        Group mGroupAmterPoint4;
        Group mGroupAmterDown1;
        Group mGroupAmterRight2;
        Group mGroupAmterLeft4;
        Group mGroupAmterRight4;
        AutoFitTextViewTwo mTvSysAmterFlux;
        ImageView mIvAmeterPoint11;
        ImageView mIvAmeterPoint12;
        ImageView mIvAmeterPoint13;
        ImageView mIvAmeterDown11;
        ImageView mIvAmeterDown12;
        ImageView mIvAmeterDown13;
        ImageView mIvAmeterPoint21;
        ImageView mIvAmeterPoint22;
        ImageView mIvAmeterPoint23;
        ImageView mIvAmeterRight21;
        ImageView mIvAmeterRight22;
        ImageView mIvAmeterRight23;
        ImageView mIvAmeterPoint41;
        ImageView mIvAmeterPoint42;
        ImageView mIvAmeterPoint43;
        ImageView mIvAmeterLeft41;
        ImageView mIvAmeterLeft42;
        ImageView mIvAmeterLeft43;
        ImageView mIvAmeterRight41;
        ImageView mIvAmeterRight42;
        ImageView mIvAmeterRight43;
        ImageView mIvSysStorageWarn;
        TextView mTvSysStorageWarn;
        LinearLayout mLlSysStorageWarn;
        TextView mTvAmeterChartTitle;
        ImageView mIvEnAmeterFull;
        FrameLayout mFlTitleEnAmeter;
        RadioButton mRbEnAmeterDay;
        RadioButton mRbEnAmeterMonth;
        RadioButton mRbEnAmeterYear;
        RadioButton mRbEnAmeterTotal;
        RadioGroup mRgEnAmeterTime;
        View mVEnAmeterTime;
        TextView mTvEnAmeterTime;
        ImageView mIvEnAmeterPre;
        ImageView mIvEnAmeterNext;
        View mVContainerEnAmeterFlux;
        TextView mTvRealTimePowerEnAmeter;
        TextView mTvFluxPowerEnAmeter;
        LineChart mLineCEnAmeter;
        BarChart mBarCEnAmeter;
        AutoFitTextView mTvEnAmeterPvOut;
        AutoFitTextView mTvEnAmeterStorageOut;
        AutoFitTextView mTvEnAmeterHomeOut;
        AutoFitTextView mTvEnAmeterGridOut;
        LinearLayout mLlLineCNoteEnAmeter;
        ConstraintLayout mClEnAmeterChart1;
        TextView mTvEpvNoteEnAmeter;
        TextView mTvEpvEnAmeter;
        ProgressBar mPBarEpvEnAmeter;
        TextView mTvEpv1PerEnAmeter;
        TextView mTvEpv1NoteEnAmeter;
        TextView mTvEpv1EnAmeter;
        TextView mTvEpv2PerEnAmeter;
        TextView mTvEpv2NoteEnAmeter;
        TextView mTvEpv2EnAmeter;
        TextView mTvSelfNoteEnAmeter;
        TextView mTvSelfEnAmeter;
        ProgressBar mPBarSelfEnAmeter;
        TextView mTvSelf1PerEnAmeter;
        TextView mTvSelf1NoteEnAmeter;
        TextView mTvSelf1EnAmeter;
        TextView mTvSelf2PerEnAmeter;
        TextView mTvSelf2NoteEnAmeter;
        TextView mTvSelf2EnAmeter;
        ConstraintLayout mClEnAmeterChart2;
        RecyclerView mRvStorageOverview;
        View mVDeviceListTitleAll;
        TextView mTvDeviceListTitleAll;
        ImageView mIvDeviceListTitleAll;
        ImageView mIvH1NoAddressNav;
        ImageView mIvH1AddressNav;
        ImageView mIvInv1YIconCircle;
        LottieAnimationView mLottInv1Y;
        ImageView mIvInv1YIcon;
        AutoFitTextViewTwo mTvInv1YTitleNote;
        ImageView mIvInv1YWaterPump;
        AutoFitTextViewTwo mTvInv1YWaterPumpNote;
        ImageView mIvInv1YWaterTank;
        AutoFitTextViewTwo mTvInv1YWaterTankNote;
        ImageView mIvInv1YSolar;
        ImageView mIvInv1YGrid;
        AutoFitTextViewTwo mTvInv1YGridNote;
        AutoFitTextViewTwo mTvInv1YGridSolar;
        View mLine1Inv1Y;
        View mLine2Inv1Y;
        View mLine3Inv1Y;
        View mLine4Inv1Y;
        View mLine5Inv1Y;
        AutoFitTextViewTwo mTvLine1Inv1Y;
        AutoFitTextViewTwo mTvLine4Inv1Y;
        AutoFitTextViewTwo mTvLine5Inv1Y;
        AutoFitTextViewTwo mTvCircleInv1Y;
        View mVInv1YWarn;
        AutoFitTextViewTwo mTvInv1YWarn;
        ImageView mIvInv1YWarn;
        View mVInv1YBG;
        ImageView mIvInv1YId1;
        ImageView mIvInv1YId2;
        ImageView mIvInv1YId3;
        ImageView mIvInv1YId4;

        /**
         * Binding needs the inflated fragment view; the returned unbinder is released in
         * onDestroyView.
         */
        HeaderViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        /** The plant's address (or the no-address row), nominal power, creation date and energy. */
        void showPlant(JSONObject plant) {
            // plantAddress wins and city is the fallback: an empty plantAddress with city "Berlin"
            // shows "Berlin".
            String address = plant.optString("plantAddress");
            if (TextUtils.isEmpty(address)) address = plant.optString("city");
            mTvH1Address.setText(address);
            // Exactly one of the two address rows shows: the address row when there is text, the
            // no-address row otherwise.
            mLlH1Address.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
            mLlH1NoAddress.setVisibility(TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
            // Server-formatted strings are shown as given; a missing key shows as empty text,
            // since optString returns "" for it.
            mTvH1TotalPower.setText(plant.optString("nominalPowerStr"));
            mTvH1CreateTime.setText(plant.optString("createDateText"));
            // A missing or non-numeric eToday (and eTotal below) becomes 0, is formatted with one
            // decimal place by MyUtils.double2String, and gets "kWh" appended.
            mTvH1TodayEnergy.setText(MyUtils.double2String(plant.optDouble("eToday", 0), 1) + "kWh");
            mTvH1TotalEnergy.setText(MyUtils.double2String(plant.optDouble("eTotal", 0), 1) + "kWh");
        }

        /** The plant's detail and its address rows open the plant's editing (not for the demo account); its tips, their list. */
        public void onViewClicked(View view) {
            // Dispatches on the clicked view's id; any other id is ignored.
            switch (view.getId()) {
                case R.id.rlMarquee:
                    startActivity(new Intent(getActivity(), ErrDialogActivity.class));
                    break;
                case R.id.ivH1PlantDetail:
                case R.id.llH1Address:
                case R.id.llH1NoAddress:
                    // Cons.isflag is true for the demo sign-in (keepSignIn sets it), which gets a
                    // toast instead of the editing screen.
                    if (Cons.isflag) {
                        toast(R.string.m7);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlantAdminV2Activity.class);
                    // Sends the current Cons.plant, read at click time, not the plant the header
                    // was filled from.
                    intent.putExtra("plantId", Cons.plant);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
