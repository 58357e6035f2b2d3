package com.welbedex.shinephone.util;

/** Addresses of the service (OSS) calls; they go to the app's server (Urlsutil.GetUrl()). */
public class OssUrls {

    /** The data-plan renewal settings: price per SIM and year, default courier. */
    public static String postRenewConfig() {
        return Urlsutil.GetUrl() + "/api/v2/renew/getRenewConfig";
    }

    /** The user's dataloggers with their production dates, for data-plan renewal. */
    public static String postDatalogSnAndProductDate() {
        return Urlsutil.GetUrl() + "/api/v2/renew/getDatalogSnAndProductDate";
    }

    /** Where the installers' photos are served. */
    public static String oss_photo_url = "";

    /** The installer's work-order counts and latest work order. */
    public static String postOssOrderBrowse() {
        return Urlsutil.GetUrl() + "/api/v3/customer/ticket/overview";
    }

    /** The installer's totals: plants, devices, users, energy, alarms. */
    public static String postOssCustomerdataNew() {
        return Urlsutil.GetUrl() + "/api/v3/customer/dataNew";
    }

    /** The installer's chosen list columns. */
    public static String postOssGetShowCol() {
        return Urlsutil.GetUrl() + "/api/v3/customer/getShowCol";
    }

    /** The installer's devices, filtered. */
    public static String postOssDeviceManageList() {
        return Urlsutil.GetUrl() + "/api/v3/device/deviceManageList";
    }

    /** The installer's agents (company, code). */
    public static String postOssJKAgentList() {
        return Urlsutil.GetUrl() + "/api/v3/customer/agentList";
    }

    /** The installer's plant groups (kind 1). */
    public static String postOssGroupAndInstaller() {
        return Urlsutil.GetUrl() + "/api/v3/customer/groupAndInstaller";
    }

    /** Adds a device (datalogger serial and check code) to a plant of a user. */
    public static String postOssAddDevice() {
        return Urlsutil.GetUrl() + "/api/v3/device/add";
    }

    /** Adds a plant to a user. */
    public static String postOssAddNewStation() {
        return Urlsutil.GetUrl() + "/api/v3/plant/add";
    }

    /** Adds a user (owner account) for the installer. */
    public static String postOssAddNewUser() {
        return Urlsutil.GetUrl() + "/api/v3/user/add";
    }

    /** Which registration fields the server requires (phone, email...). */
    public static String postOssEnableParameter() {
        return Urlsutil.GetUrl() + "/api/v3/customer/enableParameter";
    }

    /** A page of the user's service work orders (serverName, status, page). */
    public static String postServerWorkOrderPage() {
        return Urlsutil.GetUrl() + "/api/v2/ticket/service/workOrderPage";
    }

    /** The questions the user put to customer service (userId, userName). */
    public static String questionListCus() {
        return Urlsutil.GetUrl() + "/api/v2/question/list";
    }

    /** Puts a question to customer service (userName, title, content). */
    public static String questionAddCus() {
        return Urlsutil.GetUrl() + "/api/v2/question/add";
    }

    /** Creates an unpaid data-plan renewal order (sns, year, amount, invoice details); answers its pay order info. */
    public static String postRenewCreateOrder() {
        return Urlsutil.GetUrl() + "/api/v2/renew/createOrder";
    }

    /** Whether a renewal order is paid (orderId). */
    public static String postRenewOrderStatus() {
        return Urlsutil.GetUrl() + "/api/v2/renew/getOrderStatus";
    }

    /** The installer's users (owner accounts), filtered by userName. */
    public static String postOssUserList() {
        return Urlsutil.GetUrl() + "/api/v3/user/list";
    }

    /** The installer's plants, filtered by accountName, plantName, city. */
    public static String postOssPlantList() {
        return Urlsutil.GetUrl() + "/api/v3/plant/list";
    }

    /** An installer's setting written to a device (serialNum, type, deviceType, param1...). */
    public static String postOssSetNew1() {
        return Urlsutil.GetUrl() + "/newTwoDeviceAPI.do?op=ossSetNew1";
    }

    /** The server whose devices the installer's device screens edit (sent as serverAddr; empty: this server). */
    public static String ossCRUDUrl = "";

    /** Edits a device (updateType 0 alias, 3 remark, with content) or deletes it (updateType 2). */
    public static String postOssDeviceEditV2() {
        return Urlsutil.GetUrl() + "/api/v3/device/edit";
    }

    /** One device of the installer's, with its plant, owner and readings (deviceSn). */
    public static String postOssDeviceDetical() {
        return Urlsutil.GetUrl() + "/api/v3/device/detail";
    }

    /** The device types the installer's devices come in (deviceType, deviceName). */
    public static String postOssDeviceTypeMap() {
        return Urlsutil.GetUrl() + "/api/v3/device/typeMap";
    }

    /** A page (pageSize is the page number) of the installer's devices of one type, filtered by deviceSn and plantId. */
    public static String postOssDeviceNewInfoList() {
        return Urlsutil.GetUrl() + "/api/v3/device/infoList";
    }

    /** Creates a work order (title, serviceType, groupId, contact, applicationTime, doorTime...; receivers workerPd, or isWelbedex). */
    public static String postOssAddWorkOrder() {
        return Urlsutil.GetUrl() + "/api/v3/ticket/workOrder/add";
    }

    /** Creates a work order as a customer (the same fields; receivers id, or isWelbedex). */
    public static String postOssCustomerAddWorkOrder() {
        return Urlsutil.GetUrl() + "/api/v3/customer/ticket/add";
    }

    /** The accounts of a role (role) that may receive work orders. */
    public static String postOssEngineerList() {
        return Urlsutil.GetUrl() + "/api/v3/customer/engineerList";
    }

    /** The installer's work orders of a status (status; 10: all). */
    public static String postOssWorkOrderList() {
        return Urlsutil.GetUrl() + "/api/v3/customer/ticket/list";
    }

    /** One work order (id). */
    public static String postOssWorkOrderDetail() {
        return Urlsutil.GetUrl() + "/api/v3/customer/ticket/detail";
    }

    /** An installation order's acceptance report (id and the report's fields); completes the order. */
    public static String postOssGDInstallReport() {
        return Urlsutil.GetUrl() + "/api/v3/customer/ticket/installReport";
    }

    /** One of the installer's users (userName), answered as a one-row page with its server. */
    public static String postOssUserDetical() {
        return Urlsutil.GetUrl() + "/api/v3/user/detail";
    }

    /** One of the installer's plants (plantId), answered as a one-row page with its server. */
    public static String postOssPlantDetical() {
        return Urlsutil.GetUrl() + "/api/v3/plant/detail";
    }

    /** Resets a user's password (uId, type). */
    public static String postOssResetPassword() {
        return Urlsutil.GetUrl() + "/api/v3/user/resetPassword";
    }

    /** Sets a user's alias (uId, alias). */
    public static String postOssUserManageEdit() {
        return Urlsutil.GetUrl() + "/api/v3/user/editAlias";
    }

    /** A user's editable details (userId). */
    public static String postOssUserManageEditPage() {
        return Urlsutil.GetUrl() + "/api/v3/user/editPage";
    }

    /** Saves a user's details (uid, alias, name, email, company, phone, timezone, lang); email is required. */
    public static String postOssserManageEdit() {
        return Urlsutil.GetUrl() + "/api/v3/user/edit";
    }

    /** Creates a user on the chosen server (userName, password, passwordtwo, timezone, email, phone, company, iCode, country). */
    public static String postOssUserManageCreatUser() {
        return Urlsutil.GetUrl() + "/api/v3/user/add";
    }

    /** Saves a plant's details (plantId, plantName, ...); the plant name is required. */
    public static String postOssPlantManageEdit() {
        return Urlsutil.GetUrl() + "/api/v3/plant/edit";
    }
}
