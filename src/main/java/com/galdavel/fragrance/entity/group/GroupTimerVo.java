/*
 * Read-only timer of a device group: an id, a name, start and stop values, run and pause lengths
 * and a mode number, filled from outside because there is no constructor or setter.
 */
package com.galdavel.fragrance.entity.group;

/**
 * A timer of a group.
 */
public class GroupTimerVo {
    private long gtimerId;
    private String name;
    private int start;
    private int stop;
    private int run;
    private int suspend;
    private int mode;

    public long getGtimerId() {
        return gtimerId;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }

    public int getRun() {
        return run;
    }

    public int getSuspend() {
        return suspend;
    }

    public int getMode() {
        return mode;
    }
}
