package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.clib.CommTimer;

/**
 * Control of one center AC slave. CenterAcDev passes every argument to CLib as given, with no
 * range check. temp is the device byte, not degrees: for the DONGZHI brand a half degree sets the
 * high bit, so 22.5 becomes 0x96. Build it with CenterCtrlUtils.localToTemp. centerAcCode is the
 * only setter that takes no devId.
 */
public interface CenterAcApi {
    
    /**
     * 获取红外对码信息
     * @return 如果没有对应的码，就会返回null
     */
    CenterAcInfo centerAcInfo();
    
    /**
     * 遥控开关
     * @param devId	红外设备的id
     * @param b	开关
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcOnOff(byte devId, boolean b);

    /**
     * 设置模式
     * @param devId	红外设备的id
     * @param mode 模式（见{@link CenterCtrlUtils}）
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcMode(byte devId, byte mode);

    /**
     * 设置温度
     * @param devId	红外设备的id
     * @param temp	温度
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcTemp(byte devId, byte temp);

    /**
     * 设置风速
     * @param devId	红外设备的id
     * @param wind	风速（见{@link CenterCtrlUtils}）
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcWind(byte devId, byte wind);
     
    /**
     * 设置策略
     * @param devId	红外设备的id
     * @param ctrlPolicy 策略号 0:不开启策略， >0 控制策略号( APP侧可以将这个策略定义为习惯等名称)
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcCtrlPolicy(byte devId, byte ctrlPolicy);
  
    /**
     * 设置策略参数
     * @param devId	第一个策略参数
     * @param ctrlPolicyParam 第二个策略参数
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcPolicyParam(byte devId, byte ctrlPolicyParam);

    /**
     * 设置厂商
     * @param acCode	厂商id
     * @param wind	下发控制用id
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
    int centerAcCode(byte acCode, byte wind);
    
    /**
     * 快捷开关
     * @param devId	红外设备的id
     * @param detailCtrl 是否倒计时，true 倒计时， false 定时
     * @param onoff 开关
     * @param time 时间 ，detailCtrl 为true时，当前UTC时间 + time
     * @return 如果没有钥匙，则返回CLibApiRs.RS_NO_DEV,成功返回CLibApiRs.RS_OK
     */
   int centerAcShortcutsOnOff(byte devId, boolean detailCtrl, boolean onoff, int time);
   
   
   /**
    * 定时器
    * @param timer A comm timer describes when to done a action periodically or just once.
    */
   int centerAcTimerset(CommTimer timer);
   
   /**
    * 删除定时器
    * @param timer_index The index of timer to delete. application should assign the
    *            value by itself.
    * @return RS_OK, delete a timer
    */
   int centerAcTimerDel(byte timer_index);

   /**
    * 刷新定时器
    * @return Return value please refer to {@link CLibApiRs}
    */
   int centerAcTimerRefresh();
    
}
