/*
 * Holds one state of a marquee animation, an x position, y position and alpha, read as doubles
 * from a JSON object, as MarqueeAction does for its start and end. Each missing key leaves its
 * value at 0, so an empty object gives a state at (0, 0) with alpha 0.
 */
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 跑马灯动画每个状态的实体类
 *
 */
public class MarqueeActionBean implements Serializable {
    private double xpos;
    private double ypos;
    private double alpha;

    /**
     * getDouble also accepts numeric strings such as "0.5". A value it cannot convert throws
     * JSONException and aborts the whole object.
     */
    public MarqueeActionBean(JSONObject data) throws JSONException {
        if (data.has("xpos")) {
            this.xpos = data.getDouble("xpos");
        } else {
            this.xpos = 0;
        }

        if (data.has("ypos")) {
            this.ypos = data.getDouble("ypos");
        } else {
            this.ypos = 0;
        }

        if (data.has("alpha")) {
            this.alpha = data.getDouble("alpha");
        } else {
            this.alpha = 0;
        }

    }

    public double getXpos() {
        return xpos;
    }

    public void setXpos(double xpos) {
        this.xpos = xpos;
    }

    public double getYpos() {
        return ypos;
    }

    public void setYpos(double ypos) {
        this.ypos = ypos;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    @Override
    public String toString() {
        return "MarqueeActionBean{" +
                "xpos=" + xpos +
                ", ypos=" + ypos +
                ", alpha=" + alpha +
                '}';
    }
}
