/*
 * Holds the link server session's diagnostic state: the probe and link server IPs, the current
 * state and the online time. The states run from UCLAS_IDLE (0) to UCLAS_SLEEP (9), with UCLAS_MAX
 * (10) one past them. isErrorStat treats the last two states as failures.
 */
package com.ixnezo.clib;

public class ClibAlsLaInfo {
    /***************** cur_status ****************/
    public static final  int UCLAS_IDLE                        =     0;
    public static final  int UCLAS_DIS_PROBE                   =      1;
    public static final  int UCLAS_DISPATCH                    =     2;
    public static final  int UCLAS_SERVER_AUTH =UCLAS_DISPATCH + 1 ;    /*向服务器认证*/
    public static final  int UCLAS_USER_REGISTER=UCLAS_SERVER_AUTH + 1 ;  /*用户注册*/
    public static final  int UCLAS_AUTH_REQ     =UCLAS_USER_REGISTER + 1 ;
    public static final  int UCLAS_AUTH_ANSWER  =UCLAS_AUTH_REQ + 1 ;
    public static final  int UCLAS_ESTABLISH     =UCLAS_AUTH_ANSWER + 1 ;
    public static final  int UCLAS_ERROR        =UCLAS_ESTABLISH + 1 ;
    public static final  int UCLAS_SLEEP        =UCLAS_ERROR + 1 ;
    public static final  int UCLAS_MAX          =UCLAS_SLEEP +  1 ;

    public int ip_probe;
    public int cur_status;
    public int ip_linkserver;
    public String doname_probe;
    public int[] status_times;
    public int online_time;

    @Override
    public String toString() {
        return ClibAlsInfo.formatInstance(this);
    }

    /**
     * True only for UCLAS_ERROR (8) and UCLAS_SLEEP (9); every earlier state, including
     * UCLAS_ESTABLISH (7), counts as no error.
     */
    public boolean isErrorStat(){
        return cur_status == UCLAS_ERROR || cur_status == UCLAS_SLEEP;
    }
}
