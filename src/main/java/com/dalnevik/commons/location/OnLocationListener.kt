/*
 * Receives one location result; implementations must accept a null vo.
 */
package com.dalnevik.commons.location

interface OnLocationListener {
    fun onLocation(vo: LocationVo?)
}
