/*
 * Message pairing an action name with optional data; checkStart matches events whose action equals
 * the given one and whose data is a non-empty String beginning with a prefix.
 */
package com.obdaren.ws.dataclass.bean;

import unnamed.StringUtils;

public class Event {
    public String action;
    public Object data;

    public Event(String action) {
        this.action = action;
    }

    public Event(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    public boolean checkStart(String action, String start) {
        if (!java.util.Objects.equals(this.action, action)) return false;
        // Non-String data, including null, never matches.
        if (!(data instanceof String)) return false;
        if (StringUtils.isNotEmpty(data)) {
            return ((String) data).startsWith(start);
        } else return false;
    }
}
