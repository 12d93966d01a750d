/*
 * Describes a serializable device type, including its run and suspend ranges. Both constructors
 * set both maximums to 300 and both steps to 1; they differ only in the minimums.
 */
package com.galdavel.fragrance.bean.device

import java.io.Serializable

class TypeVo : Serializable {
    var tid = 0 // 设备类型ID
    var typeName = "" // 设备类型名称
    var typeCode = ""   //设备类型产品型号
    var typeUri = "" //设备类型图片地址
    var fanGear = 0 //风扇档位 0无档位/ 3 3档

    var oilCapacity = 0 //香油容量 ml

    var posttime: Long = 0//	创建时间

    /*香盒属性*/
    var atomizeTime = 0 //雾化时间范围 分钟
    var lockable = false //锁屏 1 true


    var minRun: Int
    var maxRun: Int
    var minSuspend: Int
    var maxSuspend: Int
    var runStep: Int
    var suspendStep: Int

    /**
     * Only the minimums are chosen here, so (10, 20) yields run 10..300 and suspend 20..300.
     */
    constructor(minRun: Int, minSuspend: Int) {
        this.minRun = minRun
        this.minSuspend = minSuspend
        maxRun = 300
        maxSuspend = 300
        runStep = 1
        suspendStep = 1
    }

    constructor() {
        minRun = 5
        maxRun = 300
        minSuspend = 5
        maxSuspend = 300
        runStep = 1
        suspendStep = 1
    }

}
