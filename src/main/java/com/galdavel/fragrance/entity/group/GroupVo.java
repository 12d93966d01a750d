/*
 * Device group that can be built from only a gid and a name, which leaves count at 0 and oilName
 * null. After that, only the name can change.
 */
package com.galdavel.fragrance.entity.group;

/**
 * A group of devices: id, name, device count and oil name.
 */
public class GroupVo {
    private long gid;
    private String name;
    private int count;
    private String oilName;

    public GroupVo(long gid, String name) {
        this.gid = gid;
        this.name = name;
    }

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    /**
     * The only mutator; gid stays fixed, so the object still refers to the same group.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getOilName() {
        return oilName;
    }
}
