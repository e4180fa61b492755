// Stands in for Umeng's com.umeng.commonsdk.UMConfigure: remembers how analytics was started.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static int deviceType;
    public static boolean processEvent;

    private UMConfigure() {}

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.deviceType = deviceType;
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }
}
