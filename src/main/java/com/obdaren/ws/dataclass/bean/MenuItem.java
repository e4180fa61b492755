/*
 * Menu entry naming the Activity class to open, labelled by a resource id or a title; the unused
 * label is 0 or the empty string.
 */
package com.obdaren.ws.dataclass.bean;

import android.app.Activity;

public class MenuItem {
    public int resId;
    public String title;
    public Class<? extends Activity> classTo;

    public MenuItem(int resId, Class<? extends Activity> classTo) {
        this(resId, "", classTo);
    }

    public MenuItem(String title, Class<? extends Activity> classTo) {
        this(0, title, classTo);
    }

    public MenuItem(int resId, String title, Class<? extends Activity> classTo) {
        this.resId = resId;
        this.title = title;
        this.classTo = classTo;
    }
}
