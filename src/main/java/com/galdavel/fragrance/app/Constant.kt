package com.galdavel.fragrance.app

import java.util.UUID

object Constant {
    /** The app's id on the cloud server (domain.do). */
    const val APP_ID = "fragrance"

    /** The IoT servers that a device being set up is told to use. */
    const val CN_IOT_DOMAIN = "iot.cn.service.example"
    const val EN_IOT_DOMAIN = "iot.en.service.example"

    /** The diffuser's GATT service, then the characteristics read (notify) and written. */
    val UUIDS: List<Array<UUID>> = listOf(
        arrayOf(
            UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        )
    )
}
