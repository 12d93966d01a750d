/*
 * Has no fields, so an instance carries nothing beyond its own type.
 */
package com.galdavel.fragrance.event.fragrance;

public class BluetoothDeviceEvent {


    public BluetoothDeviceEvent() {

    }
}
