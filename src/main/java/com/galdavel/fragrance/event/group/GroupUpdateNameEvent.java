/*
 * Carries a new name and, optionally, an oil name. The one-argument constructor leaves oilName
 * null, so code reading that field must allow for null.
 */
package com.galdavel.fragrance.event.group;

public class GroupUpdateNameEvent {
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    private String oilName;

    public GroupUpdateNameEvent(String mName) {
        this.name = mName;
    }

    public GroupUpdateNameEvent(String mName, String newOilName) {
        this.name = mName;
        this.oilName = newOilName;
    }

}
