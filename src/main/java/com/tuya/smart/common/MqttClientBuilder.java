/*
 * Gathers what an MQTT client needs: Android context, user info source, Paho message callback and
 * connect listener, config bean, status callback, trace handler, and a notification with its id.
 * Each setter returns the same builder, so calls can be chained in any order. No setter checks or
 * defaults its value, so anything left unset stays null (the id stays 0). build() passes this
 * builder object itself to the MqttClientImpl constructor, so all settings should be made before
 * calling it.
 */
package com.tuya.smart.common;

import android.app.Notification;
import android.content.Context;

import com.tuya.sdk.mqttmanager.bean.MqttConfigBean;
import com.tuya.smart.mqtt.MqttTraceHandler;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttCallback;

/**
 * mqtt 创建配置类
 */
public class MqttClientBuilder {
    private Context context;
    private MqttUserInfo userInfo;
    private MqttCallback mqttCallback;
    private IMqttActionListener connectListener;
    private MqttConfigBean configBean;
    private MqttStatusCallback statusCallback;
    private MqttTraceHandler traceHandler;
    private Notification notification;
    /**
     * Stays 0 unless setNotificationId is called, since int fields default to zero.
     */
    private int notificationId;

    public Context getContext() {
        return context;
    }

    public MqttClientBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public MqttUserInfo getUserInfo() {
        return userInfo;
    }

    public MqttClientBuilder setUserInfo(MqttUserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public MqttCallback getMqttCallback() {
        return mqttCallback;
    }

    public MqttClientBuilder setMqttCallback(MqttCallback mqttCallback) {
        this.mqttCallback = mqttCallback;
        return this;
    }

    public IMqttActionListener getConnectListener() {
        return connectListener;
    }

    public MqttClientBuilder setConnectListener(IMqttActionListener connectListener) {
        this.connectListener = connectListener;
        return this;
    }

    public MqttConfigBean getConfigBean() {
        return configBean;
    }

    public MqttClientBuilder setConfigBean(MqttConfigBean configBean) {
        this.configBean = configBean;
        return this;
    }

    public MqttStatusCallback getStatusCallback() {
        return statusCallback;
    }

    public MqttClientBuilder setStatusCallback(MqttStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        return this;
    }

    public MqttTraceHandler getTraceHandler() {
        return traceHandler;
    }

    public MqttClientBuilder setTraceHandler(MqttTraceHandler traceHandler) {
        this.traceHandler = traceHandler;
        return this;
    }

    public Notification getNotification() {
        return notification;
    }

    public MqttClientBuilder setNotification(Notification notification) {
        this.notification = notification;
        return this;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Only stores the id and does not check it against the notification field, which is set on its
     * own.
     */
    public MqttClientBuilder setNotificationId(int id) {
        notificationId = id;
        return this;
    }


    /**
     * Each call makes a new MqttClientImpl from the same builder, so calling it twice gives two
     * clients that share these settings.
     */
    public MqttClient build() {
        return new MqttClientImpl(this);
    }


}
