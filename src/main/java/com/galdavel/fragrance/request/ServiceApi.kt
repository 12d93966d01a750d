/*
 * Chooses the server base URL and the IoT domain by region, and holds the relative endpoint paths,
 * all ending in .do, that are used with that base. getDomain and getIot ask CountryUtils on every
 * call. They pick the China address when isCn is true, and otherwise use the region's domain
 * entry, falling back to fixed defaults when that entry is missing or empty. BeanRequest.getDomain
 * returns getDomain(), and BeanRequest builds each result's URL as that base plus the request's
 * api path.
 */
package com.galdavel.fragrance.request

import android.text.TextUtils
import com.galdavel.fragrance.app.Constant
import com.dalnevik.commons.utils.CountryUtils

object ServiceApi {

    // The server in China; the system property cn.domain (a URL ending in "/") points runs at another one.
    private val FORMAL_CN_DOMAIN = System.getProperty("cn.domain", "http://cn.service.example/")
    /**
     * Used outside China only when CountryUtils gives no domain entry or an empty domain; unlike
     * the China address, no system property replaces it.
     */
    private const val FORMAL_EN_DOMAIN = "http://en.service.example/"

    /**
     * Nothing is cached, so each call reads CountryUtils again and a changed region or domain
     * entry affects the next request.
     */
    fun getDomain(): String {
        val domain: String
        domain = if (CountryUtils.get().isCn) {
            FORMAL_CN_DOMAIN
        } else {
            val domainVo = CountryUtils.get().domain
            // A null entry and an entry with empty domain text are treated alike and both give
            // FORMAL_EN_DOMAIN.
            if (domainVo == null || TextUtils.isEmpty(domainVo.domain)) {
                FORMAL_EN_DOMAIN
            } else {
                domainVo.port.toString() + domainVo.domain + "/"
            }

        }
        return domain
    }

    /**
     * Follows the same choice as getDomain, but the China and fallback values come from Constant,
     * and no trailing slash is added to the configured iotDomain.
     */
    fun getIot(): String {
        val domain: String = if (CountryUtils.get().isCn) {
            Constant.CN_IOT_DOMAIN
        } else {
            val domainVo = CountryUtils.get().domain
            if (domainVo == null || TextUtils.isEmpty(domainVo.iotDomain)) {
                Constant.EN_IOT_DOMAIN
            } else {
                // The !! cannot throw here, because TextUtils.isEmpty returned false, which it
                // does only for non-null, non-empty text.
                domainVo.iotDomain!!
            }
        }
        return domain
    }

    // 协议地址
    const val PRIVACY_AGREEMENT = "http://privacy.service.example/blank1.html?introId=46"
    // 注册
    const val API_SIGNUP = "signup.do"
    // 登录
    const val API_LOGIN = "login.do"
    // 重置密码
    const val API_RESET_PASSWORD = "reset.do"
    // 验证码
    const val API_CODE = "code.do"
    // 修改用户昵称
    const val API_USER_NICKNAME = "user/nickname.do"
    // 用户修改头像
    const val API_USER_AVATAR = "user/avatar.do"
    // 修改密码
    const val API_USER_PASSWORD = "user/passwd.do"
    // 注销账户
    const val API_USER_CLOSE_ACCOUNT = "user/closeAccount.do"
    // 极光绑定
    const val API_JGBIND = "user/JGbind.do"
    // 极光绑定移除
    const val API_JGUNBIND = "user/JGunbind.do"
    // 蓝牙同步
    const val API_FRAGRANCE_BLE_SYNC = "amosFragrance/bleSync.do"
    // 查询数据库设备信息
    const val API_QUERY_BY_SN = "amosFragrance/queryBySn.do"
    // 绑定账户
    const val API_BIND_ACCOUNT = "bindAccount.do"
    // 根据编码获取设备类型
    const val API_FRAGRANCE_TYPE_BY_CODE = "amosFragrance/getAmosFragranceTypeByCode.do"
    // 添加设备 addEquipment
    const val API_AMOS_FRAGRANCE = "amosFragrance/amosFragrance.do"
    // 蓝牙配置
    const val API_FRAGRANCE_BLUETOOTH_CONFIG = "amosFragrance/blueToothConfig.do"
    // 开启香薰周期 openFragrance
    const val API_OPEN_FRAGRANCE = "amosFragrance/openFragrance.do"
    // 关闭香薰周期 closeFragrance
    const val API_CLOSE_FRAGRANCE = "amosFragrance/closeFragrance.do"
    // 新建设备组 addGroup
    const val API_FRAGRANCE_ADD_GROUP = "amosFragrance/addGroup.do"
    // 移动设备进组 groupAddDevice
    const val API_FRAGRANCE_GROUP_ADD_DEVICE = "amosFragrance/groupAddDevice.do"
    // 修改分组名称 setGroupName
    const val API_FRAGRANCE_GROUP_NAME_SET = "amosFragrance/setGroupName.do"
    // 删除分组内的设备 groupRemoveDevice
    const val API_FRAGRANCE_GROUP_REMOVE_DEVICE = "amosFragrance/groupRemoveDevice.do"
    // 修改设备昵称
    const val API_FRAGRANCE_NICKNAME = "amosFragrance/nickname.do"
    // 重置液位
    const val API_FRAGRANCE_RESET_LIQUID_LEVEL = "amosFragrance/resetLiquidLevel.do"
    // 设定预约时间 setTime
    const val API_FRAGRANCE_TIMER = "amosFragrance/timer.do"
    // 获取预约时间 getTime
    const val API_FRAGRANCE_TIMER_LIST = "amosFragrance/timerList.do"
    // 修改预约时间 editTime
    const val API_FRAGRANCE_UPDATE_TIMER = "amosFragrance/updateTimer.do"
    // 删除预约时间 deleteTime
    const val API_FRAGRANCE_DELETE_TIMER = "amosFragrance/delTimer.do"
    // 分组修改预约时间
    var API_FRAGRANCE_GROUP_TIMER_SET = "amosFragrance/setGroupTimer.do"
    // 获取分组预约时间
    const val API_FRAGRANCE_GROUP_TIMER_LIST = "amosFragrance/getGroupTimerList.do"
    // 夏令时
    const val API_SUMMER_TIME_SET = "amosFragrance/setSummerTime.do"
    // 转让香薰机
    const val API_TRANSFER_TRANSFER = "transfer/transfer.do"
    // 接受分享
    const val API_TRANSFER_BY_GID = "transfer/transferByGid.do"
    // 搜索设备
    const val API_AMOS_FRAGRANCE_SEARCH = "amosFragrance/search.do"
    // 修改设备头像
    const val API_FRAGRNNCES_AVATAR = "amosFragrance/avator.do"
    // 是否员工账号
    const val API_STAFF_WHETHER_STAFF = "amosStaff/whetherStaff.do"
    // 所有设备信息
    const val API_FRAGRNNCES_FOR_MAP = "amosFragrance/myAmosFragrancesForMap.do"
    // 所有账户信息
    const val API_ALL_ACCOUNTS = "allAccounts.do"
    // 配网
    const val API_SMART_CONFIG = "amosFragrance/smartconfig.do"
    // 版本更新
    const val API_AMOS_VERSION_LAST_VERSION = "amosVersion/lastVersion.do"
    // sim创建/购买
    const val API_SIM_CREATE = "sim/create.do"
    // 支付信息
    const val API_SIM_PAYMENT_GET = "sim/getPaymentVO.do"
    // sim流量卡 即将到期
    const val API_SIM_TO_BE_RENEWED = "sim/toBeRenewed.do"
    // 支付记录
    const val API_SIM_PAYMENT_RECORD_GET = "sim/getPaymentRecord.do"
    //授权 增加
    const val API_AUTHORIZE_AUTHORIZE = "amosAuthorization/authorize.do"
    //授权 删除
    const val API_AUTHORIZE_REMOVE = "amosAuthorization/removeAuthorization.do"
    //授权 列表
    const val API_AUTHORIZE_LIST = "amosAuthorization/list.do"
    //授权 被授权人查看授权
    const val API_AUTHORIZE_ME_LIST = "amosAuthorization/listForMe.do"
    const val API_FRAGRANCE_UPDATE_OIL_NAME = "amosFragrance/updateOilName.do"
    const val API_FRAGRANCE_GROUP_UPDATE_OIL_NAME = "amosFragrance/groupUpdateOilName.do"
    //授权 群组
    const val API_FRAGRANCE_GROUP_AUTHORIZE = "amosAuthorization/groupAuthorize.do"
    // 删除设备
    const val API_FRAGRANCE_DELETE = "amosFragrance/delete.do"
    // 分组关闭/开启香薰
    const val API_FRAGRANCE_GROUP_CLOSE_FRAGRANCE = "amosFragrance/groupCloseFragrance.do"
    const val API_FRAGRANCE_GROUP_OPEN_FRAGRANCE = "amosFragrance/groupOpenFragrance.do"
    // 删除组 deleteGroup
    const val API_FRAGRANCE_GROUP_DELETE = "amosFragrance/deleteGroup.do"
    const val API_FRAGRANCE_GROUP_FRAGRANCES = "amosFragrance/groupAmosFragrances.do"
    const val API_FRAGRANCE_GROUP_REMAINING_FRAGRANCES = "amosFragrance/remainingAmosFragrances.do"
    const val API_FRAGRANCE_GROUP_MANAGE = "amosFragrance/groupManage.do"

    //员工模式 用户 开启设备员工模式
    const val API_STAFF_APPLY_STAFF = "amosStaff/applyStaff.do"
    //员工模式 用户 删除/退出 设备员工模式
    const val API_STAFF_DELETE_STAFF = "amosStaff/deleteStaff.do"
    //员工模式 用户 查询 用户在用设备 的员工信息
    const val API_STAFF_LIST = "amosStaff/list.do"

    // 消息列表
    const val API_WARNING_LIST = "amosFragrance/warningList.do"
    // 消息推送设置
    const val API_PUSH_MESSAGE_SET = "pushMessage/set.do"
    // 用户消息推送列表展示
    const val API_PUSH_MESSAGE_LIST = "pushMessage/list.do"
    // 用户消息推送删除
    const val API_PUSH_MESSAGE_DELETE = "pushMessage/delete.do"
    /**
     * Like the other entries, this is a path relative to the region's base URL rather than a full
     * address.
     */
    const val API_DOMAIN = "domain.do"
}
