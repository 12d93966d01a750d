/*
 * Serializable device type with no constructor or setter; its seven fields are filled from
 * outside, for example by deserializing, and are read through getters only.
 */
package com.galdavel.fragrance.entity.fragrance;

import java.io.Serializable;

/**
 * A device type: id, name, picture and the run/pause limits of its timers.
 */
public class FragranceTypeVo implements Serializable {
    private long tid;
    private String typeName;
    private String typeUri;
    /**
     * minRun to maxRun and minSuspend to maxSuspend give the allowed range of a timer's run and
     * pause values for this type.
     */
    private int minRun;
    private int maxRun;
    private int minSuspend;
    private int maxSuspend;

    public long getTid() {
        return tid;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeUri() {
        return typeUri;
    }

    public int getMinRun() {
        return minRun;
    }

    public int getMaxRun() {
        return maxRun;
    }

    public int getMinSuspend() {
        return minSuspend;
    }

    public int getMaxSuspend() {
        return maxSuspend;
    }
}
