/*
 * Describes the central air-conditioner slave type to the RF gateway layer. It widens the
 * requested info flags and names the Java info class by its slash-separated path. It also builds
 * CenterAcInfo snapshots from the user info returned by CLib.ClUserGetInfo. generateRfSlave feeds
 * such a snapshot into a new CenterAcDev, so a new device starts with the info converted here.
 */
package com.ixnezo.wukit.support_devs.centerAc;

import com.ixnezo.clib.CLib;
import com.ixnezo.clib.CenterControlInfo;
import com.ixnezo.clib.Obj;
import com.ixnezo.clib.Slave;
import com.ixnezo.clib.UserInfo;
import com.ixnezo.wukit.clibinterface.ClibRfDevCommInfo;
import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.devdata.BaseRfDevinfo;
import com.ixnezo.wukit.support_devs.KitBaseRfDevType;

import java.util.BitSet;

public class KitCenterAcDevType extends KitBaseRfDevType {

    public KitCenterAcDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }
    
    @Override
    public BitSet getInfoFlag() {
        BitSet flags = super.getInfoFlag();
        // also request alarm and history information
        flags.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_ALARM.ordinal());
        flags.set(RF_INFO_BIT.SLAVE_INFO_BIT_RF_HISTORY.ordinal());
        return flags;
    }
    
    @Override
    public String getSlaveInfoClassName() {
        // Slash-separated internal class name,
        // com/ixnezo/wukit/support_devs/centerAc/CenterAcInfo, the form JNI uses to look up a
        // class.
        return CenterAcInfo.class.getName().replace('.', '/');
    }

    @Override
    public BaseRfDevinfo getRfSlaveInfo(int masterHandle, int slaveHandle) {
        return convertCenterAc(CLib.ClUserGetInfo(masterHandle), masterHandle, slaveHandle);
    }

    /**
     * Never returns null. If the user info, its devices or its objects are missing, it returns a
     * new CenterAcInfo without setting any field. The same happens when no object in the first
     * device matches the handle.
     */
    public CenterAcInfo convertCenterAc(UserInfo info, int masterHandle, int handle) {
        CenterAcInfo mCenterAc = new CenterAcInfo();

        if (info == null || info.dev == null || (info.dev.length <= 0) || info.dev[0].objs == null
                || (info.dev[0].objs.length <= 0))
            return mCenterAc;
        // A plain Obj placeholder fails the Slave check below when no object matches.
        Obj obj = new Obj();
        // find the obj that match the handle
        for (int i = 0; i < info.dev[0].objs.length; i++) {
            if (info.dev[0].objs[i].handle == handle) {
                obj = info.dev[0].objs[i];
            }
        }
        // obj is slave
        if (obj instanceof Slave) {
            Slave slave = (Slave) obj;
            // The private data is assigned only when it is a CenterControlInfo; otherwise
            // mAcControlInfo stays null.
            if (slave.rfdev.dev_priv_data instanceof CenterControlInfo) {
                CenterControlInfo oldInfo = (CenterControlInfo) slave.rfdev.dev_priv_data;
                mCenterAc.mAcControlInfo = oldInfo;
            }
            if(null != slave.comm_timer){
                mCenterAc.mTimers = slave.comm_timer;
            }
            // Common fields are mapped one to one from the slave, except master_handle, which
            // comes from the caller rather than the slave.
            mCenterAc.commonInfo = new ClibRfDevCommInfo();
            mCenterAc.commonInfo.bind_error = slave.bind_error;
            mCenterAc.commonInfo.bindStat = slave.status;
            mCenterAc.commonInfo.master_handle = masterHandle;
            mCenterAc.commonInfo.handle = slave.handle;
            mCenterAc.commonInfo.conn_internet = slave.conn_internet;
            mCenterAc.commonInfo.is_support_la = slave.is_support_la;
            mCenterAc.commonInfo.online = slave.online;
            mCenterAc.commonInfo.name = slave.name;
            mCenterAc.commonInfo.sn = slave.sn;
            mCenterAc.commonInfo.sub_type = slave.dev_type;
            mCenterAc.commonInfo.ext_type = slave.ext_type;
            mCenterAc.commonInfo.uptime = slave.uptime;
            mCenterAc.commonInfo.upgrade_version = slave.upgrade_version;
            mCenterAc.commonInfo.soft_version = slave.soft_version;
            mCenterAc.commonInfo.other_master_sn = slave.other_master_sn;
        }
        return mCenterAc;
    }

    @Override
    public BaseRfDev generateRfSlave(int masterHandle, int slaveHandle) {
        BaseRfDevinfo rfInfo = getRfSlaveInfo(masterHandle, slaveHandle);
        // Wraps the converted info in a new CenterAcDev; null or any other info type gives null.
        return (rfInfo != null && rfInfo instanceof CenterAcInfo) ? new CenterAcDev((CenterAcInfo)rfInfo) : null;
    }

}
