package com.welbedex.shinephone.ossactivity;

import com.welbedex.shinephone.activity.DemoBase;

/** A work order's detail; opened with the order ("bean", an OssGDQuestionListBean). */
public class OssGDDeticalActivity extends DemoBase {
}
