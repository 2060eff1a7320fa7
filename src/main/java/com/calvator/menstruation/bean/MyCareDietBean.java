package com.calvator.menstruation.bean;

/**
 * A diet recommendation: its name and icon resource.
 */
public class MyCareDietBean {

    private final String name;

    private final int iconId;

    public MyCareDietBean(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
