package com.ixnezo.wukit.support_devs.centerAc;

/**
 * A utils class to help you do some common works around CenterAC device. 
 * <ol>
 * <li>Converting temperature between app UI and CLib; 
 * <li>Handling the rules between Brand, modes, temperature</li>
 * </ol>
 *
 */
public class CenterCtrlUtils {
    
    /**
     * Upper limits per brand, in whole degrees; tempToLocal clamps to these and getMaxRang reports
     * them.
     */
    public static final byte TEMP_MAX_GELI = 30;//格力策略最高温度
    public static final byte TEMP_MAX_DONGZHI = 29; //东芝策略最高温度
    public static final byte TEMP_MAX_DAJIN = 32;//大金策略最高温度
    
    public static final byte TEMP_MIN = 16; //默认策略最低温度
    public static final byte TEMP_MIN_DONGZHI = 18; //东芝策略最低温度
    
    public static final float TEMP_STEP_DONGZHI = (float) 0.5; //东芝策略温度步进值
    public static final byte TEMP_STEP = 1; //默认策略温度步进值

    public static final byte MODE_COLD = 1;  //制冷
    public static final byte MODE_AREF = 2;  //除湿 
    public static final byte MODE_WIND = 3;  //送风
    public static final byte MODE_HOT  = 4;  //制热
    public static final byte MODE_AUTO = 5;  //自动

    public static final byte WIND_AUTO   = 0;  //自动
    public static final byte WIND_LOWER  = 1;  //低风
    public static final byte WIND_LOW    = 2;  //低风
    public static final byte WIND_MIDD   = 3;  //中风
    public static final byte WIND_HIGH   = 4;  //高风
    public static final byte WIND_HIGHER = 5;  //高风
    
    /**
     * Every method here compares mBrandCode against these; any other code falls through to each
     * method's default.
     */
    public static byte TYPE_BRAND_DAJIN = 1; //大金空调
    public static byte TYPE_BRAND_GELI = 2; //格力空调
    public static byte TYPE_BRAND_DONGZHI = 3; //东芝空调
    
  /**
   * A temp value transferred from the device should be pre-processed, including
   * 
   * <ol>
   * <li>App UI temp value should be limited to the region in the controlling rule of each brand.</li>
   * <li>Dongzhi, the high bit adds 0.5 to the value, and the value is limited to [18 , 29]</li>
   * </ol>
   * @param mTemp the temperature value get from Air-conditioner device.
   * @param mBrandCode which brand of your air-conditioner device
   * @return the post-processed temp value which can be displayed by App UI.
   */
    public static float tempToLocal(byte mTemp, byte mBrandCode) {
        // An unknown brand code skips every branch and always yields 16, whatever mTemp is.
        float temp = TEMP_MIN;
       if (mBrandCode == TYPE_BRAND_DAJIN) {
            // mTemp is a signed byte, so raw values of 128 to 255 arrive negative and are clamped
            // to 16 here.
            if (mTemp < TEMP_MIN) {
                temp = TEMP_MIN;
            }else if (mTemp > TEMP_MAX_DAJIN) {
                temp = TEMP_MAX_DAJIN;
            } else {
                temp = mTemp;
            }
        } else if (mBrandCode == TYPE_BRAND_GELI) {
            if (mTemp < TEMP_MIN) {
                temp = TEMP_MIN;
            }else if (mTemp > TEMP_MAX_GELI) {
                temp = TEMP_MAX_GELI;
            } else {
                temp = mTemp;
            }
        } else if (mBrandCode == TYPE_BRAND_DONGZHI) {
            // The high bit marks a half degree: 0x96 gives 0x16 = 22, plus 0.5 = 22.5. Clamping
            // comes after decoding, so 17.5 becomes 18.
            if ((mTemp & 0x80 ) == 0) {
                temp = mTemp;
            } else {
                temp = (mTemp & 0x7F) + (float)  0.5;
            }
            
            if (temp < TEMP_MIN_DONGZHI) {
                temp = TEMP_MIN_DONGZHI;
            }else if (temp > TEMP_MAX_DONGZHI) {
                temp = TEMP_MAX_DONGZHI;
            }
        }
        
        return temp; 
    }

    /**
     * Inverse of tempToLocal, with no clamping; callers must keep temp within getMinRang to
     * getMaxRang.
     */
    public static byte localToTemp(float temp, byte mBrandCode) {
       byte setTemp = 0;
  
       if (mBrandCode == TYPE_BRAND_DONGZHI) {
            // a half degree is sent as the integer part with the high bit set
            if (temp % TEMP_STEP == 0) {
                setTemp = (byte) temp;
            } else {
                // Any fraction sets the bit, so 22.3 is sent the same as 22.5: 22 | 0x80 = 0x96.
                setTemp = (byte) (((byte)temp) | (byte)0x80);
            }
        }else {
            // Other brands drop the fraction: 22.5 is sent as 22.
            setTemp = (byte) temp ;
        }

        return setTemp;
    }
    
    /**
     * An unknown brand code gets 32 here and 16 from getMinRang, the widest range.
     */
    public int getMaxRang(byte mBrandCode) {
       int tempMax = TEMP_MAX_DAJIN;
      
       if (mBrandCode == TYPE_BRAND_DAJIN) {
            tempMax = TEMP_MAX_DAJIN;
        } else if (mBrandCode == TYPE_BRAND_GELI) {
            tempMax = TEMP_MAX_GELI;
        } else if (mBrandCode == TYPE_BRAND_DONGZHI) {
            tempMax = TEMP_MAX_DONGZHI;
        }
       
       return tempMax;
   }
   
   public int getMinRang(byte mBrandCode) {
       int tempMin = TEMP_MIN;
      
       if (mBrandCode == TYPE_BRAND_DAJIN) {
           tempMin = TEMP_MIN;
        } else if (mBrandCode == TYPE_BRAND_GELI) {
            tempMin = TEMP_MIN;
        } else if (mBrandCode == TYPE_BRAND_DONGZHI) {
            tempMin = TEMP_MIN_DONGZHI;
        }
      
       return tempMin;
   }
   

}
