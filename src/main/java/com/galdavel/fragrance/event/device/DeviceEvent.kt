/*
 * Pairs an integer type code with a DeviceVo; both stay reassignable after construction.
 */
package com.galdavel.fragrance.event.device

import com.galdavel.fragrance.bean.device.DeviceVo

class DeviceEvent(var type: Int, var deviceVo: DeviceVo)
