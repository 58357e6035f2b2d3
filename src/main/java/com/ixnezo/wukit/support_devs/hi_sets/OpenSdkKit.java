/*
 * Exposes one process-wide facade that routes device-control calls, each addressed by an integer
 * handle, to the concrete device object behind that handle. getDevType classifies a handle by
 * looking it up first among Wi-Fi devices and then among RF slaves, turning their sub_type and
 * ext_type codes into a DevType. Each device family has a private lookup helper that fetches the
 * handle from KitUserManager, checks its class, and reports -5 (no device) or -2 (wrong class)
 * through an IntParam. The public methods then either return that code, null, false or an empty
 * list, or pass the call to the device. The air-conditioner and smart-sleep methods at the end
 * bypass device objects and read or write named keys directly through CLib.
 */
package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.clib.AcTempCtrl;
import com.ixnezo.clib.AcTempCurve;
import com.ixnezo.clib.CommTimer;
import com.ixnezo.clib.SoundData;
import com.ixnezo.clib.VideoInfo;
import com.ixnezo.clib.VideoSaturation;
import com.ixnezo.clib.VideoStat;
import com.ixnezo.clib.VtapInfo;
import com.ixnezo.clib.VtapPicture;
import com.ixnezo.wukit.clibinterface.ClibCommonDevInfo;
import com.ixnezo.wukit.clibinterface.ClibHtlNoticeParam;
import com.ixnezo.wukit.clibinterface.ClibHtlSetPinParam;
import com.ixnezo.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.ixnezo.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.ixnezo.wukit.clibinterface.ClibHtlUserMangeNameParam;
import com.ixnezo.wukit.clibinterface.ClibRFAutoGuardInfo;
import com.ixnezo.wukit.clibinterface.ClibRfSlaveSlf;
import com.ixnezo.wukit.dev.BaseRfDev;
import com.ixnezo.wukit.dev.BaseWifiDev;
import com.ixnezo.wukit.kits.BaseKit.DevType;
import com.ixnezo.wukit.support_devs.LhxHK.KitLhxHkApi;
import com.ixnezo.wukit.support_devs.LhxHK.LhxHkDev;
import com.ixnezo.wukit.support_devs.LhxHK.LhxHkInfo;
import com.ixnezo.wukit.support_devs.RfSlaveDigest;
import com.ixnezo.wukit.support_devs.camera.CameraDev;
import com.ixnezo.wukit.support_devs.camera.CameraInfo;
import com.ixnezo.wukit.support_devs.camera.KitCameraApi;
import com.ixnezo.wukit.support_devs.centerAc.CenterAcDev;
import com.ixnezo.wukit.support_devs.centerAc.CenterAcInfo;
import com.ixnezo.wukit.support_devs.centerAc.KitCenterAcApi;
import com.ixnezo.wukit.support_devs.kxm.KitCenterThermApi;
import com.ixnezo.wukit.support_devs.kxm.KxmThermDev;
import com.ixnezo.wukit.support_devs.kxm.KxmThermInfo;
import com.ixnezo.wukit.support_devs.rfCurtain.KitRfCurtainApi;
import com.ixnezo.wukit.support_devs.rfCurtain.RfCurtainDev;
import com.ixnezo.wukit.support_devs.rfCurtain.RfCurtainInfo;
import com.ixnezo.wukit.support_devs.rfInduction.KitRfInductionApi;
import com.ixnezo.wukit.support_devs.rfInduction.RfInducationDev;
import com.ixnezo.wukit.support_devs.rfInduction.RfInducationInfo;
import com.ixnezo.wukit.support_devs.rfMagnetic.KitRfMagneticApi;
import com.ixnezo.wukit.support_devs.rfMagnetic.RfMagenticInfo;
import com.ixnezo.wukit.support_devs.rfMagnetic.RfMagneticDev;
import com.ixnezo.wukit.support_devs.rfgas.KitRfGasApi;
import com.ixnezo.wukit.support_devs.rfgas.RfGasDev;
import com.ixnezo.wukit.support_devs.rfgas.RfGasInfo;
import com.ixnezo.wukit.support_devs.rfhtl.KitRfHtlfApi;
import com.ixnezo.wukit.support_devs.rfhtl.RfHtlDev;
import com.ixnezo.wukit.support_devs.rfhtl.RfHtlInfo;
import com.ixnezo.wukit.support_devs.rfslf.KitRfSlfApi;
import com.ixnezo.wukit.support_devs.rfslf.RfSlfDev;
import com.ixnezo.wukit.support_devs.wifiCurtain.KitWifiCurtainApi;
import com.ixnezo.wukit.support_devs.wifiCurtain.WifiCurtainDev;
import com.ixnezo.wukit.support_devs.wifiCurtain.WifiCurtainInfo;
import com.ixnezo.clib.CLib;
import com.ixnezo.wukit.clibinterface.ClibAirPlugInfo;
import com.ixnezo.wukit.clibinterface.ClibAirconSmartSleepParam;
import com.ixnezo.wukit.clibinterface.ClibSmartInfo;
import com.ixnezo.wukit.user.KitUserManager;
import com.ixnezo.wukit.utils.IntParam;
import com.ixnezo.wukit.utils.KitShareData;

import java.util.ArrayList;

/**
 * Implements eleven device-family interfaces on one object, so a caller holding any of those
 * interface types is talking to this same singleton.
 */
public class OpenSdkKit extends HiSetBaseKit implements KitRfSlfApi, KitRfMagneticApi, KitRfInductionApi, KitRfGasApi, KitCenterThermApi,
        KitCameraApi, KitRfCurtainApi, KitRfHtlfApi, KitWifiCurtainApi, KitCenterAcApi, KitLhxHkApi {

    /**
     * The single instance. getInstance_2 creates it on first use, and the class keeps it for as
     * long as it is loaded.
     */
    private static OpenSdkKit _instance = null;

    /**
     * Returns the same object as getInstance_2, but typed as HiSetBaseKit. Callers that need the
     * family-specific methods must use getInstance_2 or cast.
     */
    public static HiSetBaseKit getInstance(){
        return getInstance_2();
    }
    /**
     * Builds the instance only when the field is still null, then returns that same object on
     * every later call.
     */
    public static OpenSdkKit getInstance_2() {
        if (_instance == null) {
            _instance = new OpenSdkKit();
        }
        return _instance;
    }

    /**
     * Protected and empty apart from the base constructor, so code outside the package and
     * subclasses reaches the kit through getInstance_2.
     */
    protected OpenSdkKit(){
        super();
    }

    // Maps the ext_type of an RF slave to a device type
    private DevType rfTypeMap(int extType){
        // Any code missing from every case list falls through to default and keeps DEV_UNKNOWN;
        // for example ext_type 4 or 300.
        DevType type = DevType.DEV_UNKNOWN;
        switch (extType) {
            // ext_type 1 to 3 are reported as an RF gateway even though they arrive here as RF
            // slave records.
            case 1:
            case 2:
            case 3:
                type = DevType.DEV_RFGW;
                break;
            // This is the largest group. 34, 42, 80 to 95, 151 and the contiguous run 192 to 223
            // all classify as DEV_LIGHT, so a new light code needs its own case label here.
            case 34:
            case 42:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 151:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
                type = DevType.DEV_LIGHT;
                break;
            case 35:
                type = DevType.DEV_LATCH;
                break;
            // Several families list codes that are far apart, such as 36, 39, 43 and 67 for door
            // magnets, so each code must be matched exactly; none is a range test.
            case 36:
            case 39:
            case 43:
            case 67:
                type = DevType.DEV_DOORMAGNET;
                break;
            case 37:
            case 75:
            case 76:
            case 102:
            case 145:
            case 146:
            case 156:
            case 180:
            case 232:
            case 233:
                type = DevType.DEV_RF_SLF;
                break;
            case 38:
            case 45:
            case 190:
                type = DevType.DEV_DOORLOCK;
                break;
            case 40:
            case 108:
                type = DevType.DEV_INDUCTION;
                break;
            case 41:
            case 251:
                type = DevType.DEV_MBHM;
                break;
            case 44:
                type = DevType.DEV_LIGHT_ALN;
                break;
            case 48:
            case 118:
            case 124:
                type = DevType.DEV_MB_WUNENG;
                break;
            case 49:
            // 256 is above the byte range, so ext_type has to stay an int for this label to be
            // reachable.
            case 182:
            case 256:
                type = DevType.DEV_RF_LOCK;
                break;
            case 50:
                type = DevType.DEV_GAS;
                break;
            case 51:
                type = DevType.DEV_WATER;
                break;
            case 52:
            case 64:
            case 72:
            case 98:
            case 123:
                type = DevType.DEV_REMOTER;
                break;
            case 53:
            case 110:
            case 122:
                type = DevType.DEV_HEAT_VALVE;
                break;
            case 54:
            case 120:
                type = DevType.DEV_MBCO;
                break;
            case 55:
                type = DevType.DEV_CH2O;
                break;
            case 56:
                type = DevType.DEV_SMOKE;
                break;
            case 57:
                type = DevType.DEV_SOS;
                break;
            case 65:
            case 97:
            case 149:
                type = DevType.DEV_MINI_WUKONG;
                break;
            case 66:
                type = DevType.DEV_RF_CURTAIN;
                break;
            case 74:
                type = DevType.DEV_MB_SOUND_LIGHT;
                break;
            case 99:
            case 117:
            case 154:
            case 179:
                type = DevType.DEV_MBPANEL;
                break;
            case 100:
                type = DevType.DEV_MB_SUN;
                break;
            case 106:
                type = DevType.DEV_RF_LHX;
                break;
            case 114:
                type = DevType.DEV_KND_CTRL;
                break;
            case 115:
                type = DevType.DEV_MB_3IN1;
                break;
            case 116:
                type = DevType.DEV_MB_4IN1;
                break;
            case 119:
                type = DevType.DEV_MB_IRT;
                break;
            case 125:
                type = DevType.DEV_MB_6IN1;
                break;
            case 155:
                type = DevType.DEV_MB_IND_MAG;
                break;
            case 177:
            case 183:
                type = DevType.DEV_MB_PDX;
                break;
            case 228:
            case 229:
                type = DevType.DEV_BATH;
                break;
            case 235:
                type = DevType.DEV_CENTER_AC;
                break;
            case 238:
            case 244:
                type = DevType.DEV_MB_AIR;
                break;
            case 240:
                type = DevType.DEV_CUBE_2;
                break;
            case 242:
                type = DevType.DEV_LHX_HK;
                break;
            case 254:
                type = DevType.DEV_CTRL_BOX;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Classifies Wi-Fi devices of sub_type 16. ext_type 7 and 11 give DEV_EHWK, and every other
     * value, unknown ones included, gives DEV_WK. This map therefore never returns its initial
     * DEV_UNKNOWN.
     */
    private DevType wkTypeMap(int extType){
        DevType type = DevType.DEV_UNKNOWN;
        switch (extType) {
            case 7:
            case 11:
                type = DevType.DEV_EHWK;
                break;
            default:
                type = DevType.DEV_WK;
                break;
        }
        return type;
    }

    /**
     * Classifies Wi-Fi devices of sub_type 26 or 113. Only ext_type 5 becomes DEV_WIFI_PDX. The
     * listed 1, 2, 4 and 113 and every unlisted value all become DEV_WIFI_LED, so the explicit
     * cases and the default give the same answer.
     */
    private DevType ledeTypeMap(int extType){
        DevType type = DevType.DEV_UNKNOWN;
        switch (extType) {
            case 1:
            case 2:
            case 4:
            case 113:
                type = DevType.DEV_WIFI_LED;
                break;
            case 5:
                type = DevType.DEV_WIFI_PDX;
                break;
            default:
                type = DevType.DEV_WIFI_LED;
                break;
        }
        return type;
    }

    /**
     * Resolves a handle in two stages. A Wi-Fi match is classified by sub_type, with ext_type
     * consulted only for some sub_types. Otherwise an RF slave match is classified through
     * rfTypeMap. A handle found in neither place stays DEV_UNKNOWN.
     */
    @Override
    public DevType getDevType(int handle) {
        DevType type = DevType.DEV_UNKNOWN;
        // The Wi-Fi lookup goes through KitShareData.userManager, while the RF fallback below uses
        // KitUserManager.getInstance(). A handle found here is never checked against RF slaves.
        BaseWifiDev dev = KitShareData.userManager.findWifiDev(handle);
        if(dev != null){
            ClibCommonDevInfo commonInfo = dev.getDevInfo().commonInfo;
            // sub_type picks the family directly; only 16, 26 and 113 go on to consult ext_type.
            // Examples: sub_type 16 with ext_type 11 gives DEV_EHWK, sub_type 26 with ext_type 5
            // gives DEV_WIFI_PDX, and sub_type 99 matches no case and gives DEV_UNKNOWN.
            switch (commonInfo.sub_type){
                case 2:
                case 21:
                    type = DevType.DEV_WN;
                    break;
                case 3:
                case 55:
                case 155:
                    type = DevType.DEV_VIDEOS;
                    break;
                case 16:
                    type = wkTypeMap(commonInfo.ext_type);
                    break;
                case 26:
                case 113:
                    type = ledeTypeMap(commonInfo.ext_type);
                    break;
                // On the Wi-Fi side, sub_type 30 is classified as the gateway itself. On the RF
                // side, the same sub_type sends the slave's ext_type through rfTypeMap instead.
                case 30:
                    type = DevType.DEV_RFGW;
                    break;
                case 96:
                    type = DevType.DEV_KXM_WIRE_AC;
                    break;
                case 101:
                    type = DevType.DEV_WIFI_CURTAIN;
                    break;
                case 150:
                    type = DevType.DEV_IFANS;
                    break;
                default: break;
            }
        }else {
            // Reached only when findWifiDev returned null for this handle.
            BaseRfDev rfdev= KitUserManager.getInstance().findRfSlave(handle);
            if (rfdev != null) {
                // Only RF slaves with sub_type 30 are classified; any other sub_type leaves
                // DEV_UNKNOWN. For example, sub_type 30 with ext_type 66 gives DEV_RF_CURTAIN, and
                // with ext_type 242 gives DEV_LHX_HK.
                switch (rfdev.getRfDevInfo().commonInfo.sub_type) {
                    case 30:
                        type = rfTypeMap(rfdev.getRfDevInfo().commonInfo.ext_type);
                        break;
                    default: break;
                }
            }
        }
        return type;
    }

    // Sets ret to -5 if no slave has this handle, -2 if it has another type
    private RfSlfDev getRfSlfDev(int handle, IntParam ret){
        // Cleared first so that a successful lookup reports 0 even when the caller passes an
        // IntParam that still holds an older code.
        ret.setValue(0);
        RfSlfDev dev = null;
        BaseRfDev baseDev = KitUserManager.getInstance().findRfSlave(handle);
        if(baseDev == null) {
            ret.setValue(-5);
        }
        else{
            // A handle that exists but belongs to another RF slave class, such as a curtain,
            // yields -2 and null instead of a ClassCastException.
            if(!(baseDev instanceof RfSlfDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (RfSlfDev) baseDev;
            }
        }
        return dev;
    }

    /**
     * Getter form of the dispatch pattern. The -5 or -2 left in ret is dropped and the caller only
     * sees null, so it cannot tell a missing handle from a wrong device type.
     */
    @Override
    public ClibRfSlaveSlf rfslfGetInfo(int slaveHandle) {

        IntParam ret = IntParam.valueOf(0);
        RfSlfDev rfSlfDev =  getRfSlfDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return null;
        return rfSlfDev.rfslfGetInfo();
    }

    /**
     * Command form of the dispatch pattern. A failed lookup returns the -5 or -2 from getRfSlfDev;
     * otherwise the device's own result passes through unchanged. The int-returning methods below
     * follow the same shape. which is not range-checked in this class.
     */
    @Override
    public int rfslfSetPower(int slaveHandle, int which, boolean power) {
        IntParam ret = IntParam.valueOf(0);
        RfSlfDev rfSlfDev =  getRfSlfDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rfslfSetPower(which, power);
    }

    /**
     * Sends one power value for all channels instead of naming a single which. It fails with the
     * same -5 or -2 codes as rfslfSetPower.
     */
    @Override
    public int rfslfSetAll(int slaveHandle, boolean power) {
        IntParam ret = IntParam.valueOf(0);
        RfSlfDev rfSlfDev =  getRfSlfDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rfslfSetAll(power);
    }

    /**
     * Same contract as getRfSlfDev, but only RfMagneticDev passes. An RF slave of any other class
     * gives -2, and an unknown handle gives -5.
     */
    private RfMagneticDev getRfMagneticDev(int handle, IntParam ret){
        ret.setValue(0);
        RfMagneticDev dev = null;
        BaseRfDev thermDev = KitUserManager.getInstance().findRfSlave(handle);
        if(thermDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(thermDev instanceof RfMagneticDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (RfMagneticDev) thermDev;
            }
        }
        return dev;
    }

    /**
     * Returns null both for an unknown handle and for a handle that is not an RfMagneticDev.
     */
    @Override
    public RfMagenticInfo rfmagneticGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfMagneticDev thermDev =  getRfMagneticDev(handle, ret);
        if(thermDev == null)
            return null;
        return thermDev.rfmagneticGetInfo();
    }

    /**
     * isArm goes to the device as given. The only codes this method produces itself are the lookup
     * failures.
     */
    @Override
    public int armMagnetic(int handle, boolean isArm) {
        IntParam ret = IntParam.valueOf(0);
        RfMagneticDev thermDev =  getRfMagneticDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.armMagnetic(isArm);
    }

    /**
     * Hands info to the device unchanged. This class neither reads nor checks the schedule, so a
     * null info reaches armMagnetic's sibling autoArmMagetic as null.
     */
    @Override
    public int autoArmMagetic(int handle, ClibRFAutoGuardInfo info) {
        IntParam ret = IntParam.valueOf(0);
        RfMagneticDev thermDev =  getRfMagneticDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.autoArmMagetic(info);
    }

    /**
     * Counterpart of autoArmMagetic for the disarm schedule. It uses the same lookup and passes
     * info through untouched.
     */
    @Override
    public int autoDisarmMagetic(int handle, ClibRFAutoGuardInfo info) {
        IntParam ret = IntParam.valueOf(0);
        RfMagneticDev thermDev =  getRfMagneticDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.autoDisarmMagetic(info);
    }

    /**
     * lastTime is forwarded as is. The result is either the lookup code or whatever
     * rfMagneticHistory on the device returns.
     */
    @Override
    public int rfMagneticHistory(int handle, int lastTime) {
        IntParam ret = IntParam.valueOf(0);
        RfMagneticDev thermDev =  getRfMagneticDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfMagneticHistory(lastTime);
    }

    /**
     * Requests history by index rather than by time. It shares the lookup with rfMagneticHistory
     * and forwards index unmodified.
     */
    @Override
    public int rfMagneticNewHistory(int handle, int index) {
        IntParam ret = IntParam.valueOf(0);
        RfMagneticDev thermDev =  getRfMagneticDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfMagneticNewHistory(index);
    }

    /**
     * Same contract as the other RF helpers, restricted to RfInducationDev. A Wi-Fi handle or a
     * different RF class never yields a device here.
     */
    private RfInducationDev getRfInducationDev(int handle, IntParam ret){
        ret.setValue(0);
        RfInducationDev dev = null;
        BaseRfDev thermDev = KitUserManager.getInstance().findRfSlave(handle);
        if(thermDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(thermDev instanceof RfInducationDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (RfInducationDev) thermDev;
            }
        }
        return dev;
    }

    /**
     * Getter form, so both lookup failures collapse into null.
     */
    @Override
    public RfInducationInfo rfInductionGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfInducationDev thermDev =  getRfInducationDev(handle, ret);
        if(thermDev == null)
            return null;
        return thermDev.rfInductionGetInfo();
    }

    /**
     * Forwards isArm; it returns -5 or -2 when the handle is not an induction slave.
     */
    @Override
    public int armInduction(int handle, boolean isArm) {
        IntParam ret = IntParam.valueOf(0);
        RfInducationDev thermDev =  getRfInducationDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.armInduction(isArm);
    }

    /**
     * lastTime passes through to the device's rfinducationHistory without conversion.
     */
    @Override
    public int rfinducationHistory(int handle, int lastTime) {
        IntParam ret = IntParam.valueOf(0);
        RfInducationDev thermDev =  getRfInducationDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfinducationHistory(lastTime);
    }

    /**
     * The seconds value is forwarded unchecked. A zero or negative value reaches the device as it
     * is.
     */
    @Override
    public int rfInductionWarmTime(int handle, int secend) {
        IntParam ret = IntParam.valueOf(0);
        RfInducationDev thermDev =  getRfInducationDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfInductionWarmTime(secend);
    }

    /**
     * Index-based history request, mirroring rfMagneticNewHistory for induction slaves.
     */
    @Override
    public int rfInductionNewHistory(int handle, int index) {
        IntParam ret = IntParam.valueOf(0);
        RfInducationDev thermDev =  getRfInducationDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfInductionNewHistory(index);
    }

    /**
     * Same RF lookup contract, restricted to RfGasDev.
     */
    private RfGasDev getRfGasDev(int handle, IntParam ret){
        ret.setValue(0);
        RfGasDev dev = null;
        BaseRfDev thermDev = KitUserManager.getInstance().findRfSlave(handle);
        if(thermDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(thermDev instanceof RfGasDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (RfGasDev) thermDev;
            }
        }
        return dev;
    }

    /**
     * Returns null on either lookup failure. Otherwise it returns the RfGasInfo the device
     * produces.
     */
    @Override
    public RfGasInfo rfGasGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfGasDev thermDev =  getRfGasDev(handle, ret);
        if(thermDev == null)
            return null;
        return thermDev.rfGasGetInfo();
    }

    /**
     * time is forwarded unchanged to rfGasPauseAlarm. There is no range check here, so zero or
     * negative values reach the device.
     */
    @Override
    public int rfGasPauseAlarm(int handle, int time) {
        IntParam ret = IntParam.valueOf(0);
        RfGasDev thermDev =  getRfGasDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfGasPauseAlarm(time);
    }

    /**
     * Time-based history request for gas slaves, with the usual -5 or -2 on lookup failure.
     */
    @Override
    public int rfGasHistory(int handle, int lastTime) {
        IntParam ret = IntParam.valueOf(0);
        RfGasDev thermDev =  getRfGasDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfGasHistory(lastTime) ;
    }

    /**
     * Index-based history request for gas slaves, with the same lookup as rfGasHistory.
     */
    @Override
    public int rfGasNewHistory(int handle, int index) {
        IntParam ret = IntParam.valueOf(0);
        RfGasDev thermDev =  getRfGasDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.rfGasNewHistory(index);
    }

    /**
     * Unlike the RF helpers, this searches Wi-Fi devices through findWifiDev. Anything found there
     * that is not a KxmThermDev gives -2.
     */
    private KxmThermDev getThermDev(int handle, IntParam ret){
        ret.setValue(0);
        KxmThermDev dev = null;
        BaseWifiDev thermDev = KitUserManager.getInstance().findWifiDev(handle);
        if(thermDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(thermDev instanceof KxmThermDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (KxmThermDev) thermDev;
            }
        }
        return dev;
    }

    /**
     * Returns the KxmThermInfo produced by the device's no-argument centerAcCtrl, not a field
     * read. It returns null on either lookup failure.
     */
    @Override
    public KxmThermInfo centerAcGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev thermDev =  getThermDev(handle, ret);
        if(thermDev == null)
            return null;
        return thermDev.centerAcCtrl();
    }

    /**
     * action and value are raw bytes passed straight to the device's two-argument centerAcCtrl.
     * This class gives them no meaning and no checks.
     */
    @Override
    public int centerAcCtrl(int handle, byte action, byte value) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev thermDev =  getThermDev(handle, ret);
        if(thermDev == null)
            return ret.getValue();
        return thermDev.centerAcCtrl(action, value);
    }

    /**
     * Forwards to the device's centerAcTimerRefersh. The name is spelled the same on both sides,
     * so it must match if either is renamed.
     */
    @Override
    public int centerAcTimerRefersh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcTimerRefersh();
    }

    /**
     * Timer id is an int here, whereas the curtain and LHX timer deletes take a byte.
     */
    @Override
    public int centerAcTimerDel(int handle, int id) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcTimerDel(id);
    }

    /**
     * The CommTimer object is handed over by reference; this class does not inspect or copy it.
     */
    @Override
    public int centerAcTimerSet(int handle, CommTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcTimerSet(timer);
    }

    /**
     * lockStat is a raw byte forwarded unchanged.
     */
    @Override
    public int centerAcSetChildLock(int handle, byte lockStat) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcSetChildLock(lockStat);
    }

    /**
     * smarton goes to the device as given.
     */
    @Override
    public int centerAcSetSmart(int handle, boolean smarton) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcSetSmart(smarton);
    }

    /**
     * Passes the AcTempCtrl object through as it is. A null tmpCtrl reaches the device as null.
     */
    @Override
    public int centerAcSetTempCtrl(int handle, AcTempCtrl tmpCtrl) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcSetTempCtrl(tmpCtrl);
    }
    /**
     * Passes the AcTempCurve object through; only the lookup can make this method fail on its own.
     */
    @Override
    public int centerAcSetTempCurv(int handle, AcTempCurve tmpCurve) {
        IntParam ret = IntParam.valueOf(0);
        KxmThermDev TDev =  getThermDev(handle, ret);
        if(TDev == null)
            return ret.getValue();
        return TDev.centerAcSetTempCurv(tmpCurve);
    }

    /**
     * Camera handles are looked up among Wi-Fi devices, like getThermDev. Only CameraDev instances
     * pass.
     */
    private CameraDev getCameraDev(int handle, IntParam ret){
        ret.setValue(0);
        CameraDev dev = null;
        BaseWifiDev camDev = KitUserManager.getInstance().findWifiDev(handle);
        if(camDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(camDev instanceof CameraDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (CameraDev) camDev;
            }
        }
        return dev;
    }
    /**
     * Returns null for an unknown or non-camera handle. Otherwise it returns the device's
     * CameraInfo.
     */
    @Override
    public CameraInfo caVideoInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caVideoInfo();
    }

    /**
     * The result is the device's start result, or the lookup code when no camera has this handle.
     */
    @Override
    public int caStartVideos(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caStartVideos();
    }

    /**
     * Mirrors caStartVideos with the same lookup codes.
     */
    @Override
    public int caStopVideos(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caStopVideos();
    }

    /**
     * Returns the picture bytes CameraDev gives, or null when the lookup fails, so callers must
     * null-check before decoding.
     */
    @Override
    public byte[] caGetVideoPicture(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caGetVideoPicture();
    }

    /**
     * The three surface callbacks return void, so a failed lookup is silent. Nothing is drawn and
     * no error code reaches the caller.
     */
    @Override
    public void caVideoSurfaceCreated(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return;
        CaDev.caVideoSurfaceCreated();

    }

    /**
     * width and height are forwarded in that order, with no check for zero or negative sizes.
     */
    @Override
    public void caVideoSurfaceChanged(int handle, int width, int height) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return;
        CaDev.caVideoSurfaceChanged(width,height);
    }

    /**
     * Forwards to caVdeioSurfaceDrawFrame, whose spelling matches this method's name.
     */
    @Override
    public void caVdeioSurfaceDrawFrame(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return;
        CaDev.caVdeioSurfaceDrawFrame();
    }

    /**
     * Getter form; both lookup failures become null.
     */
    @Override
    public VideoStat caGetVideoStat(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caGetVideoStat();
    }

    /**
     * left_right and up_down are forwarded unmodified. caVideoPtzStartRoll takes the same pair,
     * and caVideoPtzStopRoll takes none.
     */
    @Override
    public int caVideoPtzRoll(int handle, int left_right, int up_down) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoPtzRoll(left_right,up_down);
    }

    /**
     * Same argument handling as caVideoPtzRoll, but delegated to the device's caVideoPtzStartRoll.
     */
    @Override
    public int caVideoPtzStartRoll(int handle, int left_right, int up_down) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoPtzStartRoll(left_right,up_down);    }

    /**
     * Takes only the handle and returns the lookup code or the device's result.
     */
    @Override
    public int caVideoPtzStopRoll(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoPtzStopRoll();
    }

    /**
     * quality, width, height and fps go to the device in that order, with no checks in this class.
     */
    @Override
    public int caVideoSetQuality(int handle, int quality, int width, int height, int fps) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoSetQuality(quality, width, height, fps);
    }

    /**
     * Forwards with no arguments beyond the handle.
     */
    @Override
    public int caVideoFlip(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoFlip();
    }

    /**
     * Returns null both when the lookup fails and whenever the device itself returns null.
     */
    @Override
    public SoundData caVideoGetSound(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caVideoGetSound();
    }

    /**
     * Delegates to caVedioPutSound, which is spelled differently from this method, so renaming
     * either side must keep the call in step. sd is forwarded as given.
     */
    @Override
    public int caVideoPutSound(int handle, SoundData sd) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVedioPutSound(sd);
    }

    /**
     * Delegates to caVedioRequestSpeek, with the usual -5 or -2 on lookup failure.
     */
    @Override
    public int caVideoRequestSpeek(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVedioRequestSpeek();
    }

    /**
     * Counterpart of caVideoRequestSpeek, delegated to caVedioReleaseSpeek.
     */
    @Override
    public int caVideoReleaseSpeek(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVedioReleaseSpeek();
    }

    /**
     * tz is forwarded to caVedioGetInfo; this class does not interpret it.
     */
    @Override
    public VideoInfo caVideoGetInfo(int handle, int tz) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caVedioGetInfo(tz);
    }

    /**
     * onoff is passed through to caVideoRecTimerTurn unchanged.
     */
    @Override
    public int caVideoRecTimerTurn(int handle, boolean onoff) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoRecTimerTurn(onoff);
    }

    /**
     * begin_time is forwarded as given. The lookup codes are the only results this method produces
     * itself.
     */
    @Override
    public int caVideoQueryVtapList(int handle, int begin_time) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoQueryVtapList(begin_time);
    }

    /**
     * Returns null on lookup failure, so an empty result from the device and a missing camera can
     * only be told apart if the device returns a non-null array.
     */
    @Override
    public VtapInfo[] caVideoGetLastVtapList(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caVideoGetLastVtapList();
    }

    /**
     * begin_time goes straight to caVideoVtapStart.
     */
    @Override
    public int caVideoVtapStart(int handle, int begin_time) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoVtapStart(begin_time);
    }

    /**
     * Forwards the stop request; it takes no arguments beyond the handle.
     */
    @Override
    public int caVideoVtapStop(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoVtapStop();
    }

    /**
     * Getter form returning the device's VtapPicture, or null on lookup failure.
     */
    @Override
    public VtapPicture caVideoVtapGetPicture(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return null;
        return CaDev.caVideoVtapGetPicture();
    }

    /**
     * speed is forwarded unchecked.
     */
    @Override
    public int caVideoSetSpeed(int handle, int speed) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoSetSpeed(speed);
    }

    /**
     * The VideoSaturation object is handed over by reference.
     */
    @Override
    public int caVideoSetSaturation(int handle, VideoSaturation videoSaturation) {
        IntParam ret = IntParam.valueOf(0);
        CameraDev CaDev =  getCameraDev(handle, ret);
        if(CaDev == null)
            return ret.getValue();
        return CaDev.caVideoSetSaturation(videoSaturation);
    }

    /**
     * RF lookup restricted to RfCurtainDev. Wi-Fi curtains use getWifiCurtainDev instead.
     */
    private RfCurtainDev getRfCurtainDev(int handle, IntParam ret){
        ret.setValue(0);
        RfCurtainDev dev = null;
        BaseRfDev baseDev = KitUserManager.getInstance().findRfSlave(handle);
        if(baseDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(baseDev instanceof RfCurtainDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (RfCurtainDev) baseDev;
            }
        }
        return dev;
    }

    /**
     * Returns null for an unknown or non-curtain handle.
     */
    @Override
    public RfCurtainInfo rfcurtainGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return null;
        return curtainDev.rfcurtainGetInfo();
    }

    /**
     * status is a raw byte forwarded to rfcurtainSetStatus.
     */
    @Override
    public int rfcurtainSetStatus(int handle, byte status) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainSetStatus(status);
    }

    /**
     * location is a byte; this class applies no range check before forwarding.
     */
    @Override
    public int rfcurtainSetLocation(int handle, byte location) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainSetLocation(location);
    }

    /**
     * Returns the lookup code or the device's result from rfcurtainQueryLocation.
     */
    @Override
    public int rfcurtainQueryLocation(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainQueryLocation();
    }

    /**
     * magic, index and type go to the device in the same order they arrive.
     */
    @Override
    public int rfcurtainBind(int handle, int magic, byte index, byte type) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainBind(magic, index, type);
    }

    /**
     * Note the argument order: type, then index, the reverse of rfcurtainBind's index then type.
     */
    @Override
    public int rfcurtainTypeSet(int handle, byte type, byte index) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainTypeSet(type, index);
    }

    /**
     * dir is forwarded unchanged. isSupportDir can be checked first to see whether the slave
     * reports direction support.
     */
    @Override
    public int rfcurtainDirSet(int handle, byte dir) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainDirSet(dir);
    }

    /**
     * action and type are forwarded in that order. isSupportLimit reports whether the slave
     * advertises a trip limit.
     */
    @Override
    public int rfcurtainLimitSet(int handle, byte action, byte type) {

        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainLimitSet(action, type);
    }

    /**
     * Folds every failure into false. An unknown handle, a wrong class, and a null RfCurtainInfo
     * or mCurInfo all read as unsupported. The short-circuit order keeps each field access behind
     * the previous null check.
     */
    @Override
    public boolean isSupportDir(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        return (curtainDev != null && curtainDev.RfCurtainInfo != null && curtainDev.RfCurtainInfo.mCurInfo != null && curtainDev.RfCurtainInfo.mCurInfo.isSupportDir());
    }

    /**
     * Same null chain as isSupportDir, ending in isSupportTripLimit. The code left in ret is never
     * read here.
     */
    @Override
    public boolean isSupportLimit(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        return (curtainDev != null && curtainDev.RfCurtainInfo != null && curtainDev.RfCurtainInfo.mCurInfo != null && curtainDev.RfCurtainInfo.mCurInfo.isSupportTripLimit());
    }

    /**
     * CommTimer is passed by reference to rfcurtainTimerSet.
     */
    @Override
    public int rfcurtainTimerSet(int handle, CommTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainTimerSet(timer);
    }

    /**
     * Forwards to rfcurtainTimerRefresh with only the handle.
     */
    @Override
    public int rfcurtainTimerRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainTimerRefresh();
    }

    /**
     * The timer id is a byte here, unlike the int id of centerAcTimerDel.
     */
    @Override
    public int rfcurtainTimerDel(int handle, byte id) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.rfcurtainTimerDel(id);
    }

    /**
     * Returns null on lookup failure, whereas curtainBindables for Wi-Fi curtains returns an empty
     * list. Callers of this method must null-check.
     */
    @Override
    public ArrayList<RfSlaveDigest> rfcurtainBindables(int handle, int type) {
        IntParam ret = IntParam.valueOf(0);
        RfCurtainDev curtainDev =  getRfCurtainDev(handle, ret);
        if(curtainDev == null)
            return null;
        return curtainDev.rfcurtainBindables(type);
    }

    /**
     * RF lookup restricted to RfHtlDev.
     */
    private RfHtlDev getRfHtlDev(int handle, IntParam ret){
        ret.setValue(0);
        RfHtlDev dev = null;
        BaseRfDev baseDev = KitUserManager.getInstance().findRfSlave(handle);
        if(baseDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(baseDev instanceof RfHtlDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (RfHtlDev) baseDev;
            }
        }
        return dev;
    }

    /**
     * Delegates to rfhtlGetInfo, whose casing differs from this method's name.
     */
    @Override
    public RfHtlInfo rfHtlGetInfo(int slaveHandle) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return null;
        return rfSlfDev.rfhtlGetInfo();
    }

    /**
     * psd is forwarded as given. This class does not check it for null or length.
     */
    @Override
    public int rshtlEnterAdminPsd(int slaveHandle, String psd) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlEnterAdminPsd(psd);
    }

    /**
     * The name parameter object is handed to the device unchanged.
     */
    @Override
    public int rshtlSetName(int slaveHandle, ClibHtlUserMangeNameParam name) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSetName(name);
    }

    /**
     * The picture parameter object is handed to the device unchanged.
     */
    @Override
    public int rshtlSetPic(int slaveHandle, ClibHtlUserManagePicParam pic) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSetPic(pic);
    }

    /**
     * Forwards the bind parameter; the same ClibHtlUserManageBindParam type is used for unbinding
     * below.
     */
    @Override
    public int rshtlSetBind(int slaveHandle, ClibHtlUserManageBindParam bind) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSetBind(bind);
    }

    /**
     * Uses the same parameter type as rshtlSetBind, but goes to the device's rshtlSetUnbind.
     */
    @Override
    public int rshtlSetUnbind(int slaveHandle, ClibHtlUserManageBindParam unbind) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSetUnbind(unbind);
    }

    /**
     * notice is forwarded by reference.
     */
    @Override
    public int rshtlNoticeSet(int slaveHandle, ClibHtlNoticeParam notice) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlNoticeSet(notice);
    }

    /**
     * history is an int forwarded as is to rshtlHistoryReq.
     */
    @Override
    public int rshtlHistoryReq(int slaveHandle, int history) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlHistoryReq(history);
    }

    /**
     * action is a byte and value an int; both go to rshtlSampleCtrl in that order.
     */
    @Override
    public int rshtlSampleCtrl(int slaveHandle, byte action, int value) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSampleCtrl(action, value);
    }

    /**
     * Takes handle rather than slaveHandle but uses it the same way. value is a short passed
     * straight through.
     */
    @Override
    public int rshtlSetRemind(int handle, boolean action, short value) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSetRemind(action, value);
    }

    /**
     * pin is forwarded by reference; this class does not look at its contents.
     */
    @Override
    public int rshtlSetPin(int handle, ClibHtlSetPinParam pin) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlSetPin(pin);
    }

    /**
     * Takes only the handle and returns the lookup code or the device's query result.
     */
    @Override
    public int rshtlQueryPin(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev =  getRfHtlDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.rshtlQueryPin();
    }

    /**
     * Wi-Fi lookup restricted to WifiCurtainDev, the Wi-Fi counterpart of getRfCurtainDev.
     */
    private WifiCurtainDev getWifiCurtainDev(int handle, IntParam ret){
        ret.setValue(0);
        WifiCurtainDev dev = null;
        BaseWifiDev baseDev = KitUserManager.getInstance().findWifiDev(handle);
        if(baseDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(baseDev instanceof WifiCurtainDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (WifiCurtainDev) baseDev;
            }
        }
        return dev;
    }

    /**
     * Returns the device's mCurtainInfo field rather than calling a getter. The caller gets the
     * same object the device holds, not a copy, or null if the field is unset.
     */
    @Override
    public WifiCurtainInfo curtainGetInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return null;
        return curtainDev.mCurtainInfo;
    }

    /**
     * The method is spelled curstainSetStatus both here and on the device.
     */
    @Override
    public int curstainSetStatus(int handle, byte status) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curstainSetStatus(status);
    }

    /**
     * location is forwarded as a byte without range checks.
     */
    @Override
    public int curtainSetLocation(int handle, byte location) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainSetLocation(location);
    }

    /**
     * Same argument order as rfcurtainBind: magic, index, type.
     */
    @Override
    public int curtainBind(int handle, int magic, byte index, byte type) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainBind(magic, index, type);
    }

    /**
     * Like rfcurtainTypeSet, takes type before index.
     */
    @Override
    public int curtainTypeSet(int handle, byte type, byte index) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainTypeSet(type, index);
    }

    /**
     * dir goes to the device's curtainSetDir unchanged.
     */
    @Override
    public int curtainSetDir(int handle, byte dir) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainSetDir(dir);
    }

    /**
     * CommTimer is passed by reference.
     */
    @Override
    public int curtainTimerSet(int handle, CommTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainTimerSet(timer);
    }

    /**
     * Forwards with only the handle.
     */
    @Override
    public int curtainTimerRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainTimerRefresh();
    }

    /**
     * Byte timer id, forwarded to curtainTimerDel.
     */
    @Override
    public int curtainTimerDel(int handle, byte id) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return ret.getValue();
        return curtainDev.curtainTimerDel(id);
    }

    /**
     * On lookup failure it returns a new empty list instead of null, so callers can iterate
     * without a null check. rfcurtainBindables behaves differently here.
     */
    @Override
    public ArrayList<BaseWifiDev> curtainBindables(int handle, int type) {
        IntParam ret = IntParam.valueOf(0);
        WifiCurtainDev curtainDev =  getWifiCurtainDev(handle, ret);
        if(curtainDev == null)
            return new ArrayList<BaseWifiDev>();
        return curtainDev.curtainBindables(type);
    }
    /**
     * Stores authCode in the shared static KitShareData.sAuthCode with no validation and always
     * returns 0. A later call replaces the earlier code, and a null authCode is stored as null.
     */
    public int setAppAuthorized(String authCode) {
        KitShareData.sAuthCode = authCode;
        return 0;
    }

    /**
     * Central AC controllers are looked up among RF slaves, unlike the Wi-Fi KxmThermDev used by
     * the centerAc methods above.
     */
    private CenterAcDev getCenterAcDev(int handle, IntParam ret){
        ret.setValue(0);
        CenterAcDev dev = null;
        BaseRfDev baseDev = KitUserManager.getInstance().findRfSlave(handle);
        if(baseDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(baseDev instanceof CenterAcDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (CenterAcDev) baseDev;
            }
        }
        return dev;
    }

    /**
     * Returns the controller's mInfo field directly. It returns null both for an unknown handle
     * and for a handle of another class.
     */
    @Override
    public CenterAcInfo centerCtrlInfo(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? null : centerAc.mInfo;
    }

    /**
     * The conditional expression returns the lookup code when centerAc is null. Otherwise devId
     * and onoff go to centerAcOnOff in that order. The setters below use the same shape.
     */
    @Override
    public int centerCtrlOnOff(int handle, byte devId, boolean onoff) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcOnOff(devId,onoff);
    }

    /**
     * devId and mode are forwarded to centerAcMode.
     */
    @Override
    public int centerCtrlMode(int handle, byte devId, byte mode) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcMode(devId,mode);
    }

    /**
     * temp is a byte forwarded unchecked to centerAcTemp.
     */
    @Override
    public int centerCtrlTemp(int handle, byte devId, byte temp) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTemp(devId,temp);
    }

    /**
     * devId and wind are forwarded to centerAcWind.
     */
    @Override
    public int centerCtrlWind(int handle, byte devId, byte wind) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcWind(devId,wind);
    }

    /**
     * policy goes to centerAcCtrlPolicy together with devId.
     */
    @Override
    public int centerCtrlPolicy(int handle, byte devId, byte policy) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcCtrlPolicy(devId,policy);
    }

    /**
     * Unlike the per-unit setters, takes no devId. Only mode and temp go to centerAcPolicyParam.
     */
    @Override
    public int centerCtrlPolicyParam(int handle, byte mode, byte temp) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcPolicyParam(mode,temp);
    }

    /**
     * brandCode and modeCode are raw bytes forwarded in that order.
     */
    @Override
    public int centerCtrlCode(int handle, byte brandCode, byte modeCode) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcCode(brandCode,modeCode);
    }

    /**
     * devId, enable, onoff and time go to centerAcShortcutsOnOff in that order. time is an int and
     * is not range-checked.
     */
    @Override
    public int centerCtrlShortcutsOnOff(int handle, byte devId, boolean enable, boolean onoff, int time) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcShortcutsOnOff(devId, enable,onoff,time);
    }

    /**
     * Forwards the CommTimer by reference to centerAcTimerset.
     */
    @Override
    public int centerCtrlTimerset(int handle, CommTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTimerset(timer);
    }

    /**
     * timerId is a byte, matching the curtain timer deletes.
     */
    @Override
    public int centerCtrlTimerDel(int handle, byte timerId) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTimerDel(timerId);
    }

    /**
     * Forwards with only the handle.
     */
    @Override
    public int centerCtrlTimerRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        CenterAcDev centerAc = getCenterAcDev(handle,ret);
        return centerAc == null ? ret.getValue() : centerAc.centerAcTimerRefresh();
    }

    /**
     * RF lookup restricted to LhxHkDev.
     */
    private LhxHkDev getLhxHkDev(int handle, IntParam ret){
        ret.setValue(0);
        LhxHkDev dev = null;
        BaseRfDev baseDev = KitUserManager.getInstance().findRfSlave(handle);
        if(baseDev == null) {
            ret.setValue(-5);
        }
        else{
            if(!(baseDev instanceof LhxHkDev)){
                ret.setValue(-2);
            }
            else
            {
                dev = (LhxHkDev) baseDev;
            }
        }
        return dev;
    }

    /**
     * Delegates to lhxHKGetInfo. Both lookup failures become null.
     */
    @Override
    public LhxHkInfo lhxHKInfo(int slaveHandle) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return null;
        return rfSlfDev.lhxHKGetInfo();
    }

    /**
     * which and power are forwarded; which is not range-checked here.
     */
    @Override
    public int lhxHKSetPower(int slaveHandle, int which, boolean power) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKSetPower(which, power);
    }

    /**
     * One power value for all outputs, with the same lookup codes as lhxHKSetPower.
     */
    @Override
    public int lhxHKPowerAll(int slaveHandle, boolean power) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(slaveHandle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKPowerAll(power);
    }

    /**
     * CommTimer passed by reference to lhxHKTimerset.
     */
    @Override
    public int lhxHKTimerset(int handle, CommTimer timer) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKTimerset(timer);
    }

    /**
     * Byte timerId forwarded to lhxHKTimerDel.
     */
    @Override
    public int lhxHKTimerDel(int handle, byte timerId) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKTimerDel(timerId);
    }

    /**
     * Takes only the handle.
     */
    @Override
    public int lhxHKTimerRefresh(int handle) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKTimerRefresh();
    }

    /**
     * keyId is a byte forwarded to lhxHKQuery.
     */
    @Override
    public int lhxHKQuery(int handle, byte keyId) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKQuery(keyId);
    }

    /**
     * sns and keyIds are two arrays passed by reference. This class does not check that they are
     * non-null or of equal length.
     */
    @Override
    public int lhxHKConfigSet(int handle, byte keyId, long[] sns, byte[] keyIds) {
        IntParam ret = IntParam.valueOf(0);
        LhxHkDev rfSlfDev =  getLhxHkDev(handle, ret);
        if(rfSlfDev == null)
            return ret.getValue();
        return rfSlfDev.lhxHKConfigSet(keyId, sns, keyIds);
    }

    // Air-conditioner plugs (Wukong): the state each control set is kept by the device (CLib) and read back.

    private static byte acByte(int handle, String what, int dflt) {
        // Reads one key through ClDevQuery. Any Number result is narrowed with byteValue; anything
        // else, including null, falls back to dflt. Examples: 26 gives 26, null with dflt 26 gives
        // 26, and an Integer 300 narrows to 44.
        Object v = CLib.ClDevQuery(handle, what);
        return v instanceof Number ? ((Number) v).byteValue() : (byte) dflt;
    }

    public ClibAirPlugInfo acGetInfo(int handle) {
        // A null bind_time is the test used to decide whether the handle is known. In that case
        // the method returns null instead of a partly filled record.
        if (CLib.ClDevQuery(handle, "bind_time") == null) return null;
        // The fields below are written into info.air_work_stat, so a new ClibAirPlugInfo must
        // already hold that object, or the first assignment throws.
        ClibAirPlugInfo info = new ClibAirPlugInfo();
        // onoff is true only when the query returns Boolean.TRUE. null or any other value reads as
        // off.
        info.air_work_stat.onoff = Boolean.TRUE.equals(CLib.ClDevQuery(handle, "ac_onoff"));
        info.air_work_stat.mode = acByte(handle, "ac_mode", 0);
        // With no Number from CLib, set and room temperature both read as 26, while mode, wind and
        // direction read as 0.
        info.air_work_stat.temp = acByte(handle, "ac_temp", 26);
        info.air_work_stat.wind = acByte(handle, "ac_wind", 0);
        info.air_work_stat.wind_direct = acByte(handle, "ac_wind_direct", 0);
        info.room_temp = acByte(handle, "ac_room_temp", 26);
        // Inverted default: only an explicit Boolean.FALSE reads as unmatched, so a missing
        // ac_match_code key yields true.
        info.is_match_code = !Boolean.FALSE.equals(CLib.ClDevQuery(handle, "ac_match_code"));
        // Hard-coded true whatever CLib reports; only child_lock_value comes from the device.
        info.is_support_child_lock = true;
        info.child_lock_value = acByte(handle, "ac_child_lock", 0);
        return info;
    }

    /**
     * Each setter writes one key with ClDevCtrl and returns its result unchanged. The key must
     * match the one acGetInfo reads, or a value set here will not show on the next read.
     */
    public int acSetPower(int handle, boolean onoff) {
        return CLib.ClDevCtrl(handle, "ac_onoff", onoff);
    }

    /**
     * mode is a byte, and acGetInfo narrows whatever CLib returns back to a byte, so values
     * round-trip only within -128 to 127.
     */
    public int acSetMode(int handle, byte mode) {
        return CLib.ClDevCtrl(handle, "ac_mode", mode);
    }

    /**
     * Pairs with the ac_temp read, which falls back to 26 when no Number is stored.
     */
    public int acSetTemp(int handle, byte temp) {
        return CLib.ClDevCtrl(handle, "ac_temp", temp);
    }

    public int acSetWindGear(int handle, byte wind) {
        return CLib.ClDevCtrl(handle, "ac_wind", wind);
    }

    public int acSetWindDirection(int handle, byte direct) {
        return CLib.ClDevCtrl(handle, "ac_wind_direct", direct);
    }

    /**
     * Written under ac_child_lock, which acGetInfo reads back into child_lock_value.
     */
    public int acSetChildLock(int handle, byte lock) {
        return CLib.ClDevCtrl(handle, "ac_child_lock", lock);
    }

    /**
     * Starts matching the remote's codes to the air conditioner for at most timeout seconds; events 301 (ready),
     * 302 (progress, percent in err), 303 (code found) or 305 (none found) report it.
     */
    public int acStartCodeMatch(int handle, int timeout) {
        return CLib.ClAcStartCodeMatch(handle, timeout);
    }

    /**
     * Calls ClAcStopCodeMatch for the handle and returns its result unchanged; it can follow an
     * acStartCodeMatch on the same handle.
     */
    public int acStopCodeMatch(int handle) {
        return CLib.ClAcStopCodeMatch(handle);
    }

    /**
     * Same bind_time gate as acGetInfo. Only the enable flag and smart_sleep_info.on are filled,
     * each true only for an explicit Boolean.TRUE, so info.smart_sleep_info must already exist on
     * a new ClibSmartInfo.
     */
    public ClibSmartInfo smartGetInfo(int handle) {
        if (CLib.ClDevQuery(handle, "bind_time") == null) return null;
        ClibSmartInfo info = new ClibSmartInfo();
        info.smart_sleep_enable = Boolean.TRUE.equals(CLib.ClDevQuery(handle, "smart_sleep_enable"));
        info.smart_sleep_info.on = Boolean.TRUE.equals(CLib.ClDevQuery(handle, "smart_sleep_on"));
        return info;
    }

    /**
     * Writes smart_sleep_enable, the key smartGetInfo reads back into smart_sleep_enable.
     */
    public int smartSetSleepEnable(int handle, boolean enable) {
        return CLib.ClDevCtrl(handle, "smart_sleep_enable", enable);
    }

    public int smartSetSleepParam(int handle, ClibAirconSmartSleepParam param) {
        // Of the whole param, only param.on is sent, under the key smart_sleep_on. A null param
        // throws NullPointerException before CLib is reached.
        return CLib.ClDevCtrl(handle, "smart_sleep_on", param.on);
    }
}
