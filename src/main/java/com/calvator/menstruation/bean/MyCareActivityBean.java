package com.calvator.menstruation.bean;

/**
 * An activity recommendation: its name and icon resource.
 */
public class MyCareActivityBean {

    private final String name;

    private final int iconId;

    public MyCareActivityBean(String name, int iconId) {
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
