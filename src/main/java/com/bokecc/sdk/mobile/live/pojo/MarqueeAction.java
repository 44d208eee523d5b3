/*
 * Holds one marquee animation step read from a JSON object: a duration plus the start and end
 * states, each built by MarqueeActionBean from its nested object. A missing key falls back to 0
 * for duration and null for start or end, so callers must check start and end before use. A key
 * that is present but holds the wrong type throws JSONException.
 */
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 跑马灯动画实体类
 *
 */
public class MarqueeAction implements Serializable {
    private int duration;
    private MarqueeActionBean start;
    private MarqueeActionBean end;

    /**
     * A "duration" value that getInt cannot convert stops construction with JSONException, and the
     * same happens when "start" or "end" is not a JSON object.
     */
    public MarqueeAction(JSONObject data) throws JSONException {
        if (data.has("duration")) {
            this.duration = data.getInt("duration");
        } else {
            this.duration = 0;
        }

        if (data.has("start")) {
            this.start = new MarqueeActionBean(data.getJSONObject("start"));
        } else {
            this.start = null;
        }

        if (data.has("end")) {
            this.end = new MarqueeActionBean(data.getJSONObject("end"));
        } else {
            this.end = null;
        }
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public MarqueeActionBean getStart() {
        return start;
    }

    public void setStart(MarqueeActionBean start) {
        this.start = start;
    }

    public MarqueeActionBean getEnd() {
        return end;
    }

    public void setEnd(MarqueeActionBean end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "MarqueeAction{" +
                "duration=" + duration +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
