/*
 * Serializable holder of up to three NameValue entries; nv1 is never null after construction,
 * being replaced by an empty NameValue, while nv2 and nv3 may be null.
 */
package com.obdaren.ws.dataclass.bean;

import java.io.Serializable;

public class PickerItem implements Serializable {
    public NameValue nv1 = null;
    public NameValue nv2 = null;
    public NameValue nv3 = null;
    public static final long serialVersionUID = 1L;

    public PickerItem(NameValue nv1) {
        this.nv1 = nv1 == null ? new NameValue("", "") : nv1;
    }

    public PickerItem(NameValue nv1, NameValue nv2) {
        this.nv1 = nv1 == null ? new NameValue("", "") : nv1;
        this.nv2 = nv2;
    }

    public PickerItem(NameValue nv1, NameValue nv2, NameValue nv3) {
        this.nv1 = nv1 == null ? new NameValue("", "") : nv1;
        this.nv2 = nv2;
        this.nv3 = nv3;
    }
}
