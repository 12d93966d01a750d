package com.galdavel.fragrance.bean.jpush

/**
 * One push message type the user receives (1 = device network alarms).
 */
class PushVo {
    var type: Int = 0
}
