/*
 * Holds the server base domains and the relative endpoint paths for every request. getDomain
 * chooses the Chinese or the English formal domain from the locale check in Utils.isCN, using the
 * application instance. Each domain ends in "/" and each path has no leading slash, so joining a
 * domain and a path directly gives exactly one separator. The endpoints are grouped by server
 * prefix, such as amosFragrance for machine control, amosAuthorization for sharing, sim for data
 * cards and amosStaff for staff accounts. Each constant is only a path string; the request classes
 * that send to it decide the parameters and the HTTP method.
 */
package com.galdavel.fragrance.app;

import com.galdavel.fragrance.utils.Utils;

/**
 * desc:   服务器接口地址
 */
public class ServiceApi {
    private static final String TEST_DOMAIN = "https://test.api.example/";
    private static final String FORMAL_CN_DOMAIN = "https://cn.api.example/";
    private static final String FORMAL_EN_DOMAIN = "https://en.api.example/";

    /**
     * Only the two formal domains can be returned. The choice follows Utils.isCN for the
     * application instance.
     */
    public static String getDomain() {
        // Depends on FragranceApplication.getInstance(), which is set only in onCreate, so calling
        // this before the application starts passes null to Utils.isCN.
        return Utils.isCN(FragranceApplication.getInstance()) ? FORMAL_CN_DOMAIN : FORMAL_EN_DOMAIN;
    }

    //登录
    public static final String API_LOGIN = "login.do";

    //注册
    public static final String API_SIGNUP = "signup.do";

    //重置账号密码
    public static final String API_RESET_PASSWORD = "reset.do";

    //极光推送绑定
    public static final String API_USER_JGBIND = "user/JGbind.do";

    //上传头像
    public static final String API_USER_AVATAR = "user/avatar.do";

    /**
     * This path sits under the amosFragrance prefix with the machine endpoints, not under user/
     * like the account avatar path above. The constant name is used as it stands by callers.
     */
    public static final String API_FRAGRNNCES_AVATAR = "amosFragrance/avator.do";

    //设置昵称
    public static final String API_USER_NICKNAME = "user/nickname.do";

    //修改密码
    public static final String API_USER_PASSWORD = "user/passwd.do";

    /**
     * 验证码
     **/

    //验证码
    public static final String API_CODE = "code.do";

    /**
     * 配网
     **/

    //wifi配网
    public static final String API_SMART_CONFIG = "amosFragrance/smartconfig.do";

    //蓝牙配网数据获取
    public static final String API_FRAGRANCE_BLUETOOTHCONFIG = "amosFragrance/blueToothConfig.do";

    //蓝牙授权码获取
    public static final String API_FRAGRANCE_BLUETOOTHAUTHORIZATIONCODEGET = "amosFragrance/getBlueToothAuthorizationCode.do";

    //绑定
    public static final String API_BIND_ACCOUNT = "bindAccount.do";


    /**
     * 权限获取接口
     **/

    //获取授权列表
    public static final String API_AUTHORIZE_LIST = "amosAuthorization/list.do";
    /**
     * Shares the heading comment of the authorization list above it and uses the same
     * amosAuthorization prefix, but targets listForMe.do.
     */
    public static final String API_AUTHORIZE_ME_LIST = "amosAuthorization/listForMe.do";

    //移除授权
    public static final String API_AUTHORIZE_REMOVE = "amosAuthorization/removeAuthorization.do";

    //授权账号
    public static final String API_AUTHORIZE_AUTHORIZE = "amosAuthorization/authorize.do";


    //精油机名称
    public static final String API_FRAGRNNCES_NICKNAME = "amosFragrance/nickname.do";

    //我的操作日志
    public static final String API_FRAGRNNCES_LIST_MY_CTRL_LOG = "amosFragrance/listMyCtrlLog.do";

    //精油机操作日志
    public static final String API_FRAGRANCE_CTRL_FRAGRNNCES_LIST = "amosFragrance/listFragranceCtrlLog.do";

    //获取精油机类型
    public static final String API_FRAGRNNCES_LIST_TYPE = "amosFragrance/listAmosFragranceType.do";

    //根据SN获取精油机详情
    public static final String API_QUERY_BYSN = "amosFragrance/queryBySn.do";

    //获取精油机信息
    public static final String API_AMOS_FRAGRANCE = "amosFragrance/amosFragrance.do";

    //获取所有账号
    public static final String API_ALL_ACCOUNTS = "allAccounts.do";

    //获取预警列表
    public static final String API_WARNING_LIST = "amosFragrance/warningList.do";

    //初始化精油机
    public static final String API_FRAGRANCE_INIT = "amosFragrance/init.do";

    //删除精油机
    public static final String API_FRAGRANCE_DELETE = "amosFragrance/delete.do";

    //删除计时器
    public static final String API_FRAGRANCE_DELETE_TIMER = "amosFragrance/delTimer.do";

    //获取精油机组
    public static final String API_FRAGRANCE_GROUP_MANAGE = "amosFragrance/groupManage.do";

    //开启组内精油机
    public static final String API_FRAGRANCE_GROUP_OPEN_FRAGRANCE = "amosFragrance/groupOpenFragrance.do";

    //设置组内所有精油机的计时功能
    public static final String API_FRAGRANCE_GROUP_TIMER_SET = "amosFragrance/setGroupTimer.do";

    //获取组计时列表
    public static final String API_FRAGRANCE_GROUP_TIMER_LIST = "amosFragrance/getGroupTimerList.do";

    //关闭组内的精油机
    public static final String API_FRAGRANCE_GROUP_CLOSE_FRAGRANCE = "amosFragrance/groupCloseFragrance.do";

    //设置组名字
    public static final String API_FRAGRANCE_GROUP_NAME_SET = "amosFragrance/setGroupName.do";

    //获取组内精油机
    public static final String API_FRAGRANCE_GROUP_FRAGRANCES = "amosFragrance/groupAmosFragrances.do";

    //获取当前用户的所有精油机（地图）
    public static final String API_FRAGRNNCES_FOR_MAP = "amosFragrance/myAmosFragrancesForMap.do";

    //获取所有未分组精油机
    public static final String API_FRAGRANCE_GROUP_REMAINING_FRAGRANCES = "amosFragrance/remainingAmosFragrances.do";

    //我的精油机
    public static final String API_AMOS_FRAGRANCES_MY = "amosFragrance/myAmosFragrances.do";

    //组内添加精油机
    public static final String API_FRAGRANCE_GROUP_ADD_DEVICE = "amosFragrance/groupAddDevice.do";

    //新增组
    public static final String API_FRAGRANCE_ADD_GROUP = "amosFragrance/addGroup.do";

    //删除组
    public static final String API_FRAGRANCE_GROUP_DELETE = "amosFragrance/deleteGroup.do";

    //删除组内精油机
    public static final String API_FRAGRANCE_GROUP_REMOVE_DEVICE = "amosFragrance/groupRemoveDevice.do";

    //设置组内所有精油机香氛名称
    public static final String API_FRAGRANCE_GROUP_UPDATE_OILNAME = "amosFragrance/groupUpdateOilName.do";

    //组内精油机的查询
    public static final String API_FRAGRANCE_GROUP_SEARCH = "amosFragrance/groupSearch.do";

    //授权组内精油机到指定账户
    public static final String API_FRAGRANCE_GROUP_AUTHORIZE = "amosAuthorization/groupAuthorize.do";

    //设置浓度
    public static final String API_THICKNESS_SET = "amosFragrance/setThickness.do";

    //设置计时器
    public static final String API_FRAGRANCE_TIMER = "amosFragrance/timer.do";

    //获取计时器列表
    public static final String API_FRAGRANCE_TIMER_LIST = "amosFragrance/timerList.do";

    //更新计时器
    public static final String API_FRAGRANCE_UPDATE_TIMER = "amosFragrance/updateTimer.do";

    //设置精油机香氛名称
    public static final String API_FRAGRANCE_UPDATE_OILNAME = "amosFragrance/updateOilName.do";

    //重置水位
    public static final String API_FRAGRANCE_RESET_LIQUID_LEVEL = "amosFragrance/resetLiquidLevel.do";

    //设置夏季时间
    public static final String API_SUMMER_TIME_SET = "amosFragrance/setSummerTime.do";

    //设置液位线
    public static final String API_FRAGRANCE_LIQUID_LEVEL_SET = "amosFragrance/setLiquidLevel.do";

    //关闭喷雾
    public static final String API_CLOSE_FRAGRANCE = "amosFragrance/closeFragrance.do";

    //开启喷雾
    public static final String API_OPEN_FRAGRANCE = "amosFragrance/openFragrance.do";

    //获取最新版本
    public static final String API_AMOS_VERSION_LAST_VERSION = "amosVersion/lastVersion.do?";

    //是否需要更新
    public static final String API_WHETHER_UPGRADE = "amosVersion/whetherUpgrade.do";

    //按组转发精油机
    public static final String API_TRANSFER_BY_GID = "transfer/transferByGid.do";

    //转发精油机
    public static final String API_TRANSFER_TRANSFER = "transfer/transfer.do";

    //新增SIM卡
    public static final String API_SIM_CREATE = "sim/create.do";

    //获取流量支付VO
    public static final String API_SIM_PAYMENT_GET = "sim/getPaymentVO.do";

    //获取流量支付记录
    public static final String API_SIM_PAYMENT_RECORD_GET = "sim/getPaymentRecord.do";

    //即将到期的流量卡数量
    public static final String API_SIM_TO_BE_RENEWED = "sim/toBeRenewed.do";

    //是否使用过2G流量卡
    public static final String API_SIM_HAD2G_GET = "sim/getHad2G.do";

    //获取推送消息列表
    public static final String API_PUSH_MESSAGE_LIST = "pushMessage/list.do";

    //设置推送状态
    public static final String API_PUSH_MESSAGE_SET = "pushMessage/set.do";

    //删除消息
    public static final String API_PUSH_MESSAGE_DELETE = "pushMessage/delete.do";

    //设置员工账号
    public static final String API_STAFF_APPLY_STAFF = "amosStaff/applyStaff.do";

    //删除员工账号
    public static final String API_STAFF_DELETE_STAFF = "amosStaff/deleteStaff.do";

    //员工账号列表
    public static final String API_STAFF_LIST = "amosStaff/list.do";

    //是否为员工账号
    public static final String API_STAFF_WHETHER_STAFF = "amosStaff/whetherStaff.do";
}
