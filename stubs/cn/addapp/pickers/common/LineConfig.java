// Stand-in for android-pickers' LineConfig (not served): how the divider lines between items look.
package cn.addapp.pickers.common;

/** Divider colour and alpha (0..255). */
public class LineConfig {

    private int color = 0xFF83CDE6;
    private int alpha = 220;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }
}
