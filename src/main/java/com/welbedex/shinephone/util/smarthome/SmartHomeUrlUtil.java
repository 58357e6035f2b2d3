/*
 * Builds request URL strings for the smart-home, charger and energy services by adding a fixed
 * path to a base address. Tuya device, room, infrared remote and boost endpoints use the constant
 * SMARTHOME_BASE_URL or SMARTHOME_ROOM_URL. Most charger endpoints read the changeable
 * chagerServer through getChagerServer, so setChagerServer must run before those URLs are built if
 * another charge host is wanted. Several energy endpoints use Urlsutil.GetUrl() plus an op query
 * parameter. Each method only returns a string and sends no request.
 */
package com.welbedex.shinephone.util.smarthome;

import com.welbedex.shinephone.util.Urlsutil;

/**
 * 类描述：智能家居URL
 */
public class SmartHomeUrlUtil {

    public static final String SMARTHOME_BASE_URL = "http://energy.example";
    /**
     * Holds the same value as SMARTHOME_BASE_URL. Changing only one of the two would send the room
     * endpoints to a different host from the device endpoints.
     */
    public static final String SMARTHOME_ROOM_URL = "http://energy.example";
    /* 获取chargeserver地址 */
    public static final String CHARGING_BASE_URL = "http://charge.example";

    /**
     * Starts as CHARGING_BASE_URL and is changed only by setChagerServer. It is read each time a
     * URL is built, so a URL built before a change keeps the old host.
     */
    private static String chagerServer = CHARGING_BASE_URL;

    public static String getChagerServer() {
        return chagerServer;
    }

    /**
     * Does no check on its argument. Passing null makes later URLs start with the text "null",
     * because of Java string concatenation, for example "null/ocpp/api/list".
     */
    public static void setChagerServer(String server) {
        chagerServer = server;
    }

    /**
     * 请求所有设备
     */
    public static String postSmartHomeGetAllDev() {
        return SMARTHOME_BASE_URL + "/tuya/totalList";
    }

    /**
     * 查询单个类型设备列表（运行的）
     */
    public static String postDeviceOneType() {
        return SMARTHOME_BASE_URL + "/tuya/devList";
    }

    /**
     * 请求单个插座信息
     */
    public static String postGetOneSocketData() {
        return SMARTHOME_BASE_URL + "/tuya/socketInfo";
    }

    /**
     * 请求单个温控器信息
     */
    public static String postGetOneThermostatData() {
        return SMARTHOME_BASE_URL + "/tuya/thermostatInfo";
    }

    /**
     * 注册涂鸦成功信息上传服务器
     */
    public static String postRegistTuyaSuccess() {
        return SMARTHOME_BASE_URL + "/tuya/regist";
    }

    /**
     * 添加设备成功信息上传服务器
     */
    public static String postAddDeviceSuccess() {
        return SMARTHOME_BASE_URL + "/tuya/addDevice";
    }

    /**
     * 软删除设备
     */
    public static String postDeleteDeviceSuccess() {
        return SMARTHOME_BASE_URL + "/tuya/removeDevice";
    }

    /**
     * 设备在线 设置操作成功上传服务器
     */
    public static String postSendCommandSuccess() {
        return SMARTHOME_BASE_URL + "/tuya/setting";
    }

    /**
     * 获取单个设备信息
     */
    public static String postOneChargingData() {
        // Builds an ocpp path on the fixed smart-home base, not on the charge server, so
        // setChagerServer has no effect on this URL.
        return SMARTHOME_BASE_URL + "/ocpp/api/info";
    }

    /**
     * 获取充电设备列表
     */
    public static String postGetChargingList() {
        // Unlike postOneChargingData, this URL follows the current charge server.
        return getChagerServer() + "/ocpp/api/list";
    }

    /**
     * 获取充电枪信息
     */
    public static String postGetChargingGun() {
        // Returns exactly the same URL as postOneChargingData.
        return SMARTHOME_BASE_URL + "/ocpp/api/info";
    }

    /**
     * 获取充电枪信息(充电轨迹跳转界面请求)
     */
    public static String postGetChargingGunNew() {
        // Uses /ocpp/charge/info on the charge server, whereas postGetChargingGun uses
        // /ocpp/api/info on the fixed smart-home base.
        return getChagerServer() + "/ocpp/charge/info";
    }

    /**
     * 点击授权按钮
     * 获取已授权的用户列表
     */
    public static String postGetAuthorizationList() {
        return getChagerServer() + "/ocpp/api/userList";
    }

    /**
     * 选择某用户点击保存后，添加授权信息
     * card_id 型号id
     * user_list  授权的用户id列表
     * app_user_id  用户的应用程序Id
     * updateFlag  更改标志，0：添加，1：删除（取消授权）
     */
    public static String postAddAuthorizationUser() {
        return getChagerServer() + "/ocpp/api/author";
    }

    /**
     * 删除授权用户
     * updateFlag  更改标志，0：添加，1：删除（取消授权）
     */
    public static String postDeleteAuthorizationUser() {
        // Does the same concatenation as postRequestDeleteCharging, so both methods yield an
        // identical URL.
        return getChagerServer() + "/ocpp/api/deleteAuthor";
    }

    /**
     * 添加充电设备
     */
    public static String postAddCharging() {
        return getChagerServer() + "/ocpp/api/add";
    }

    /**
     * 获取充电记录
     * card_id     型号id
     * page_count  页码
     * page_size   一页的数量
     * start_date	开始日期，格式如2016-05-10
     * end_date	    结束日期，格式如2016-05-10
     */
    public static String postUserChargingRecord() {
        return getChagerServer() + "/ocpp/api/chargeRecord";
    }

    /**
     * 设置充电参数
     * card_id	      型号id
     * param_define   参数id
     * param_value    参数值
     */
    public static String postSetChargingParams() {
        return getChagerServer() + "/ocpp/api/config";
    }

    /**
     * 请求充电参数
     * card_id	      型号id
     * param_define   参数id
     */
    public static String postRequestChargingParams() {
        return getChagerServer() + "/ocpp/api/configInfo";
    }


    /**
     * 获取即将执行预约列表
     */
    public static String postRequestChargingReserveList() {
        return getChagerServer() + "/ocpp/api/reserveList";
    }

    /**
     * 设置取消预约
     */
    public static String postUpdateChargingReservelist() {
        return getChagerServer() + "/ocpp/api/updateReserve";
    }

    /**
     * 请求预约充电
     */
    public static String postRequestReseerveCharging() {
        // Ends with a slash, so a segment the caller appends goes directly under /ocpp/cmd/.
        return getChagerServer() + "/ocpp/cmd/";
    }

    /**
     * 删除设备
     */
    public static String postRequestDeleteCharging() {
        // Returns the same URL as postDeleteAuthorizationUser; the two methods differ only in
        // name.
        return getChagerServer() + "/ocpp/api/deleteAuthor";
    }

    /**
     * 预约管理
     */
    public static String postRequestReserveNowList() {
        return getChagerServer() + "/ocpp/api/ReserveNow";
    }

    /**
     * 检查验证码
     */
    public static String postGetDemoCode() {
        // Uses the /ocpp/user path on the charge server rather than /ocpp/api.
        return getChagerServer() + "/ocpp/user/checkCode";
    }

    /**
     * 设置光伏模式
     */
    public static String postRequestSetSolar() {
        return getChagerServer() + "/ocpp/api/setSolar";
    }

    /**
     * 获取充电设备当前时间点的充电功率数据
     * 添加设备之后，最后一次操作时间
     */
    public static String postRequestLastAction() {
        return getChagerServer() + "/ocpp/api/LastAction";
    }

    /**
     * 修改涂鸦设备名称
     */
    public static String postRequestEditDevName() {
        return SMARTHOME_BASE_URL + "/tuya/editDevName";
    }

    /**
     * 获取面板设备信息
     */
    public static String postRequestPanelInfo() {
        return SMARTHOME_BASE_URL + "/tuya/switchInfo";
    }

    /**
     * 修改面板设备名称
     */
    public static String postRequestEditPanelName() {
        return SMARTHOME_BASE_URL + "/tuya/updateSwitchName";
    }

    /**
     * 开关，关闭，倒计时   操作成功向服务器提交信息
     */
    public static String postPanelSettingSuccess() {
        return SMARTHOME_BASE_URL + "/tuya/onoffSwitch";
    }

    /**
     * 面板数字重命名
     */
    public static String postPanelRename() {
        return SMARTHOME_BASE_URL + "/tuya/updateOnoffName";
    }


    /**
     * 悟空红外- 开关
     */
    public static String postWukongSettingSuccess() {
        return SMARTHOME_BASE_URL + "/energy/onoffWukong";
    }

    /**
     * 悟空红外遥控器- 悟空设备名称
     */
    public static String postAirConditionEditName() {
        return SMARTHOME_BASE_URL + "/energy/updateDeviceName";
    }

    /**
     * 悟空红外遥控器- 悟空设备能耗详情
     */
    public static String postAirConditionEnegyDetail() {
        return SMARTHOME_BASE_URL + "/wukonginfo/ele";
    }


    /**
     * 悟空红外遥控器- 悟空设备详情
     */
    public static String postAirConditionDetail() {
        // Ends with a slash, so whatever is appended lands under /wukonginfo/. Note that
        // postAirConditionEnegyDetail already uses /wukonginfo/ele.
        return SMARTHOME_BASE_URL + "/wukonginfo/";
    }

    /**
     * 悟空红外遥控器- 获取预设温度信息
     */
    public static String postGetAirConditionPreTemp() {
        return SMARTHOME_BASE_URL + "/wukonginfo/selectWukongPreset";
    }

    /**
     * 悟空红外遥控器- 更新预设温度
     */
    public static String postUpAirConditionPreTemp() {
        return SMARTHOME_BASE_URL + "/wukonginfo/updateWukongPreset";
    }


    /**
     * 电表 智能开关 获取用户数据
     */
    public static String postAmeterInfo() {
        return SMARTHOME_BASE_URL + "/tuya/ameterInfo";
    }

    /**
     * 电表 智能开关 24H数据
     */
    public static String postAmeterRunning() {
        return SMARTHOME_BASE_URL + "/energy/ammeterRuningRecord";
    }

    /**
     * 修改其他设备名称
     */
    public static String postAmeterEdit() {
        return SMARTHOME_BASE_URL + "/tuya/editOtherDevName";
    }


    /**
     * 添加房间
     */
    public static String postSmartHomeAddRoom() {
        return SMARTHOME_ROOM_URL + "/room/addRoom";
    }

    /**
     * 所有房间接口详情
     */
    public static String postSmartHomeRoomAllInfo() {
        // Ends with a slash, unlike addRoom and updateImage, so the caller can append a further
        // path segment.
        return SMARTHOME_ROOM_URL + "/room/";
    }

    /**
     * 房间背景图修改
     */
    public static String postSmartHomeUpdateRoomImage() {
        return SMARTHOME_ROOM_URL + "/room/updateImage";
    }

    /**
     * 获取房间背景图
     */
    public static String postSmartHomeGetRoomImage() {
        // Returns the bare room base with no path, so the full address comes only from what the
        // caller appends.
        return SMARTHOME_ROOM_URL;
    }

    /**
     * 获取设备定时任务
     */
    public static String postGetDevTimingTask() {
        // Ends with a slash, so appended segments go under /smartHome/.
        return SMARTHOME_BASE_URL + "/smartHome/";
    }

    /**
     * 获取自发自用收益
     */
    public static String getSpontaneousUseProfit() {
        // The host comes from Urlsutil.GetUrl() rather than the smart-home or charge bases, and
        // the op query value selects the action on the shared newAmmenterAPI.do endpoint.
        return Urlsutil.GetUrl() + "/newAmmenterAPI.do?op=getSpontaneousUseProfit";
    }

    // 获取各设备状态
    public static String getLinkStatus() {
        // Ends with a slash, so appended segments go under /link/.
        return SMARTHOME_BASE_URL + "/link/";
    }

    /**
     * 切换AP模式
     */
    public static String postRequestSwitchAp() {
        // Like postGetDemoCode, this uses the /ocpp/user path rather than /ocpp/api.
        return getChagerServer() + "/ocpp/user/appMode";
    }

    /**
     * 根据cmd命令请求
     */
    public static String postByCmd() {
        // Returns the /ocpp/api/ prefix with a trailing slash, so the caller adds the command path
        // after it.
        return getChagerServer() + "/ocpp/api/";
    }

    /**
     * 修改电价
     */
    public static String updateFormulaMoneyAndUnit() {
        // Uses the same newAmmenterAPI.do endpoint as the other Urlsutil-based methods and differs
        // only in the op value.
        return Urlsutil.GetUrl() + "/newAmmenterAPI.do?op=updateFormulaMoneyAndUnit";
    }

    /**
     * 获取 暖手宝 网络监听 时间
     */
    public static String getBoostLastupdate() {
        return Urlsutil.GetUrl() + "/newAmmenterAPI.do?op=getBoostLastupdate";
    }

    /**
     * 暖手宝 同步各控制参数（液晶屏参数）
     */
    public static String synchronizeBoostList() {
        // Ends with a slash on the fixed smart-home base, so appended segments go under /boost/.
        return SMARTHOME_BASE_URL + "/boost/";
    }

    /**
     * 获取设备充电数据（PPV模式）
     */
    public static String getBoostDataByType() {
        // Uses the Urlsutil host with the op value getBoostDataByType, in the same pattern as
        // getBoostLastupdate.
        return Urlsutil.GetUrl() + "/newAmmenterAPI.do?op=getBoostDataByType";
    }


}
