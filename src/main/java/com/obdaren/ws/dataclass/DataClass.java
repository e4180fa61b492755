/*
 * Wraps one arbitrary value that Gson maps to and from the JSON key "json".
 */
package com.obdaren.ws.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataClass {
    public static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("json")
    public Object object;
}
