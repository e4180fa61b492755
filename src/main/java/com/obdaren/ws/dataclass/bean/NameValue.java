package com.obdaren.ws.dataclass.bean;

import java.io.Serializable;

/**
 * A shown name with the value it stands for, as PickerScroller lists them.
 */
public class NameValue implements Serializable {
    public String name;
    public String value;
    public static final long serialVersionUID = 1L;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
