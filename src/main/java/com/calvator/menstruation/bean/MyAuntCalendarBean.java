package com.calvator.menstruation.bean;

/**
 * A cycle phase: its name and the color that marks it.
 */
public class MyAuntCalendarBean {

    private final String name;

    private final int color;

    public MyAuntCalendarBean(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }
}
