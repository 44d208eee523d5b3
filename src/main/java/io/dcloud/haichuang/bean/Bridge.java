package io.dcloud.haichuang.bean;

/**
 * Message posted by a web page through the JS bridge.
 */
public class Bridge {

    private String name;
    /**
     * This defaults to 0 when the message has no type; name stays null.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
