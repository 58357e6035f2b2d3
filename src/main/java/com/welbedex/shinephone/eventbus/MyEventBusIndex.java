/*
 * Precomputed subscriber table for greenrobot EventBus. The static block maps each listed activity
 * or fragment class to a SimpleSubscriberInfo, which names that class's subscriber methods, their
 * event types and thread mode, and for some entries a priority and sticky flag. putIndex stores
 * every entry in one static map keyed by subscriber class. getSubscriberInfo is the lookup the bus
 * calls when an object registers, so it can build subscriptions from these names without scanning
 * the class by reflection. The whole table is filled once, during class initialization, before any
 * lookup can run, and nothing writes to it afterwards.
 */
package com.welbedex.shinephone.eventbus;

import com.welbedex.shinephone.bean.EventJumpBean;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.OssAddDatalogV2Bean;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.OssUserDetailJumpBean;
import com.welbedex.shinephone.bean.OtherInvParamBean;
import com.welbedex.shinephone.bean.SPA3000ParamsBean;
import com.welbedex.shinephone.bean.SessionBean;
import com.welbedex.shinephone.bean.WifiConfig5GBean;
import com.welbedex.shinephone.bean.eventbus.AddThirdDataloggerMsg;
import com.welbedex.shinephone.bean.eventbus.AutoConfigSuccessMsg;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditRemarkSucessMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceTimingMsg;
import com.welbedex.shinephone.bean.eventbus.FreshAuthMsg;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.FreshListMsg;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.MessageImportBean;
import com.welbedex.shinephone.bean.eventbus.MessageMainEventBean;
import com.welbedex.shinephone.bean.eventbus.MessageMonthBean;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.eventbus.MessageQuestionBean;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.eventbus.MessageUpdateBean;
import com.welbedex.shinephone.bean.eventbus.MessageWarmBean;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.eventbus.PanelSubNameBean;
import com.welbedex.shinephone.bean.eventbus.PhotoEditBean;
import com.welbedex.shinephone.bean.eventbus.RefreshRateMsg;
import com.welbedex.shinephone.bean.eventbus.SearchDevMsg;
import com.welbedex.shinephone.bean.eventbus.SelectTimeResultMsg;
import com.welbedex.shinephone.bean.eventbus.ShineBoostEditMsg;
import com.welbedex.shinephone.bean.eventbus.SmartTimingMsg;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.flow.FlowOrderRecordBean;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.bean.mix.MixParamsBean;
import com.welbedex.shinephone.bean.ossv3.EventOssDeviceSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssJKPlantSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssJKUserSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.bean.smarthome.AirConditionMatchBean;
import com.welbedex.shinephone.bean.smarthome.DelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.DeleteLinkageConditionMsg;
import com.welbedex.shinephone.bean.smarthome.DeleteTaskBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.bean.smarthome.IncomeBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.bean.smarthome.SwitchTimingBean;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.tool.TLXHAutoTestReportBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.util.pay.alipay.PayResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements SubscriberInfoIndex, the interface EventBus consults only when an instance is passed
 * to its builder through addIndex. A class that registers with the bus but has no entry here is
 * not rejected; the bus falls back to finding its handler methods by reflection.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class, with one SubscriberInfo per key. Only putIndex writes
     * to it, and only inside the static block. The JVM finishes a static initializer before any
     * other thread can use the class, so every lookup sees the complete table.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough because every put happens here, during class initialization.
        // Iteration order does not matter, since the map is only ever queried by key.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Every entry has the same shape: the subscriber class, true as the shouldCheckSuperclass
        // flag, then one SubscriberMethodInfo per handler. At registration the bus resolves each
        // name through getDeclaredMethod, with the listed event class as the single parameter
        // type. So this class needs two editName overloads, one taking DeviceEditNameSucessMsg and
        // one taking DeleteDiviceMsg. Renaming either method, or changing its parameter type
        // without editing this line, makes registration throw an EventBusException because the
        // lookup finds no method.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.InverterDetailDevice3Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // The five-argument form adds priority and sticky. Here priority is 0, the same as the
        // three-argument default, and sticky is true. On registration the bus therefore hands
        // onMessageEvent the last OssDeviceAllBean posted with postSticky, if one is still stored.
        // The three-argument entries are non-sticky at priority 0 and receive only events posted
        // while this screen is registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OssJKDeviceDeticalTotalV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OssDeviceAllBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventEdit", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editDelete", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // Same layout as the JK variant above, plus a second onEventEdit overload for
        // DeviceEditRemarkSucessMsg. The bus tells the two onEventEdit methods apart only by
        // parameter type. A single postSticky of OssDeviceAllBean is stored once and replayed to
        // this class, OssJKDeviceDeticalTotalV2Activity, OSSSetNew1Activity and
        // OssDeviceEditActivity as each registers. This continues until the stored event is
        // removed or replaced by a newer one of the same class.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OssDeviceDeticalTotalV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OssDeviceAllBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventEdit", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventEdit", DeviceEditRemarkSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editDelete", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // Sticky subscription. An OssAddDatalogV2Bean posted with postSticky before this activity
        // registers still reaches onMessageEvent at registration. A plain post made before
        // registration is not kept, so it never arrives here.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OssAddDatalogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OssAddDatalogV2Bean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same handler pair as InverterDetailDevice3Activity, with both event types going to
        // overloads named editName. One DeviceEditNameSucessMsg post reaches every registered
        // screen that lists this class, not only the one in front.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXHUsDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // onEventNewSet takes OssNewSetJumpBean stickily, the same pairing the other
        // ossactivity.v3 setting screens below use. An event of this class stored by postSticky is
        // delivered to whichever of them registers next, and again to any later one, for as long
        // as it stays stored.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssDeviceOneTextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Non-sticky MAIN delivery: onEventPeriod runs on the Android main thread. When
        // SelectTimeResultMsg is posted from the main thread, the handler runs synchronously
        // inside post. When it is posted from another thread, delivery is queued to the main
        // looper. WifiSetActivity and ChargingParamsActivity list the same method and event.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AirConditionPreTempActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPeriod", SelectTimeResultMsg.class, ThreadMode.MAIN),
        }));

        // MessagePlantEventBean also feeds ServerPlantManagerActivity, Fragment1V3 and
        // Fragment1V2. Each of those classes must declare its own onEventPlantMsg taking that
        // bean, because names are resolved per subscriber class.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.PlantListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
        }));

        // FreshScenesMsg has several subscribers at the default priority 0 and one,
        // ScenesListActivity, at priority 2. While that activity is registered, its handler runs
        // before this screen's for each post on the main thread. The onEventDevTransferBean name
        // for TransferDevMsg recurs in the home screens and the Tuya device screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaDeviceSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
        }));

        // Sticky search event. OssJKDeviceSearchActivity subscribes to the same
        // OssJKDeviceSearchBean stickily, so one sticky post of this bean is replayed to both
        // screens, each at its own registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssJKDeviceList3Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSearch", OssJKDeviceSearchBean.class, ThreadMode.MAIN, 0, true),
        }));

        // One of several mix and TLXH tool screens that take MaxDataBean stickily through
        // onEventMin. The bus keeps only the newest sticky event per class, so a screen opened
        // later gets the most recent MaxDataBean stored, never an older one.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mixtool.MixBatteryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky HomeRoomTransBean to onEventTransRoomBean. This class appears in no other entry
        // of this table, so a change to its handler signature only needs this line updated.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomTransferActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTransRoomBean", HomeRoomTransBean.class, ThreadMode.MAIN, 0, true),
        }));

        // TigoAddAuthBean is taken stickily by onEventLableList. The method name is looked up
        // exactly as spelled, so changing the spelling in the activity must be mirrored here or
        // registration fails.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoAddInvActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLableList", TigoAddAuthBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Non-sticky PayResult handler. FlowOrderDeticalActivity also lists onEventAliReslut for
        // PayResult, so both run for one post when both screens are registered at that moment.
        // Neither receives a result posted before it registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.flow.FlowPayMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliReslut", PayResult.class, ThreadMode.MAIN),
        }));

        // MessageScenesLinkageBean reaches this class through onEventScenesBean. Other classes
        // take the same event through onEventRoomBean, onEventAddDevice or onEventScenes. Each
        // name is checked only against its own subscriber class.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenecsAddQuickActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventScenesBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        // Three non-sticky handlers, each for a different event class. LinkageTaskListActivity and
        // LinkageDetailV2Activity register the same LinkageTaskBean and DeleteTaskBean pair, so
        // one post reaches every one of these screens that is registered at the time.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AddLinkageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddTask", LinkageTaskBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDelete", DeleteTaskBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
        }));

        // Sticky HomeRoomImgBean. HomeRoomEditActivity and HomeRoomAddActivity take the same class
        // without the sticky flag, so they see it only if registered when it is posted. This
        // screen additionally gets the stored copy when it registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomImgActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomImgBean.class, ThreadMode.MAIN, 0, true),
        }));

        // DevEditNameBean goes to showEditSuccess and DeviceAddOrDelMsg to onEventDevList. Other
        // smart-home screens map the same two classes to differently named methods, such as
        // updataDevice, deleteDevice or deleteDev.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AirConditionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Same sticky onEventNewSet subscription to OssNewSetJumpBean as OssDeviceOneTextActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssBackFlowActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // AutoConfigSuccessMsg is handled by a method named onEventRoomEventBean in this class.
        // The bus matches on the listed name plus parameter type only, whatever the name suggests.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.DatalogConfig5GConfig4Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomEventBean", AutoConfigSuccessMsg.class, ThreadMode.MAIN),
        }));

        // Mixes both kinds of subscription. PayResult is non-sticky, while FlowOrderRecordBean is
        // sticky. An order bean stored with postSticky before this screen registers is passed to
        // onEventOrderBean during registration. A pay result arrives only while the screen is
        // registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.flow.FlowOrderDeticalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliReslut", PayResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventOrderBean", FlowOrderRecordBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same editName overload pair as the inverter detail screens; both overloads must stay
        // declared in this class for registration to succeed.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.StorageDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // TipViewList is sticky here, as it is in Fragment1V3, AddPlantV2Activity,
        // ErrDialogActivity and PlantAdminV2Activity. One stored TipViewList is replayed to each
        // of them at registration until it is removed or replaced.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.fragment4.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        // The largest handler set. Several overloads share a name, and the bus resolves each one
        // by its listed parameter class. So onEventRoomBean needs IncomeBean and
        // HomeRoomStatusBean variants, and showDeviceStatus needs MsgEditdeviceStatusBean,
        // PvLinkageBean and SessionBean variants. A handler present in the fragment but missing
        // from this list is never registered, because the bus takes this class's methods only from
        // the entry. All are non-sticky at priority 0.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.HomeFragmentV2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBean", IncomeBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomEventBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkageBean", FreshLinkageMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDeviceStatus", MsgEditdeviceStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDeviceStatus", PvLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDeviceStatus", SessionBean.class, ThreadMode.MAIN),
        }));

        // DevEditNameBean and DeviceAddOrDelMsg are routed to updataDevice and deleteDevice here.
        // GroBoostActivity uses the same updataDevice name for DevEditNameBean.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ElectricMeterDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataDevice", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDevice", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Same onEventPlantMsg subscription as PlantListFragment. A single MessagePlantEventBean
        // post reaches both while both are registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.ServerPlantManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
        }));

        // TLXHAutoTestReportBean is taken stickily through onEventMin, the same method name the
        // tool screens use for MaxDataBean. The two cannot be confused because each entry is
        // looked up with its own parameter type.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHToolAutoTestReportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", TLXHAutoTestReportBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky OssNewSetJumpBean to onEventNewSet, as in the other v3 setting screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssPVRateMemoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TlxhUsNoBdcDetialActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // SmartTimingMsg is handled by onEventSetTime here and in several scene and linkage
        // screens. Every registered one of them receives each post, in no priority order, since
        // all are at 0.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.GroBoostModeDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
        }));

        // Non-sticky edit and delete handlers sit alongside a sticky search handler. An
        // EventOssDeviceSearchBean stored with postSticky is applied to onEventSearchContent as
        // soon as this list registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OssDeviceListV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEdit", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSearchContent", EventOssDeviceSearchBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("editDelete", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // Sticky MessageMonthBean for onEventMonthBean. MessageMonthDetailActivity declares a
        // method of the same name taking NoticeExtraBean instead. The two entries are independent
        // because each is keyed by its own subscriber class.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageMonthActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMonthBean", MessageMonthBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssNewSetOneEdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // NewSetJumpBean is sticky for onEventNewSet in each newset screen listed in this table.
        // OssNewSetJumpBean is a separate class registered for the oss screens. A post is matched
        // only to subscribers listed for its own class or for its supertypes.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetTwoSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky OssJKPlantSearchBean to onEventSearch, shared with OssPlantSearchActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v2.OssPlantManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSearch", OssJKPlantSearchBean.class, ThreadMode.MAIN, 0, true),
        }));

        // SPA3000ParamsBean is sticky for onEventMixBean, the same method name MixParamsActivity
        // uses for MixParamsBean.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.Spa3000ParamsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMixBean", SPA3000ParamsBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky MessageUpdateBean. A bean stored before this screen opens is delivered once it
        // registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageUpdateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateBean", MessageUpdateBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky OssUserDetailJumpBean for onMessageEvent, a name other oss screens use with
        // different event classes.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OssUserDeticalTotalV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OssUserDetailJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // deleteDev is the delete handler name for this and the other Tuya device screens. The
        // air-condition screens use onEventDevList for the same DeviceAddOrDelMsg.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaThemostatNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDev", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssNewPVRateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same sticky MaxDataBean subscription to onEventMin as MixBatteryActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mixtool.MixBdcActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Five non-sticky handlers, each for its own event class, all on the main thread.
        // ChargingSetActivity shares searchFresh for SearchDevMsg. ChargingDurationActivity takes
        // FreshTimingMsg through a method named fresh.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("freshTiming", FreshTimingMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("freshRate", RefreshRateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("freshAll", FreshListMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("searchFresh", SearchDevMsg.class, ThreadMode.MAIN),
        }));

        // The event class is the raw List interface. With the bus's default event inheritance, a
        // posted ArrayList or any other List implementation matches this entry whatever its
        // element type, because generics are erased at run time. TigoToolConfigActivity,
        // TigoInvActivity and FlowMainActivity subscribe to List too, so one posted list reaches
        // every registered one of them. Because this entry is sticky, a stored list is also
        // replayed here on registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoToolActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", List.class, ThreadMode.MAIN, 0, true),
        }));

        // MessageScenesLinkageBean is handled by onEventRoomBean in this class, non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenesDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.WifiSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPeriod", SelectTimeResultMsg.class, ThreadMode.MAIN),
        }));

        // Two onEventRoomBean overloads, for HomeRoomEvent and HomeRoomImgBean, plus the
        // device-list handler. All are non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomImgBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // EventJumpBean is sticky for onEventType. InverterdpsOtherActivity and
        // NewInverterdevicedataOtherActivity use the same method name for OtherInvParamBean.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.OverViewEventOtherActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventType", EventJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // searchFresh for SearchDevMsg, shared with SmarthomeChargingActivity; both run for one
        // post when both are registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ChargingSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("searchFresh", SearchDevMsg.class, ThreadMode.MAIN),
        }));

        // The only entry with a priority other than 0: priority 2, with sticky false. The bus
        // sorts each event type's subscriptions by priority as they register and delivers in that
        // order on the main thread. Example: with HomeFragment and this activity both registered,
        // a FreshScenesMsg post runs onEventSceneseBean here first and HomeFragment's handler
        // after. Raising another subscriber to 2 or higher would change that order.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenesListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN, 2, false),
        }));

        // showEditSuccess and deleteDev, as in the other Tuya device screens. This one has no
        // TransferDevMsg handler.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaPaddleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDev", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // FreshLinkageMsg is taken by onEventLinkage here and in MyAllDeviceActivity, and by
        // onEventLinkageBean in the home fragments and LinkageListActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinakgeLoadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLinkage", FreshLinkageMsg.class, ThreadMode.MAIN),
        }));

        // Class names here are class literals and are checked at compile time. Method names are
        // plain strings, checked only when the bus looks them up at registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.Spa3000DetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // NoticeExtraBean is sticky here and in MessageImportDetailActivity. One NoticeExtraBean
        // stored with postSticky is replayed to each of the two as it registers, so both screens
        // get it if both are opened while it remains stored.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageMonthDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMonthBean", NoticeExtraBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same LinkageTaskBean and DeleteTaskBean handlers as AddLinkageActivity, without the
        // timing handler.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinkageTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddTask", LinkageTaskBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDelete", DeleteTaskBean.class, ThreadMode.MAIN),
        }));

        // Sticky OtherInvParamBean to onEventType, the same subscription as
        // NewInverterdevicedataOtherActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.InverterdpsOtherActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventType", OtherInvParamBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky WifiConfig5GBean handled by onEventBean, a name the Tigo screens use for List.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.DatalogConfig5GToolActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", WifiConfig5GBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.NewInverterdevicedataOtherActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventType", OtherInvParamBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssTLXCustomPFActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky NewSetJumpBean to onEventNewSet, like the other newset screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetTimeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // ScenesConditionDetailActivity registers the same three event classes under the same
        // method names. Each post of these classes therefore reaches both screens when both are
        // registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenecsAddConditionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventScenesBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventScenesConditionBean", ScenesConditionBean.class, ThreadMode.MAIN),
        }));

        // SwitchTimingBean is handled by onEventTimingList. SmartDeviceTimeListActivity uses the
        // same method name for DeviceTimingMsg.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.SwitchTimingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTimingList", SwitchTimingBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXHDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // Sticky OssJKUserSearchBean to onEventSearch, shared with OssUserManagerActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssUserSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSearch", OssJKUserSearchBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky List subscription, matched by any posted List implementation, as described for
        // TigoToolActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoToolConfigActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", List.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.InverterDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // MessageMainEventBean is sticky for MainActivity. A bean stored with postSticky before
        // MainActivity registers is handed over during registration. Without the sticky flag, such
        // a bean would not reach it.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", MessageMainEventBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Non-sticky handlers. HomeRoomEvent and HomeRoomStatusBean share the onEventRoomBean name
        // and are told apart by parameter type.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // TigoJumpBean is sticky for onEventJumpBean here and in TigoLayoutSetActivity,
        // TigoChartActivity and TigoMaterialLayoutActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoAddActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.AddPlantV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        // Non-sticky FreshScenesMsg at priority 0, so it runs after ScenesListActivity's handler
        // when that activity is registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.EditMyScenesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaTherMostatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDev", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Lists most of HomeFragmentV2's handlers but not its IncomeBean, PvLinkageBean or
        // SessionBean overloads. The entry must match the methods this class actually declares. A
        // listed name with no matching method fails registration, and an unlisted handler is never
        // called.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomEventBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkageBean", FreshLinkageMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDeviceStatus", MsgEditdeviceStatusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenesQuickDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        // A handler named aa receives RefreshRateMsg here. ChargingAuthorizationActivity also has
        // an aa entry, for FreshAuthMsg. Names are resolved per class, so the shared name causes
        // no clash.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ChargingParamsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("aa", RefreshRateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPeriod", SelectTimeResultMsg.class, ThreadMode.MAIN),
        }));

        // Only DeviceAddOrDelMsg, handled by onEventDevList on the main thread.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.WiFiConfigActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoLayoutSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same DevEditNameBean and DeviceAddOrDelMsg routing as AirConditionActivity, plus
        // onEventMatch for AirConditionMatchBean, which appears in no other entry.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AirConditionNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMatch", AirConditionMatchBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ResetDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // FreshTimingMsg is handled here by a method named fresh, and in SmarthomeChargingActivity
        // by freshTiming.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ChargingDurationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("fresh", FreshTimingMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetTwoEdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // MessageScenesLinkageBean goes to onEventRoomBean and SmartTimingMsg to onEventSetTime,
        // both non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.CustomSceneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
        }));

        // A sticky TipViewList handler sits beside a non-sticky MessagePlantEventBean one. The
        // flags are per method, so only the tip handler gets stored events on registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.Fragment1V3.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
        }));

        // AddThirdDataloggerMsg is handled by a method named showDeviceStatus, the name the home
        // fragments use for other event classes.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.RegisterAddlloggerV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showDeviceStatus", AddThirdDataloggerMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssJKDeviceSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSearch", OssJKDeviceSearchBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssNewSetOneEditSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Non-sticky HomeRoomImgBean, unlike HomeRoomImgActivity, which takes it stickily.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomAddActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomImgBean.class, ThreadMode.MAIN),
        }));

        // Sticky MixParamsBean to onEventMixBean.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mix.MixParamsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMixBean", MixParamsBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinkageListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLinkageBean", FreshLinkageMsg.class, ThreadMode.MAIN),
        }));

        // PhotoEditBean to onEventPhotoBean, non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPhotoBean", PhotoEditBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mixtool.MixLiwangActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        // List again, but non-sticky here. FlowMainActivity gets only lists posted while it is
        // registered, while the Tigo screens that take List stickily also get a stored one on
        // registration. The bus sees only the List type, so a list posted for either purpose
        // reaches all of these that are registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.flow.FlowMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFlowMainBeans", List.class, ThreadMode.MAIN),
        }));

        // Sticky OssDeviceAllBean to onMessageEvent, shared with the oss device detail screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OSSSetNew1Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OssDeviceAllBean.class, ThreadMode.MAIN, 0, true),
        }));

        // CustomLinkageActivity registers the same three handlers in a different order. Listing
        // order does not affect delivery, since all share priority 0 and each handles a different
        // event class.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinkageDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddDevice", MessageScenesLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDelete", DeleteLinkageConditionMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageWarmActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWarmBean", MessageWarmBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.DeviceLightStatusActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // DeviceTimingMsg to onEventTimingList, non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.SmartDeviceTimeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTimingList", DeviceTimingMsg.class, ThreadMode.MAIN),
        }));

        // onEventRoomBean takes DelSwitchBean here, and showEditSubSuccess takes PanelSubNameBean,
        // which no other entry lists. The remaining handlers match the other Tuya device screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaPanelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", DelSwitchBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showEditSubSuccess", PanelSubNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDev", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHLiwangActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoChartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // onEventPlantMsg plus the editName overload pair for DeviceEditNameSucessMsg and
        // DeleteDiviceMsg, all non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.Fragment1V2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // Sticky NoticeExtraBean to onEventImportBean; see MessageMonthDetailActivity for the
        // shared stored event.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageImportDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImportBean", NoticeExtraBean.class, ThreadMode.MAIN, 0, true),
        }));

        // HomeRoomEvent is sticky only in this entry; HomeFragment, HomeFragmentV2,
        // HomeRoomEditActivity and HomeRoomDetailActivity take it non-sticky. A postSticky of
        // HomeRoomEvent also posts it normally, so every registered one of them gets it at post
        // time. Only this screen receives the stored copy when it registers later.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HoomRoomNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // ShineBoostEditMsg to onEventLinkageBean, the same as in GroBoostActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.GroBoostModeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLinkageBean", ShineBoostEditMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.CustomLinkageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddDevice", MessageScenesLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDelete", DeleteLinkageConditionMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSet4EdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHBDCActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky OssJKUserSearchBean to onEventSearch, as in OssUserSearchActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSearch", OssJKUserSearchBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HostPostGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // A separate key from MixBatteryActivity above, with its own sticky MaxDataBean
        // subscription to onEventMin.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mixtool.MixBattryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AirConditionSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
        }));

        // The class literal is compile-checked as spelled. Only the editName strings depend on
        // runtime lookup.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXDNBDCetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.DevQuickSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssNewSetOneSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSet6EdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky OssDeviceAllBean again, with a differently named handler, onOssEditEvent. The
        // stored bean reaches it along with the other OssDeviceAllBean screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.OssDeviceEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOssEditEvent", OssDeviceAllBean.class, ThreadMode.MAIN, 0, true),
        }));

        // HomeRoomStatusBean to onEventRoomBean and DeviceAddOrDelMsg to onEventDevList,
        // non-sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomAddDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.v2.ErrDialogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoInvActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", List.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetOneEditSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Combines the updataDevice and onEventDevList handlers with the ShineBoostEditMsg handler
        // that GroBoostModeActivity also lists.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.GroBoostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataDevice", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkageBean", ShineBoostEditMsg.class, ThreadMode.MAIN),
        }));

        // Sticky TLXHChargePriorityBean to onEventPriorityBean, its only entry in this table.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.TimerSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPriorityBean", TLXHChargePriorityBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHBattryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssPlantSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSearch", OssJKPlantSearchBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.ossactivity.v3.OssNewSetTimeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", OssNewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageImportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImportBean", MessageImportBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same three handlers and names as AddLinkageActivity, so each post of these classes
        // reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinkageDetailV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddTask", LinkageTaskBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDelete", DeleteTaskBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
        }));

        // onEventScenes is overloaded for MessageScenesLinkageBean and ScenesConditionBean, and
        // onEventLinkage takes FreshLinkageMsg.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventScenes", MessageScenesLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventScenes", ScenesConditionBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkage", FreshLinkageMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ChargingAuthorizationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("aa", FreshAuthMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MixDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // Same three subscriptions as ScenecsAddConditionActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenesConditionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSetTime", SmartTimingMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventScenesConditionBean", ScenesConditionBean.class, ThreadMode.MAIN),
        }));

        // Sticky MessageQuestionBean to onEventQuestionBean.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageQuestionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventQuestionBean", MessageQuestionBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaSocketActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDev", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoMaterialLayoutActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Last entry. A new subscriber class needs its own putIndex call in this block, listing
        // every handler method of that class. Otherwise the bus either falls back to reflection,
        // if the class has no entry at all, or skips the unlisted handlers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.v2.PlantAdminV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));
    }

    /**
     * Keys each entry by info.getSubscriberClass(). HashMap.put replaces any earlier value for the
     * same key, so a class passed in twice keeps only the handlers of its last entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup, with no superclass search of its own. The bus calls this for the
        // registering class and then for each superclass in turn. A subclass of an indexed class
        // without its own entry is therefore scanned by reflection for its own methods and still
        // picks up the parent's entry when the walk reaches the parent.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A null result tells the bus this class is not indexed, and the bus then finds the
        // class's handlers by reflection instead of failing. A non-null result is used as is, with
        // no reflection scan for that class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
