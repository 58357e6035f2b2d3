package com.welbedex.shinephone.util.oss;

import com.welbedex.shinephone.bean.ossv3.OssShowColBean;

/** The installer's chosen list columns, as the server last sent them. */
public class OssShowColUtil {
    public static OssShowColBean ossShowCol = new OssShowColBean();
}
