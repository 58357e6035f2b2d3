package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.clib.CommTimer;

/**
 * In CenterAcKit each method finds the RF slave for handle and forwards to the matching
 * CenterAcDev method. If no slave has that handle the result is -5; if the slave is not a
 * CenterAcDev it is -2; in both cases CLib is not called. centerCtrlInfo returns null for either
 * failure. temp is the device byte, not degrees, so for DONGZHI 22.5 must be passed as 0x96, as
 * produced by CenterCtrlUtils.localToTemp.
 */
public interface KitCenterAcApi {
    
    /**
     * 获取对码信息
     * @param handle
     * @return 如果没有对应的码，就会返回null
     */
    CenterAcInfo centerCtrlInfo(int handle);
    
    /**
     * 遥控开关
     * @param handle
     * @param devId	红外设备的id
     * @param b
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlOnOff(int handle, byte devId, boolean b);

    /**
     * 设置模式
     * @param handle	中央空调钥匙
     * @param devId	红外设备的id
     * @param mode 模式（见{@link CenterCtrlUtils}）
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlMode(int handle, byte devId, byte mode);

    /**
     * 设置温度
     * @param handle	中央空调钥匙
     * @param devId	红外设备的id
     * @param temp	温度
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlTemp(int handle, byte devId, byte temp);

    /**
     * 设置风速
     * @param handle	中央空调钥匙
     * @param devId	红外设备的id
     * @param wind	风速
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlWind(int handle, byte devId, byte wind);
     
    /**
     * 设置策略
     * @param handle	中央空调钥匙
     * @param devId	红外设备的id
     * @param ctrlPolicy 策略号 0:不开启策略， >0 控制策略号( APP侧可以将这个策略定义为习惯等名称)
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlPolicy(int handle, byte devId, byte ctrlPolicy);
  
    /**
     * 设置策略参数
     * @param handle	中央空调钥匙
     * @param devId	第一个策略参数
     * @param ctrlPolicyParam 第二个策略参数
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlPolicyParam(int handle, byte devId,  byte ctrlPolicyParam);

    /**
     * 设置厂商
     * @param handle	中央空调钥匙
     * @param acCode	厂商id
     * @param wind	下发控制用id
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlCode(int handle, byte acCode, byte wind);
    
    /**
     * 快捷开关
     * @param handle	中央空调钥匙
     * @param devId	红外设备的id
     * @param detailCtrl 是否倒计时，true 倒计时， false 定时
     * @param onoff 开关
     * @param time 时间 ，detailCtrl 为true时，当前UTC时间 + time
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     * @see com.ixnezo.clib.CLibApiRs
     */
    int centerCtrlShortcutsOnOff(int handle, byte devId, boolean detailCtrl, boolean onoff, int time);

    /**
     * 定时器
     * @param handle	中央空调钥匙
     * @param timer A comm timer describes when to done a action periodically or just once.
     */
    int centerCtrlTimerset(int handle, CommTimer timer);
    
    /**
     * 删除定时器
     * @param handle	中央空调钥匙
     * @param timer_index The index of timer to delete. application should assign the
     *            value by itself.
     */
    int centerCtrlTimerDel(int handle, byte timer_index);

    /**
     * 刷新定时器
     * @param handle	中央空调钥匙
     * @return Return value please refer to {@link CLibApiRs}
     */
    int centerCtrlTimerRefresh(int handle);
    
}
