package com.galdavel.fragrance;

public final class R {
    private R() {
    }

    public static final class array {
        /* 授权时间 */
        public static final int authorized_time = 0x7f030000;
        /* 设备操作 */
        public static final int device_operation_array = 0x7f030001;
        /* 第一次配置设备 */
        public static final int distribution_network_array = 0x7f030002;
        /* 我的页元素 */
        public static final int me_array = 0x7f030003;
        public static final int months = 0x7f030004;
        /* 第一次配置设备 */
        public static final int network_array = 0x7f030005;
        /* 支付状态 */
        public static final int pay_status = 0x7f030006;
        /* 普通用户修改相册 */
        public static final int photo_array = 0x7f030007;
        /* 续费时长 */
        public static final int renewal_time = 0x7f030008;
        /* 故障分析 */
        public static final int smart_error_array = 0x7f030009;
        public static final int switch_array = 0x7f03000a;
        /* 日期 */
        public static final int timer_week = 0x7f03000b;

        private array() {
        }
    }

    public static final class attr {
        /* 滑块气泡是否一直显示 */
        public static final int bsb_always_show_bubble = 0x7f040075;
        public static final int bsb_always_show_bubble_delay = 0x7f040076;
        /* 滑块气泡显示动画时间 */
        public static final int bsb_anim_duration = 0x7f040077;
        /* 是否在松手之后自动调整到离落点最近的section */
        public static final int bsb_auto_adjust_section_mark = 0x7f040078;
        /* 滑块气泡背景颜色 */
        public static final int bsb_bubble_color = 0x7f040079;
        /* 滑块气泡文字字体颜色 */
        public static final int bsb_bubble_text_color = 0x7f04007a;
        /* 滑块气泡文字字体大小 */
        public static final int bsb_bubble_text_size = 0x7f04007b;
        /* 滑块气泡是否隐藏 */
        public static final int bsb_hide_bubble = 0x7f04007c;
        /* 是否是浮点类型 */
        public static final int bsb_is_float_type = 0x7f04007d;
        /* 最大值 */
        public static final int bsb_max = 0x7f04007e;
        /* 最小值 */
        public static final int bsb_min = 0x7f04007f;
        /* 进度 */
        public static final int bsb_progress = 0x7f040080;
        /* 是否是从右到左的模式 */
        public static final int bsb_rtl = 0x7f040081;
        /* 第二进度条颜色 */
        public static final int bsb_second_track_color = 0x7f040082;
        /* 第二进度条高度 */
        public static final int bsb_second_track_size = 0x7f040083;
        /* 等级数量 */
        public static final int bsb_section_count = 0x7f040084;
        /* section文字字体颜色 */
        public static final int bsb_section_text_color = 0x7f040085;
        /* 等级文字间隔 */
        public static final int bsb_section_text_interval = 0x7f040086;
        /* 文字位置 */
        public static final int bsb_section_text_position = 0x7f040087;
        /* 文字字体大小 */
        public static final int bsb_section_text_size = 0x7f040088;
        /* 是否根据section来滑动 */
        public static final int bsb_seek_by_section = 0x7f040089;
        /* 根据section滑动步长 */
        public static final int bsb_seek_step_section = 0x7f04008a;
        /* 是否显示进度在小数 */
        public static final int bsb_show_progress_in_float = 0x7f04008b;
        /* 是否显示等级标记 */
        public static final int bsb_show_section_mark = 0x7f04008c;
        /* 是否显示等级标记文字 */
        public static final int bsb_show_section_text = 0x7f04008d;
        public static final int bsb_show_thumb_text = 0x7f04008e;
        /* 滑块颜色 */
        public static final int bsb_thumb_color = 0x7f04008f;
        /* 滑块半径 */
        public static final int bsb_thumb_radius = 0x7f040090;
        /* 滑块按下后的半径 */
        public static final int bsb_thumb_radius_on_dragging = 0x7f040091;
        /* 滑块文字颜色 */
        public static final int bsb_thumb_text_color = 0x7f040092;
        /* 滑块文字大小 */
        public static final int bsb_thumb_text_size = 0x7f040093;
        /* 是否可以点击滑动 */
        public static final int bsb_touch_to_seek = 0x7f040094;
        /* 进度条颜色 */
        public static final int bsb_track_color = 0x7f040095;
        /* 进度条高度 */
        public static final int bsb_track_size = 0x7f040096;
        public static final int ios = 0x7f04021e;
        public static final int leftSwipe = 0x7f04028f;
        /*  是否可以侧滑 */
        public static final int swipeEnable = 0x7f0403d7;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int c101010 = 0x7f06002a;
        public static final int c130202 = 0x7f06002b;
        public static final int c17b0c6 = 0x7f06002c;
        public static final int c1dcd6e = 0x7f06002d;
        public static final int c309fa0a0 = 0x7f06002e;
        public static final int c373e4e = 0x7f06002f;
        public static final int c393a3a = 0x7f060030;
        public static final int c4f4d67 = 0x7f060031;
        public static final int c595757 = 0x7f060032;
        public static final int c646464 = 0x7f060033;
        public static final int c666666 = 0x7f060034;
        public static final int c6d6d6d = 0x7f060035;
        public static final int c707070 = 0x7f060036;
        public static final int c8e8e8e = 0x7f060037;
        public static final int c979797 = 0x7f060038;
        public static final int c999999 = 0x7f060039;
        public static final int c9fa0a0 = 0x7f06003a;
        public static final int ccccccc = 0x7f060041;
        public static final int cd4d4d4 = 0x7f060042;
        public static final int cd8d8d8 = 0x7f060043;
        public static final int cdbdbdb = 0x7f060044;
        public static final int cdcdddd = 0x7f060045;
        public static final int cdd552c = 0x7f060046;
        public static final int cdedede = 0x7f060047;
        public static final int ce51c23 = 0x7f060048;
        public static final int cea5629 = 0x7f060049;
        public static final int cea572a = 0x7f06004a;
        public static final int cf1f1f1 = 0x7f06004b;
        public static final int cf4f4f6 = 0x7f06004c;
        public static final int cf8f8f8 = 0x7f06004d;
        public static final int cfc5a54 = 0x7f06004e;
        public static final int cff0000 = 0x7f06004f;
        /* 选择设备筛选文字字体颜色 */
        public static final int check_device_filter_text = 0x7f060050;
        /* 弹窗字体颜色 */
        public static final int popup_text = 0x7f060280;
        public static final int purple_200 = 0x7f060289;
        public static final int purple_500 = 0x7f06028a;
        public static final int purple_700 = 0x7f06028b;
        /* 注册登录 RadioButton 字体颜色 */
        public static final int radio_auth_text = 0x7f06028c;
        /* 主页 RadioButton 字体颜色 */
        public static final int radio_home_auth_text = 0x7f06028d;
        /* 注册登录 RadioButton 字体颜色 */
        public static final int radio_login_text = 0x7f06028e;
        /* 主页 RadioButton 字体颜色 */
        public static final int radio_main_text = 0x7f06028f;
        public static final int teal_200 = 0x7f0602a4;
        public static final int teal_700 = 0x7f0602a5;
        public static final int white = 0x7f0602a8;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f070094;

        private dimen() {
        }
    }

    public static final class drawable {
        /* 进度条 */
        public static final int anim_schedule_load = 0x7f080077;
        /* 设备添加日程 */
        public static final int back_add_device_schedule = 0x7f08007a;
        /* 日程重置选项未选中颜色 */
        public static final int back_add_schedule_no = 0x7f08007b;
        /* 日程重置选项选中颜色 */
        public static final int back_add_schedule_yes = 0x7f08007c;
        /* 弹窗升级底部 */
        public static final int back_app_upgrade_bottom = 0x7f08007d;
        /* 服务区域底部容器 */
        public static final int back_area_bottom_line = 0x7f08007e;
        /* 授权记录 */
        public static final int back_auth_record = 0x7f08007f;
        /* 批量续费 */
        public static final int back_batch_renewal = 0x7f080080;
        /* 设备底部线条 */
        public static final int back_device_bottom_line = 0x7f080081;
        /* 设备续费按钮背景 */
        public static final int back_device_renewed = 0x7f080082;
        /* 设备列表右侧底部线条 */
        public static final int back_device_right_line = 0x7f080083;
        /* 设备搜索 */
        public static final int back_device_search = 0x7f080084;
        /* 气泡背景 */
        public static final int back_message_triangle = 0x7f080085;
        /* 通知圆形 */
        public static final int back_notice_circle = 0x7f080086;
        /* 弹窗底部 */
        public static final int back_popup_bottom_line = 0x7f080087;
        public static final int back_summer = 0x7f080088;
        public static final int back_summer_circle = 0x7f080089;
        /* 工作日 */
        public static final int back_timer_work_day = 0x7f08008a;
        /* 白色透明 */
        public static final int back_white_10 = 0x7f08008c;
        /* 白色透明 */
        public static final int back_white_15 = 0x7f08008d;
        /* 白色透明 */
        public static final int back_white_5 = 0x7f08008e;
        /* 去授权 */
        public static final int btn_agree = 0x7f08008f;
        /* 升级按钮背景 */
        public static final int btn_app_upgrade = 0x7f080090;
        /* 取消授权按钮 */
        public static final int btn_auth_cancel = 0x7f080091;
        /* 添加设备下页 */
        public static final int btn_device_next = 0x7f080096;
        /* 组控 */
        public static final int btn_group_control = 0x7f080097;
        /* 登录 */
        public static final int btn_login = 0x7f080098;
        public static final int btn_staff_delete = 0x7f08009d;
        /* 确认按钮 */
        public static final int check_confirm = 0x7f08009e;
        /* 筛选设备 */
        public static final int check_device_filter = 0x7f08009f;
        /* 设备续费按钮 */
        public static final int check_device_renewed = 0x7f0800a0;
        /* 审批按钮 */
        public static final int check_examine = 0x7f0800a1;
        /* 续费通知按钮 */
        public static final int check_notice = 0x7f0800a2;
        /* 搜索输入框 */
        public static final int edit_home_search = 0x7f0800bc;
        /* 账户输入框 */
        public static final int edit_phone = 0x7f0800bd;
        /* WiFi密码输入框 */
        public static final int edit_wifi_password = 0x7f0800be;
        /* 审核不同意按钮 */
        public static final int ic_examine_not = 0x7f0800c8;
        /* 审核同意按钮 */
        public static final int ic_examine_select = 0x7f0800c9;
        /* 背景 */
        public static final int ic_launcher_background = 0x7f0800cb;
        /* 信号强度说明 */
        public static final int ic_signal_tips = 0x7f0800d3;
        /* 启动界面 */
        public static final int layer_splash = 0x7f0800d4;
        /* 进度条 */
        public static final int progress_liquid = 0x7f080122;
        /* 注册 */
        public static final int radio_auth = 0x7f080123;
        /* 注册登录选择 */
        public static final int radio_auth_type = 0x7f080124;
        /* 主页注册 */
        public static final int radio_home_auth = 0x7f080125;
        /* 登录 */
        public static final int radio_login_email = 0x7f080126;
        /* 登录 */
        public static final int radio_login_phone = 0x7f080127;
        /* 底部导航 */
        public static final int radio_main_group = 0x7f080128;
        /* 底部导航 */
        public static final int radio_main_home = 0x7f080129;
        /* 底部导航 */
        public static final int radio_main_map = 0x7f08012a;
        /* 底部导航 */
        public static final int radio_main_me = 0x7f08012b;
        /* 记住密码 */
        public static final int radio_remember = 0x7f08012c;
        /* 日程按钮 */
        public static final int radio_schedule = 0x7f08012d;
        /* 时区选项 */
        public static final int radio_summer_time = 0x7f08012e;
        public static final int triangle_down = 0x7f080145;

        private drawable() {
        }
    }

    public static final class id {
        /* 激活时间 */
        public static final int activate_time = 0x7f090046;
        /* 添加蓝牙 */
        public static final int add_ble = 0x7f090049;
        /* 首页设备添加 */
        public static final int add_device = 0x7f09004a;
        /* 添加设备显示 */
        public static final int add_device_view = 0x7f09004b;
        /* 添加WiFi */
        public static final int add_wifi = 0x7f09004c;
        /* 相册 */
        public static final int album = 0x7f09004f;
        /* 全部设备关闭 */
        public static final int all_off = 0x7f090053;
        /* 全部设备打开 */
        public static final int all_on = 0x7f090054;
        /* 地区区号 */
        public static final int area_code = 0x7f090059;
        /* 设备品牌首字母 */
        public static final int assort_view = 0x7f09005b;
        /* 授权详情 */
        public static final int auth_details = 0x7f09005d;
        /* 授权记录时间 */
        public static final int authorize_time = 0x7f09005e;
        /* 授权记录 */
        public static final int authorized = 0x7f09005f;
        /* 授权手机 */
        public static final int authorized_phone = 0x7f090060;
        /* 微信头像 */
        public static final int avatar = 0x7f090066;
        /* 返回 */
        public static final int back = 0x7f090067;
        /* 日程返回 */
        public static final int back_bottom = 0x7f090068;
        /* 返回左侧 */
        public static final int back_left = 0x7f09006c;
        /* 返回右侧 */
        public static final int back_right = 0x7f09006d;
        /* 返回上侧 */
        public static final int back_top = 0x7f09006e;
        /* 批量授权 */
        public static final int batch_authorization = 0x7f090071;
        public static final int batch_set_oil = 0x7f090072;
        /* 批量设置定时器 */
        public static final int batch_timer = 0x7f090073;
        /* 批量转移 */
        public static final int batch_transfer = 0x7f090074;
        /* 当前值下方的等级标记 */
        public static final int below_section_mark = 0x7f090077;
        /* 续费绑定 */
        public static final int binding_note = 0x7f090078;
        /* 设备名称 */
        public static final int ble_name = 0x7f090079;
        public static final int ble_tips = 0x7f09007a;
        /* 蓝牙模式 */
        public static final int bluetooth_mode = 0x7f09007c;
        /* 附近蓝牙 */
        public static final int bluetooth_view = 0x7f09007d;
        /* 下次启动 */
        public static final int boot_time = 0x7f09007e;
        /* 设备页底部 */
        public static final int bottom_line = 0x7f090080;
        public static final int bottom_sides = 0x7f090081;
        /* 确认按钮 */
        public static final int btn_agree = 0x7f090083;
        /* 批准按钮 */
        public static final int btn_authorized = 0x7f090084;
        /* 待定按钮 */
        public static final int btn_being_not = 0x7f090085;
        /* 注册界面绑定按钮 */
        public static final int btn_binding = 0x7f090086;
        /* 取消按钮 */
        public static final int btn_cancel = 0x7f090087;
        /* 点击进入销户 */
        public static final int btn_close_account = 0x7f090088;
        /* 确认按钮 */
        public static final int btn_confirm = 0x7f090089;
        /* 删除按钮 */
        public static final int btn_delete = 0x7f09008a;
        /* 删除组分 */
        public static final int btn_delete_group = 0x7f09008b;
        /* 取消授权按钮 */
        public static final int btn_disagree = 0x7f09008c;
        /* 登录按钮 */
        public static final int btn_login = 0x7f09008d;
        /* 退出按钮 */
        public static final int btn_logout = 0x7f09008e;
        /* 保存修改的信息 */
        public static final int btn_next = 0x7f09008f;
        /* 点击支付 */
        public static final int btn_pay = 0x7f090090;
        /* 注册界面忘记密码按钮 */
        public static final int btn_reset = 0x7f090091;
        /* 员工删除界面确定按钮 */
        public static final int btn_staff_delete = 0x7f090092;
        public static final int btn_submit = 0x7f090093;
        public static final int btn_upgrade_immediately = 0x7f090094;
        /* 筛选选择框 */
        public static final int cb_filter = 0x7f090098;
        /* 是否显示密码 */
        public static final int cb_password = 0x7f090099;
        /* 确认框 */
        public static final int check_confirm = 0x7f0900a1;
        /* 审批复选框 */
        public static final int check_examine = 0x7f0900a2;
        /* 选择网络 */
        public static final int check_network = 0x7f0900a3;
        public static final int check_remember = 0x7f0900a4;
        /* 设置授权时间 */
        public static final int check_select = 0x7f0900a5;
        /* 续费时长页 */
        public static final int choose_renewal_duration = 0x7f0900a8;
        /* 清除缓存 */
        public static final int clear_cache = 0x7f0900ab;
        /* 关窗时间 */
        public static final int close_hour = 0x7f0900b0;
        /* 关窗时间 */
        public static final int close_minute = 0x7f0900b1;
        /* 关闭时间 */
        public static final int close_time = 0x7f0900b2;
        /* 兼容模式 */
        public static final int compatible_mode = 0x7f0900b4;
        public static final int concentration = 0x7f0900b6;
        /* 添加设备选择配网方式页 */
        public static final int config_device = 0x7f0900b7;
        /* 确认密码 */
        public static final int confirm_password = 0x7f0900b9;
        public static final int content = 0x7f0900bb;
        /* 续费时间 */
        public static final int countdown = 0x7f0900c0;
        /* 国际区号 */
        public static final int country_region = 0x7f0900c2;
        /* 首次绑定创建账号按钮 */
        public static final int create_new_user = 0x7f0900c4;
        /* 当前密码 */
        public static final int current_password = 0x7f0900c5;
        public static final int details = 0x7f0900d6;
        public static final int device_auth = 0x7f0900d7;
        /* 设备图标 */
        public static final int device_avatar = 0x7f0900d8;
        /* 设备添加返回 */
        public static final int device_back = 0x7f0900d9;
        /* 设备模式 */
        public static final int device_mode = 0x7f0900da;
        /* 设备名称修改 */
        public static final int device_name = 0x7f0900db;
        /* 设备选择 */
        public static final int device_select = 0x7f0900dc;
        /* 设备时间 */
        public static final int device_time = 0x7f0900dd;
        /* 设备添加文字 */
        public static final int device_tips = 0x7f0900de;
        /* 设备型号 */
        public static final int device_type = 0x7f0900df;
        /* 配网提示 */
        public static final int distribution = 0x7f0900e9;
        /* 第一次配网设备页 */
        public static final int distribution_network = 0x7f0900ea;
        /* 配网选择 */
        public static final int distribution_network_recycler = 0x7f0900eb;
        /* 编辑框 */
        public static final int edit_input = 0x7f0900f6;
        /* 修改昵称 */
        public static final int edit_nick_name = 0x7f0900f7;
        /* 编辑密码 */
        public static final int edit_password = 0x7f0900f8;
        /* 电子邮箱 */
        public static final int email = 0x7f0900fc;
        /* 空列表 */
        public static final int empty_tips = 0x7f0900fe;
        /* 账号 */
        public static final int et_account = 0x7f090103;
        /* 验证码输入框 */
        public static final int et_code = 0x7f090104;
        /* 二次确认密码 */
        public static final int et_confirm = 0x7f090105;
        /* 登录密码 */
        public static final int et_password = 0x7f090106;
        /* 搜索栏 */
        public static final int et_search = 0x7f090107;
        /* 有效期至 */
        public static final int expire_date = 0x7f09010b;
        /* 故障分析 */
        public static final int fault_analysis = 0x7f09010d;
        /* 故障现象 */
        public static final int fault_phenomenon = 0x7f09010e;
        /* 筛选开关 */
        public static final int filter_switch = 0x7f090113;
        /* 忘记密码 */
        public static final int forget_password = 0x7f090121;
        public static final int fragment_view = 0x7f090123;
        /* 布局 */
        public static final int frame_layout = 0x7f090124;
        /* 群组名称 */
        public static final int group_name = 0x7f090130;
        public static final int group_number = 0x7f090131;
        public static final int group_type = 0x7f090132;
        /* 说明书 */
        public static final int help_manual = 0x7f090135;
        public static final int home_view = 0x7f09013a;
        /* 档案备案号 */
        public static final int icp = 0x7f090140;
        /* 银行图标 */
        public static final int image_bank = 0x7f090145;
        /* 盒子图标 */
        public static final int image_box = 0x7f090146;
        /* 取消图标 */
        public static final int image_cancel = 0x7f090147;
        /* WiFi图标 */
        public static final int image_wifi = 0x7f090148;
        /* 信息背景 */
        public static final int info_line = 0x7f09014c;
        public static final int init_device = 0x7f09014d;
        /* 开窗几天后关 */
        public static final int interval = 0x7f09014e;
        /* 定时器间隔 */
        public static final int interval_view = 0x7f09014f;
        /* 添加组分 */
        public static final int iv_add = 0x7f090157;
        /* 员工头像 */
        public static final int iv_avatar = 0x7f090158;
        /* 续费时长取消图标 */
        public static final int iv_cancel = 0x7f090159;
        /* 弹窗关闭 */
        public static final int iv_close = 0x7f09015a;
        /* 续费时长确认图标 */
        public static final int iv_confirm = 0x7f09015b;
        /* 筛选设备 */
        public static final int iv_filter = 0x7f09015c;
        /* 设备图标 */
        public static final int iv_icon = 0x7f09015d;
        /* Logo */
        public static final int iv_logo = 0x7f09015e;
        /* 设备模式切换 */
        public static final int iv_mode = 0x7f09015f;
        /* 绑定页面图标 */
        public static final int iv_power = 0x7f090160;
        /* 授权图标 */
        public static final int iv_record = 0x7f090161;
        /* 续费图标 */
        public static final int iv_renewed = 0x7f090162;
        /* 日程图标 */
        public static final int iv_schedule = 0x7f090163;
        /* 区域切换图标 */
        public static final int iv_switch = 0x7f090164;
        /* 设备转移图标 */
        public static final int iv_transform = 0x7f090165;
        /* 设备图标下方三角 */
        public static final int iv_triangle = 0x7f090166;
        /* 版本号 */
        public static final int iv_version = 0x7f090167;
        /* 上次启动 */
        public static final int last_boot_time = 0x7f09016b;
        /* 亮灯 */
        public static final int light = 0x7f09016f;
        /* 分割线 */
        public static final int line = 0x7f090170;
        /* 主页组分按钮 */
        public static final int main_group = 0x7f09017e;
        public static final int map = 0x7f09017f;
        /* 地图定位 */
        public static final int map_location = 0x7f090180;
        /* 谷歌地图 */
        public static final int map_view = 0x7f090181;
        /* 我的页元素 */
        public static final int me_item = 0x7f090199;
        /* 消息内容 */
        public static final int message_info = 0x7f09019c;
        /* 输入手机号 */
        public static final int mobile = 0x7f09019f;
        /* 设备模式 */
        public static final int mode_tips = 0x7f0901a0;
        /* 修改分组名称 */
        public static final int modify_group_name = 0x7f0901a1;
        /* 修改密码 */
        public static final int modify_password = 0x7f0901a2;
        public static final int navigation = 0x7f0901c2;
        /* 网络模式 */
        public static final int network = 0x7f0901cc;
        /* 网络选择 */
        public static final int network_recycler = 0x7f0901cd;
        /* 新密码 */
        public static final int new_password = 0x7f0901cf;
        /* 修改二级页昵称 */
        public static final int nick_name = 0x7f0901d0;
        public static final int number_text = 0x7f0901d7;
        public static final int open_hour = 0x7f0901dc;
        /* 开窗时间 */
        public static final int open_minute = 0x7f0901dd;
        /* 开窗时间 */
        public static final int open_time = 0x7f0901de;
        /* 运行规程 */
        public static final int operating_hours = 0x7f0901df;
        /* 设备操作按钮 */
        public static final int operation_icon = 0x7f0901e0;
        /* 操作日志 */
        public static final int operation_log = 0x7f0901e1;
        /* 其他方式 */
        public static final int other = 0x7f0901e2;
        /* 停止时间 */
        public static final int pause_time = 0x7f0901ee;
        /* 支付状态页续费时长 */
        public static final int pay_status = 0x7f0901ef;
        /* 支付状态文字 */
        public static final int pay_text = 0x7f0901f0;
        /* 支付规范 */
        public static final int payment_specification = 0x7f0901f1;
        /* 故障现象文字 */
        public static final int phenomenon_text = 0x7f0901f7;
        /* 配网提示头 */
        public static final int power_on = 0x7f0901fe;
        /* 开窗提示 */
        public static final int power_tips = 0x7f0901ff;
        /* 隐私协议 */
        public static final int privacy_agreement = 0x7f090201;
        /* 协议内容 */
        public static final int privacy_content = 0x7f090202;
        /* 协议标题 */
        public static final int privacy_title = 0x7f090203;
        /* 进度条 */
        public static final int progress_level = 0x7f090207;
        /* 进度条 */
        public static final int progress_view = 0x7f090208;
        /* 二维码 */
        public static final int qr_code = 0x7f090209;
        /* 注册登录选择 */
        public static final int radio_auth = 0x7f09020b;
        /* 设备亮灯和闪烁 */
        public static final int radio_daylight = 0x7f09020c;
        /* 邮箱单选框 */
        public static final int radio_email = 0x7f09020d;
        /* 底部导航 */
        public static final int radio_group = 0x7f09020e;
        /* 底部导航 */
        public static final int radio_home = 0x7f09020f;
        /* 底部导航 */
        public static final int radio_map = 0x7f090210;
        /* 底部导航 */
        public static final int radio_me = 0x7f090211;
        /* 手机单选框 */
        public static final int radio_phone = 0x7f090212;
        /* 日程按钮 */
        public static final int radio_summer = 0x7f090213;
        /* 时区选项 */
        public static final int radio_utc = 0x7f090214;
        /* 配网进度 */
        public static final int rb_config = 0x7f090216;
        /* 初始化进度 */
        public static final int rb_init = 0x7f090217;
        /* 搜索进度 */
        public static final int rb_search = 0x7f090218;
        /* 主页列表 */
        public static final int recycler_view = 0x7f09021a;
        public static final int remote_frame = 0x7f09021b;
        /* 删除设备 */
        public static final int remove_device = 0x7f09021c;
        /* 续费 */
        public static final int renewal_info = 0x7f09021d;
        /* 续费记录显示 */
        public static final int renewal_info_view = 0x7f09021e;
        /* 续费数量 */
        public static final int renewal_number = 0x7f09021f;
        /* 批量续费 */
        public static final int renewal_pay = 0x7f090220;
        /* 扫描设备 */
        public static final int scan_it = 0x7f09022e;
        /* 扫码线条 */
        public static final int scan_line = 0x7f09022f;
        /* 扫描界面 */
        public static final int scan_view = 0x7f090234;
        /* 滚动视图 */
        public static final int scroll_view = 0x7f090246;
        /* 搜索设备 */
        public static final int search_device = 0x7f09024c;
        public static final int seek_run = 0x7f090253;
        /* 暂停 */
        public static final int seek_suspend = 0x7f090254;
        /* 选中液位等级 */
        public static final int select_level = 0x7f090256;
        /* 续费记录服务费 */
        public static final int service_fee = 0x7f09025a;
        /* 用户信息设置 */
        public static final int settings = 0x7f09025b;
        public static final int sides = 0x7f090260;
        public static final int sim_card = 0x7f090261;
        /* 续费记录服务费价格 */
        public static final int sim_card_service_price = 0x7f090262;
        /* 手机服务费显示 */
        public static final int sim_service_fee = 0x7f090263;
        public static final int smart_fragrances = 0x7f090267;
        public static final int smart_mode = 0x7f090268;
        /* 故障解决 */
        public static final int solution = 0x7f09026d;
        public static final int solution_text = 0x7f09026e;
        /* 员工账号 */
        public static final int staff_account = 0x7f090279;
        public static final int swipe_menu = 0x7f090286;
        /* 刷新 */
        public static final int swipe_refresh = 0x7f090287;
        /* 定时器选择 */
        public static final int switch_recycler = 0x7f090288;
        /* 注册登录选择 */
        public static final int tab_layout = 0x7f09028a;
        /* 器材面积 */
        public static final int text_area = 0x7f0902a1;
        /* 设备添加首字母 */
        public static final int text_assort = 0x7f0902a2;
        /* 器材编码 */
        public static final int text_code = 0x7f0902a4;
        /* 故障分析 */
        public static final int text_description = 0x7f0902a6;
        /* 添加蓝牙字 */
        public static final int text_letter = 0x7f0902aa;
        /* 蓝牙信号强度 */
        public static final int text_rssi = 0x7f0902ab;
        /* 启用定时器名称 */
        public static final int timer_name = 0x7f0902b3;
        /* 定时器备注 */
        public static final int timer_nickname = 0x7f0902b4;
        /* 设置定时器 */
        public static final int timer_view = 0x7f0902b5;
        /* 温馨提示 */
        public static final int tips_view = 0x7f0902b8;
        /* 标题栏 */
        public static final int title = 0x7f0902b9;
        /* 导航 */
        public static final int title_bar = 0x7f0902bb;
        /* 顶部分割线 */
        public static final int top_line = 0x7f0902c2;
        /* 开启 */
        public static final int turn_on = 0x7f0902cc;
        /* 取消按钮 */
        public static final int tv_cancel = 0x7f0902cd;
        /* 续费时长文字 */
        public static final int tv_content = 0x7f0902ce;
        public static final int tv_csp = 0x7f0902cf;
        /* 注册登录修改选择 */
        public static final int tv_doubt = 0x7f0902d0;
        /* 电子邮箱 */
        public static final int tv_email = 0x7f0902d1;
        /* 档案备案号 */
        public static final int tv_icp = 0x7f0902d2;
        /* 光照强度 */
        public static final int tv_light = 0x7f0902d3;
        /* 手机号码 */
        public static final int tv_mobile = 0x7f0902d4;
        /* 续费时长月 */
        public static final int tv_month = 0x7f0902d5;
        public static final int tv_more = 0x7f0902d6;
        /* 分组备注 */
        public static final int tv_name = 0x7f0902d7;
        /* 主页昵称 */
        public static final int tv_nick_name = 0x7f0902d8;
        public static final int tv_number = 0x7f0902d9;
        /* 日程月份 */
        public static final int tv_point = 0x7f0902da;
        public static final int tv_search = 0x7f0902dc;
        /* 蓝牙信号强度 */
        public static final int tv_signal = 0x7f0902dd;
        public static final int tv_status = 0x7f0902de;
        /* 续费时长天时分秒 */
        public static final int tv_time = 0x7f0902df;
        /* 定时器开关 */
        public static final int tv_timer = 0x7f0902e0;
        /* 注册界面标题 */
        public static final int tv_title = 0x7f0902e1;
        /* 设备转移 */
        public static final int tv_transform = 0x7f0902e2;
        /* 版本版本号 */
        public static final int tv_version = 0x7f0902e3;
        /* 员工头像 */
        public static final int user_avatar = 0x7f0902e9;
        /* 员工用户名 */
        public static final int user_name = 0x7f0902ea;
        /* 员工创建新账号 */
        public static final int user_view = 0x7f0902eb;
        /* 输入验证码 */
        public static final int verification_code = 0x7f0902ec;
        /* 版本号 */
        public static final int version = 0x7f0902ed;
        /* 设备页分页 */
        public static final int view_pager = 0x7f0902ef;
        /* 液位波浪 */
        public static final int water_wave = 0x7f0902f7;
        public static final int web_view = 0x7f0902f8;
        /* 微信支付 */
        public static final int wechat_payment = 0x7f0902f9;
        /* 滚轮 */
        public static final int wheel_work = 0x7f0902fa;
        /* WiFi名称 */
        public static final int wifi_name = 0x7f0902fc;
        /* WiFi地址 */
        public static final int wifi_ssid = 0x7f0902fd;
        /* WiFi标题 */
        public static final int wifi_title = 0x7f0902fe;
        /* 工作内容 */
        public static final int work_content = 0x7f090302;
        /* 日程日期 */
        public static final int work_day = 0x7f090303;

        private id() {
        }
    }

    public static final class layout {
        /* 蓝牙搜索页 */
        public static final int activity_ble = 0x7f0c001c;
        /* fragment容器 */
        public static final int activity_fragment = 0x7f0c001d;
        /* 主页 */
        public static final int activity_main = 0x7f0c001e;
        /* 启动页 */
        public static final int activity_page = 0x7f0c001f;
        /* 二维码扫描 */
        public static final int activity_scan = 0x7f0c0020;
        /* 公告公告网站 */
        public static final int activity_web = 0x7f0c0021;
        /* 首页设备添加弹窗 */
        public static final int device_popup = 0x7f0c0032;
        /* 升级应用弹窗 */
        public static final int dialog_app_upgrade = 0x7f0c0033;
        /* 设备模式弹窗 */
        public static final int dialog_device_mode = 0x7f0c0034;
        public static final int dialog_device_more = 0x7f0c0035;
        /* 重命名弹窗 */
        public static final int dialog_input = 0x7f0c0036;
        /* 隐私协议弹窗 */
        public static final int dialog_privacy = 0x7f0c0038;
        /* 日程 */
        public static final int fragment_add_schedule = 0x7f0c003a;
        /* 添加员工 */
        public static final int fragment_add_staff = 0x7f0c003b;
        /* 添加定时器 */
        public static final int fragment_add_timer = 0x7f0c003c;
        /* 手动添加Wi-Fi */
        public static final int fragment_add_wifi = 0x7f0c003d;
        /* 选择服务区域 */
        public static final int fragment_area = 0x7f0c003e;
        /* 授权首页 */
        public static final int fragment_auth = 0x7f0c003f;
        /* 批量续费 */
        public static final int fragment_batch_renewal = 0x7f0c0040;
        /* 设备绑定 */
        public static final int fragment_binding = 0x7f0c0041;
        /* 添加蓝牙 */
        public static final int fragment_ble_search = 0x7f0c0042;
        /* 修改密码页 */
        public static final int fragment_change_password = 0x7f0c0043;
        public static final int fragment_device_mode = 0x7f0c0044;
        /* 设备续费 */
        public static final int fragment_device_renewal = 0x7f0c0045;
        public static final int fragment_gaode_map = 0x7f0c0046;
        /* 谷歌地图 */
        public static final int fragment_google_map = 0x7f0c0047;
        /* 分组管理 */
        public static final int fragment_group_details = 0x7f0c0048;
        /* 分组设置 */
        public static final int fragment_group_setting = 0x7f0c0049;
        /* 主页 */
        public static final int fragment_home = 0x7f0c004a;
        /* 液位输入 */
        public static final int fragment_liquid_level = 0x7f0c004b;
        /* 首页登录 */
        public static final int fragment_login = 0x7f0c004c;
        /* 用户中心 */
        public static final int fragment_me = 0x7f0c004d;
        /* 消息设置 */
        public static final int fragment_message_setting = 0x7f0c004e;
        /* 重命名 */
        public static final int fragment_name = 0x7f0c004f;
        /* 找回密码页 */
        public static final int fragment_recover_password = 0x7f0c0050;
        /* 设备运行状态 */
        public static final int fragment_run_statue = 0x7f0c0053;
        public static final int fragment_search_device = 0x7f0c0054;
        /* 服务续费 */
        public static final int fragment_service_renewal = 0x7f0c0055;
        /* 用户设置页 */
        public static final int fragment_setting = 0x7f0c0056;
        /* 用户信息 */
        public static final int fragment_user_info = 0x7f0c0057;
        /* 故障分析 */
        public static final int fragment_warning_details = 0x7f0c0058;
        /* 服务区域子选项 */
        public static final int item_area = 0x7f0c005b;
        /* 授权设备子选项 */
        public static final int item_auth = 0x7f0c005c;
        /* 授权记录设备 */
        public static final int item_auth_record = 0x7f0c005d;
        /* 蓝牙显示 */
        public static final int item_ble_search = 0x7f0c005e;
        public static final int item_device_filter = 0x7f0c005f;
        public static final int item_device_more = 0x7f0c0060;
        /* 统计页面操作显示 */
        public static final int item_device_operation = 0x7f0c0061;
        /* 设备续费 */
        public static final int item_device_renewal = 0x7f0c0062;
        /* 扫码未配置的设备 */
        public static final int item_device_search = 0x7f0c0063;
        /* 周定时器选择 */
        public static final int item_device_select = 0x7f0c0064;
        public static final int item_group = 0x7f0c0065;
        public static final int item_home = 0x7f0c0066;
        /* 用户中心子选项 */
        public static final int item_me = 0x7f0c0067;
        /* 消息设置子选项 */
        public static final int item_message = 0x7f0c0068;
        /* 员工 */
        public static final int item_staff = 0x7f0c0069;
        /* 定时器 */
        public static final int item_timer = 0x7f0c006a;
        /* 设备数量显示 */
        public static final int layout_device_header = 0x7f0c006b;
        /* 群组空列表 */
        public static final int layout_group_empty = 0x7f0c006c;
        /* 标题 */
        public static final int layout_title_bar = 0x7f0c006d;
        /* 首页设备筛选弹窗 */
        public static final int popup_device_filter = 0x7f0c00a7;

        private layout() {
        }
    }

    public static final class mipmap {
        /* GPS显示 */
        public static final int gps_point = 0x7f0e0000;
        public static final int ic_2g_high = 0x7f0e0001;
        public static final int ic_2g_low = 0x7f0e0002;
        public static final int ic_2g_middle = 0x7f0e0003;
        public static final int ic_2g_off = 0x7f0e0004;
        public static final int ic_add_device_search = 0x7f0e0005;
        /* 添加日程扫码 */
        public static final int ic_add_scedule_load = 0x7f0e0006;
        /* APP升级 */
        public static final int ic_app_upgrade = 0x7f0e0007;
        /* 取消授权 */
        public static final int ic_auth_cancel = 0x7f0e0008;
        /* 授权选择不提交未选中 */
        public static final int ic_auth_no = 0x7f0e0009;
        /* 处理授权记录 */
        public static final int ic_auth_record = 0x7f0e000a;
        /* 授权权限转移 */
        public static final int ic_auth_transform = 0x7f0e000b;
        /* 授权界面页面-手机/邮箱 */
        public static final int ic_auth_type_not = 0x7f0e000c;
        /* 授权界面页面-手机/邮箱 */
        public static final int ic_auth_type_select = 0x7f0e000d;
        /* 授权选择保存选中 */
        public static final int ic_auth_yes = 0x7f0e000e;
        /* 蓝牙返回 标题栏黑色 */
        public static final int ic_ble_back = 0x7f0e000f;
        public static final int ic_ble_high = 0x7f0e0010;
        /* 蓝牙配对状态 */
        public static final int ic_ble_pair = 0x7f0e0011;
        /* 蓝牙搜索 */
        public static final int ic_ble_search = 0x7f0e0012;
        /* WiFi配网取消图标 */
        public static final int ic_cancel = 0x7f0e0013;
        /* 设置清除缓存 */
        public static final int ic_clear_cache = 0x7f0e0014;
        public static final int ic_close = 0x7f0e0015;
        /* 确认图标 */
        public static final int ic_confirm = 0x7f0e0016;
        /* 选项确认未选择 */
        public static final int ic_confirm_no = 0x7f0e0017;
        /* 选项确认选中 */
        public static final int ic_confirm_yes = 0x7f0e0018;
        /* 设备超出灵敏 */
        public static final int ic_device_0 = 0x7f0e0019;
        /* 设备液位异常 */
        public static final int ic_device_1 = 0x7f0e001a;
        /* 设备重启 */
        public static final int ic_device_2 = 0x7f0e001b;
        /* 设备发生故障 */
        public static final int ic_device_3 = 0x7f0e001c;
        /* 顺序切换运行时间 */
        public static final int ic_device_4 = 0x7f0e001d;
        /* 液位过低 */
        public static final int ic_device_5 = 0x7f0e001e;
        /* 设备配网识别 */
        public static final int ic_device_6 = 0x7f0e001f;
        /* 设备配网添加银行 */
        public static final int ic_device_add_bank = 0x7f0e0020;
        /* 蓝牙配网关闭 */
        public static final int ic_device_close = 0x7f0e0021;
        /* 设备筛选 */
        public static final int ic_device_filter = 0x7f0e0022;
        /* 计划模式 */
        public static final int ic_device_mode_a = 0x7f0e0023;
        /* 触发模式 */
        public static final int ic_device_mode_c = 0x7f0e0024;
        public static final int ic_device_mode_instruct = 0x7f0e0025;
        /* 蓝牙配网开启 */
        public static final int ic_device_open = 0x7f0e0026;
        /* 设备配网进度 */
        public static final int ic_device_power = 0x7f0e0027;
        /* 设备续费 */
        public static final int ic_device_renewed = 0x7f0e0028;
        /* 设备配网搜索 */
        public static final int ic_device_search = 0x7f0e0029;
        /* WiFi配网WiFi图标 */
        public static final int ic_device_wifi = 0x7f0e002a;
        /* 设备连接 */
        public static final int ic_device_wifi_ssid = 0x7f0e002b;
        /* 底部未选中的邮箱 */
        public static final int ic_email_not = 0x7f0e002c;
        public static final int ic_email_select = 0x7f0e002d;
        /* 添加组分 */
        public static final int ic_group_add = 0x7f0e002e;
        /* 处理分组 */
        public static final int ic_group_arrow = 0x7f0e002f;
        /* 添加 */
        public static final int ic_group_details_add = 0x7f0e0030;
        /* 分组更多 */
        public static final int ic_group_more = 0x7f0e0031;
        /* 说明书图标 */
        public static final int ic_help_manual = 0x7f0e0032;
        public static final int ic_help_manual_cn = 0x7f0e0033;
        /* 说明书英文 */
        public static final int ic_help_manual_en = 0x7f0e0034;
        /* 主页授权未选中 */
        public static final int ic_home_auth_not = 0x7f0e0035;
        /* 主页授权选中 */
        public static final int ic_home_auth_select = 0x7f0e0036;
        public static final int ic_launcher = 0x7f0e0037;
        public static final int ic_launcher_round = 0x7f0e0038;
        /* 搜索到未开窗的设备 */
        public static final int ic_location_no = 0x7f0e0039;
        /* 搜索到已开窗的设备 */
        public static final int ic_location_yes = 0x7f0e003a;
        /* 登录输入框账号 */
        public static final int ic_login_account = 0x7f0e003b;
        /* 登录分区 */
        public static final int ic_login_area = 0x7f0e003c;
        /* 登录输入框验证码 */
        public static final int ic_login_code = 0x7f0e003d;
        /* 删除输入框内容 */
        public static final int ic_login_delete = 0x7f0e003e;
        /* 登录向下箭头 */
        public static final int ic_login_down = 0x7f0e003f;
        /* 注册登录功能邮箱账号 */
        public static final int ic_login_email = 0x7f0e0040;
        /* 登录界面LOGO */
        public static final int ic_login_logo = 0x7f0e0041;
        /* 登录输入框密码 */
        public static final int ic_login_password = 0x7f0e0042;
        /* 登录输入框手机号 */
        public static final int ic_login_phone = 0x7f0e0043;
        public static final int ic_login_remember_not = 0x7f0e0044;
        public static final int ic_login_remember_select = 0x7f0e0045;
        /* 登录界面LOGO */
        public static final int ic_logo = 0x7f0e0046;
        /* 返回键 */
        public static final int ic_main_back = 0x7f0e0047;
        /* 主页蓝牙 */
        public static final int ic_main_bluetooth = 0x7f0e0048;
        /* 底部未选中的组分 */
        public static final int ic_main_group_not = 0x7f0e0049;
        public static final int ic_main_group_select = 0x7f0e004a;
        /* 底部未选中的主页 */
        public static final int ic_main_home_not = 0x7f0e004b;
        /* 底部选中的主页 */
        public static final int ic_main_home_select = 0x7f0e004c;
        /* 底部未选中的地图 */
        public static final int ic_main_map_not = 0x7f0e004d;
        /* 底部选中的地图 */
        public static final int ic_main_map_select = 0x7f0e004e;
        /* 底部用户 */
        public static final int ic_main_me_not = 0x7f0e004f;
        /* 底部用户 */
        public static final int ic_main_me_select = 0x7f0e0050;
        /* 打开添加设备页面 */
        public static final int ic_main_plus = 0x7f0e0051;
        /* 主页扫码 */
        public static final int ic_main_qr = 0x7f0e0052;
        /* 配网添加 */
        public static final int ic_main_wifi = 0x7f0e0053;
        /* 地图授权信息 */
        public static final int ic_map_anthorized = 0x7f0e0054;
        /* 地图关闭 */
        public static final int ic_map_close = 0x7f0e0055;
        /* 地图详情 */
        public static final int ic_map_details = 0x7f0e0056;
        /* 地图我的位置 */
        public static final int ic_map_location = 0x7f0e0057;
        /* 谷歌地图导航 */
        public static final int ic_map_navigation = 0x7f0e0058;
        /* 我的页各项服务 */
        public static final int ic_me_0 = 0x7f0e0059;
        /* 我的页各项服务 */
        public static final int ic_me_1 = 0x7f0e005a;
        /* 我的页各项服务 */
        public static final int ic_me_2 = 0x7f0e005b;
        /* 我的页各项服务 */
        public static final int ic_me_3 = 0x7f0e005c;
        /* 我的页各项服务 */
        public static final int ic_me_4 = 0x7f0e005d;
        /* 员工 */
        public static final int ic_me_staff = 0x7f0e005e;
        /* 头像背景 */
        public static final int ic_me_user_back = 0x7f0e005f;
        /* 设备模式切换 */
        public static final int ic_mode_change = 0x7f0e0060;
        /* 授权通知 */
        public static final int ic_notice_authorized = 0x7f0e0061;
        /* 自动开窗成功 */
        public static final int ic_notice_boot = 0x7f0e0062;
        /* 设备运行报错 */
        public static final int ic_notice_consistence = 0x7f0e0063;
        /* 液位不足 */
        public static final int ic_notice_liquid = 0x7f0e0064;
        /* 信号报错 */
        public static final int ic_notice_network = 0x7f0e0065;
        /* 自动关窗成功 */
        public static final int ic_notice_off = 0x7f0e0066;
        /* 自动开窗失败 */
        public static final int ic_notice_open = 0x7f0e0067;
        /* 运行设置问题 */
        public static final int ic_notice_setting = 0x7f0e0068;
        /* 正在关窗 */
        public static final int ic_notice_shutdown = 0x7f0e0069;
        /* 员工 */
        public static final int ic_notice_staff = 0x7f0e006a;
        /* 定时任务未开启 */
        public static final int ic_notice_timer = 0x7f0e006b;
        /* 底部未选中的手机 */
        public static final int ic_phone_not = 0x7f0e006c;
        /* 底部选中的手机 */
        public static final int ic_phone_select = 0x7f0e006d;
        /* 底部未选中的续费 */
        public static final int ic_renewal_not = 0x7f0e006e;
        /* 底部选中的续费 */
        public static final int ic_renewal_select = 0x7f0e006f;
        /* 相册 */
        public static final int ic_scan_album = 0x7f0e0070;
        /* 开灯 */
        public static final int ic_scan_light = 0x7f0e0071;
        /* 扫描线 */
        public static final int ic_scan_line = 0x7f0e0072;
        /* 日程添加配网 */
        public static final int ic_schedule_config = 0x7f0e0073;
        /* 日程初始化 */
        public static final int ic_schedule_init = 0x7f0e0074;
        /* 日程添加扫码 */
        public static final int ic_schedule_load = 0x7f0e0075;
        /* 添加日程搜索 */
        public static final int ic_schedule_search = 0x7f0e0076;
        /* 编辑定时器 */
        public static final int ic_timer_edit = 0x7f0e0077;
        /* 标题栏返回图标 */
        public static final int ic_title_back = 0x7f0e0078;
        /* 标题栏确认图标 */
        public static final int ic_title_confirm = 0x7f0e0079;
        /* 标题栏返回图标 */
        public static final int ic_title_return = 0x7f0e007a;
        public static final int ic_to_be_not_select = 0x7f0e007b;
        /* 版本详情 */
        public static final int ic_version = 0x7f0e007c;
        /* 返回图标 */
        public static final int ic_welcome_back = 0x7f0e007d;
        /* Logo */
        public static final int ic_welcome_logo = 0x7f0e007e;
        public static final int ic_wifi_high = 0x7f0e007f;
        /* WiFi 1格 */
        public static final int ic_wifi_low = 0x7f0e0080;
        /* WiFi 3格 */
        public static final int ic_wifi_middle = 0x7f0e0081;
        public static final int ic_wifi_off = 0x7f0e0082;

        private mipmap() {
        }
    }

    public static final class string {
        /* 激活时间 */
        public static final int activate_time = 0x7f10001b;
        /* 添加 */
        public static final int add = 0x7f10001c;
        /* 添加设备 */
        public static final int add_device = 0x7f10001d;
        /* 显示添加设备 */
        public static final int add_device_title = 0x7f10001e;
        /* 显示未分组设备 */
        public static final int add_ungrouped_devices = 0x7f10001f;
        /* 同意按钮底部 */
        public static final int agree = 0x7f100020;
        /* 添加定时器 */
        public static final int alarm = 0x7f100021;
        /* 相册 */
        public static final int album = 0x7f100022;
        /* 全部设备关窗 */
        public static final int all_off = 0x7f100023;
        /* 全部设备开窗 */
        public static final int all_on = 0x7f100024;
        /* APP名称 */
        public static final int app_name = 0x7f100026;
        /* 授权时间 */
        public static final int authorize_time = 0x7f10002a;
        /* 授权记录 */
        public static final int authorized = 0x7f10002b;
        /* 授权手机号 */
        public static final int authorized_email_hint = 0x7f10002c;
        /* 我的授权 */
        public static final int authorized_me = 0x7f10002d;
        /* 授权手机号 */
        public static final int authorized_phone_hint = 0x7f10002e;
        /* 授权记录 */
        public static final int authorized_record = 0x7f10002f;
        /* 更换头像 */
        public static final int avatar = 0x7f100030;
        /* 批量授权 */
        public static final int batch_authorization = 0x7f100031;
        /* 批量续费 */
        public static final int batch_renewal = 0x7f100032;
        /* 批量续费数量 */
        public static final int batch_renewal_number_tips = 0x7f100033;
        /* 批量续费支付 */
        public static final int batch_renewal_pay = 0x7f100034;
        public static final int batch_set_oil = 0x7f100035;
        /* 批量定时器设置 */
        public static final int batch_timer = 0x7f100036;
        /* 批量转移 */
        public static final int batch_transfer = 0x7f100037;
        public static final int being_not = 0x7f100038;
        /* 去认证 */
        public static final int binding = 0x7f100039;
        /* 续费绑定设备 */
        public static final int binding_note = 0x7f10003a;
        /* 蓝牙未打开 */
        public static final int ble_off_tips = 0x7f10003b;
        /* 蓝牙搜索 */
        public static final int ble_search = 0x7f10003d;
        /* 开窗时蓝色 */
        public static final int blue_light = 0x7f10003e;
        /* 手机蓝牙 */
        public static final int bluetooth = 0x7f10003f;
        /* 蓝牙模式 */
        public static final int bluetooth_mode = 0x7f100040;
        /* 取消 */
        public static final int cancel = 0x7f10004f;
        /* 确认取消授权 */
        public static final int cancel_auth_tips = 0x7f100050;
        /* 修改密码 */
        public static final int change_password = 0x7f100051;
        /* 自定义时间 */
        public static final int choose_renewal_duration = 0x7f100055;
        /* 清除缓存 */
        public static final int clear_cache = 0x7f100056;
        /* 注销账号 */
        public static final int close_account = 0x7f100058;
        /* 注销不可撤销 */
        public static final int close_account_tips = 0x7f100059;
        /* 关窗时间 */
        public static final int close_time = 0x7f10005a;
        /* 兼容模式 */
        public static final int compatible_mode = 0x7f10006e;
        public static final int concentration = 0x7f10006f;
        /* 配置设备 */
        public static final int config_device = 0x7f100070;
        /* 确认 */
        public static final int confirm = 0x7f100071;
        /* 确认密码 */
        public static final int confirm_password = 0x7f100072;
        /* 确认密码提示 */
        public static final int confirm_password_prompt = 0x7f100073;
        /* 请再次输入密码 */
        public static final int confirm_password_tips = 0x7f100074;
        /* 已连接 */
        public static final int connected_status = 0x7f100075;
        /* 复制 */
        public static final int copy = 0x7f100076;
        /* 国家地区 */
        public static final int country_region = 0x7f100077;
        /* 快速注册账号 */
        public static final int create_new_user = 0x7f100078;
        /* 旧密码提示 */
        public static final int current_password_prompt = 0x7f100079;
        /* 采光功能 */
        public static final int daylight = 0x7f10007a;
        /* 当前模式为采光模式，需扫描设备二维码 */
        public static final int daylight_tips = 0x7f10007b;
        /* 删除 */
        public static final int delete = 0x7f10007c;
        /* 删除设备 */
        public static final int delete_device = 0x7f10007d;
        /* 删除群组 */
        public static final int delete_group = 0x7f10007e;
        /* 删除群组确认提示 */
        public static final int delete_group_tips = 0x7f10007f;
        /* 删除员工文字 */
        public static final int delete_staff_tips = 0x7f100080;
        /* 删除定时器 */
        public static final int delete_timer_one_tips = 0x7f100081;
        /* 删除该设备请在设备端重置信号源 */
        public static final int delete_tips = 0x7f100082;
        /* 详情 */
        public static final int details = 0x7f100083;
        /* 型号需为模式例如：AP模式、二次联网模式、兼容模式（如型号错误则连接设备进行配网失败） */
        public static final int device_ap_model_tips = 0x7f100084;
        /* 需手动输入联网，且成功连接下一步此处省略 */
        public static final int device_mode_next_tips = 0x7f100085;
        /* 设备当前无网络，请扫描二维码联网 */
        public static final int device_network_off = 0x7f100086;
        /* 请检查电源是否连接请检查网络模块和机板连接是否正常正在进入配网 */
        public static final int device_next_power_tips = 0x7f100087;
        /* 设备未注册 */
        public static final int device_not_tips = 0x7f100088;
        /* 需要进行一次配网手动输入联网切换为兼容模式 */
        public static final int device_one_model_tips = 0x7f100089;
        /* 设备未接通电源，请检查后重试 */
        public static final int device_power_tips = 0x7f10008a;
        /* 设备SN */
        public static final int device_sn = 0x7f10008b;
        /* 拒绝授权 */
        public static final int disagree = 0x7f10008c;
        /* 设备未联网 */
        public static final int disconnected = 0x7f10008d;
        /* 开始配网 */
        public static final int distribution_network = 0x7f10008e;
        /* 完成 */
        public static final int done = 0x7f10008f;
        /* 请输入对应等级点位 */
        public static final int edit_dialog_point = 0x7f100090;
        /* 电子邮箱 */
        public static final int email = 0x7f100091;
        /* 绑定邮箱 */
        public static final int email_binding = 0x7f100092;
        /* 邮箱 */
        public static final int email_hint = 0x7f100093;
        /* 进入 */
        public static final int enter = 0x7f100094;
        /* 多个精油 */
        public static final int essential_oil = 0x7f100097;
        /* 精油名称备注 */
        public static final int essential_oil_tips = 0x7f100098;
        /* 有效期至 */
        public static final int expire_date = 0x7f100099;
        /* 设备过期 */
        public static final int expired = 0x7f10009a;
        /* 故障分析 */
        public static final int fault_analysis = 0x7f10009e;
        /* 故障详情 */
        public static final int fault_details = 0x7f10009f;
        /* 故障现象 */
        public static final int fault_phenomenon = 0x7f1000a0;
        /* 筛选开关 */
        public static final int filter_switch = 0x7f1000a1;
        /* 闪光 */
        public static final int flash = 0x7f1000a2;
        /* 忘记密码 */
        public static final int forget_password = 0x7f1000a3;
        /* 赠送给我 */
        public static final int give_me = 0x7f1000a4;
        /* 前去登录 */
        public static final int go_to_login = 0x7f1000a5;
        /* 谷歌地图密钥 */
        public static final int google_maps_key = 0x7f1000a6;
        /* 设备分组 */
        public static final int group = 0x7f1000a8;
        /* 新增分组说明 */
        public static final int group_empty_tips = 0x7f1000a9;
        public static final int group_manage = 0x7f1000aa;
        /* 分组设置 */
        public static final int group_settings = 0x7f1000ab;
        /* 分组设置 */
        public static final int grouping_set = 0x7f1000ac;
        public static final int gsm = 0x7f1000ad;
        /* 我已阅读并知晓 */
        public static final int have_read = 0x7f1000ae;
        public static final int help_manual = 0x7f1000af;
        /* 首页 */
        public static final int home = 0x7f1000b1;
        /* 初始化 */
        public static final int init_device = 0x7f1000b3;
        /* 上次上电 */
        public static final int last_boot_time = 0x7f1000b6;
        public static final int last_fire_on = 0x7f1000b7;
        /* 余量不足90天 */
        public static final int less_90_days = 0x7f1000b8;
        public static final int light = 0x7f1000b9;
        /* 液位获取 */
        public static final int liquid_level = 0x7f1000ba;
        /* 确认进行液位校准 */
        public static final int liquid_reset_tips = 0x7f1000bb;
        /* 液位处理成功 */
        public static final int liquide_success_tips = 0x7f1000bc;
        /* 手机定位 */
        public static final int location = 0x7f1000bd;
        /* 登录 */
        public static final int login = 0x7f1000bf;
        /* 邮箱账号 */
        public static final int login_email_prompt = 0x7f1000c0;
        /* 登录密码 */
        public static final int login_password_hint = 0x7f1000c1;
        /* 账号密码 */
        public static final int login_password_prompt = 0x7f1000c2;
        /* 手机号 */
        public static final int login_phone_prompt = 0x7f1000c3;
        /* 退出登录 */
        public static final int logout = 0x7f1000c4;
        /* 退出登录提示语 */
        public static final int logout_tips = 0x7f1000c5;
        /* 液位不足 */
        public static final int low_liquid = 0x7f1000c6;
        /* MAC地址不能为空 */
        public static final int mac_empty = 0x7f1000d2;
        /* 设备别名显示 */
        public static final int machine_name = 0x7f1000d3;
        /* 需要将手机和设备连接  */
        public static final int manually_connect_tips = 0x7f1000d4;
        /* 地图 */
        public static final int map = 0x7f1000d5;
        /* 我的 */
        public static final int me = 0x7f1000ec;
        /* 我的授权 */
        public static final int me_auth = 0x7f1000ed;
        /* 消息设置 */
        public static final int message = 0x7f1000ee;
        /* 消息设置 */
        public static final int message_setting = 0x7f1000ef;
        /* 手机号绑定 */
        public static final int mobile_binding = 0x7f1000f0;
        /* 修改分组名称 */
        public static final int modify_group_name = 0x7f1000f1;
        /* 修改密码 */
        public static final int modify_password = 0x7f1000f2;
        /* 月 */
        public static final int month = 0x7f1000f3;
        public static final int name_length_long = 0x7f100132;
        /* 开始导航 */
        public static final int navigation = 0x7f100133;
        public static final int nearby_devices = 0x7f100134;
        /* 网络 */
        public static final int network = 0x7f100135;
        /* 创建 */
        public static final int new_group = 0x7f10013a;
        /* 请输入分组名称 */
        public static final int new_group_hint = 0x7f10013b;
        /* 新密码 */
        public static final int new_password = 0x7f10013c;
        /* 更新 */
        public static final int new_version_update = 0x7f10013d;
        /* 下一步 */
        public static final int next = 0x7f10013e;
        /* 昵称 */
        public static final int nick_name = 0x7f10013f;
        /* 昵称提示 */
        public static final int nick_name_hint = 0x7f100140;
        /* 没有蓝牙权限部分功能不能使用 */
        public static final int no_ble_permission_device = 0x7f100141;
        /* 未设置 */
        public static final int not_set = 0x7f100142;
        /* 当前wifi不可用请检查wifi */
        public static final int not_wifi_tips = 0x7f100143;
        /* 关窗时灭灯 */
        public static final int off = 0x7f100144;
        /* 离线 */
        public static final int offline = 0x7f100145;
        /* 精油名称 */
        public static final int oil_name = 0x7f100146;
        /* 旧密码 */
        public static final int old_password = 0x7f100147;
        /* 请输入旧密码 */
        public static final int old_password_prompt = 0x7f100148;
        /* 开窗时灯亮 */
        public static final int on = 0x7f100149;
        /* 在线 */
        public static final int online = 0x7f10014a;
        /* 打开时间 */
        public static final int open_time = 0x7f10014b;
        /* 运行规程 */
        public static final int operating_hours = 0x7f10014c;
        /* 操作失败 */
        public static final int operation_failed = 0x7f10014d;
        /* 操作日志 */
        public static final int operation_log = 0x7f10014e;
        /* 停止时间 */
        public static final int pause_time = 0x7f100154;
        /* 续费须知不含金额余量 */
        public static final int payment_notice = 0x7f100155;
        /* 续费规范 */
        public static final int payment_specification = 0x7f100156;
        /* 个人信息 */
        public static final int personal_info = 0x7f100162;
        /* 手机号 */
        public static final int phone = 0x7f100163;
        /* 手机号 */
        public static final int phone_hint = 0x7f100164;
        /* 请同意声明 */
        public static final int please_agree = 0x7f100166;
        /* 选择相片的方式 */
        public static final int popup_select_photo_mode = 0x7f100167;
        /* 连通 */
        public static final int power_on = 0x7f100168;
        /* 隐私协议 */
        public static final int privacy_agreement = 0x7f100169;
        /* 协议内容 */
        public static final int privacy_content = 0x7f10016a;
        /* 隐私协议 */
        public static final int privacy_title = 0x7f10016b;
        /* 更新中 */
        public static final int processing = 0x7f10016c;
        /* 扫码 */
        public static final int qr_code = 0x7f100171;
        /* 目前正在使用设备监控中途无法删除设备 */
        public static final int quit_linker_tips = 0x7f100172;
        /* 设备重新进行配网 */
        public static final int reconnect_tips = 0x7f100173;
        /* 找回密码 */
        public static final int recover_password = 0x7f100174;
        /* 已注册 */
        public static final int registered = 0x7f100175;
        /* 注册及隐私政策 */
        public static final int registration_consent = 0x7f100176;
        /* 剩余 */
        public static final int remaining = 0x7f100177;
        public static final int remember_password = 0x7f100178;
        /* 设备删除后定时器设置失效 */
        public static final int remove_device = 0x7f100179;
        /* 续费 */
        public static final int renewal = 0x7f10017a;
        /* 充值记录 */
        public static final int renewal_record = 0x7f10017b;
        /* 续费成功 */
        public static final int renewed_success = 0x7f10017c;
        /* 重新发送 */
        public static final int resend = 0x7f10017d;
        /* 重置 */
        public static final int reset = 0x7f10017e;
        /* 重试 */
        public static final int retry = 0x7f10017f;
        public static final int run_statue = 0x7f100180;
        /* 运行时间 */
        public static final int run_time = 0x7f100181;
        /* 运行中 */
        public static final int running = 0x7f100182;
        /* 扫码重新进行配网 */
        public static final int scan_tips = 0x7f100183;
        /* 工作日程 */
        public static final int schedule_title = 0x7f100190;
        public static final int search_device = 0x7f100191;
        /* 在局域网中查找 */
        public static final int search_in = 0x7f100192;
        /* 选择设备 */
        public static final int select_device_tips = 0x7f100194;
        /* 选择液位等级 */
        public static final int select_level = 0x7f100195;
        /* Wi-Fi名称 */
        public static final int select_wifi_ssid = 0x7f100196;
        /* 服务续费 */
        public static final int service_renewal = 0x7f100197;
        /* 服务续费信息 */
        public static final int service_renewal_info = 0x7f100198;
        /* 设置定时器 */
        public static final int set_the_switch_machine = 0x7f100199;
        /* 设置 */
        public static final int settings = 0x7f10019a;
        /* 信号强度 */
        public static final int signal_strength = 0x7f10019c;
        /* 设置和路由器接近 */
        public static final int signal_strength_tips = 0x7f10019d;
        /* 插卡 */
        public static final int sim_card = 0x7f10019e;
        /* 服务费 */
        public static final int sim_card_service_price = 0x7f10019f;
        public static final int sim_service_fee = 0x7f1001a0;
        /* 慢闪 */
        public static final int slow_flash = 0x7f1001a1;
        /* 智能模式 */
        public static final int smart = 0x7f1001a2;
        /* 芳香 */
        public static final int smart_fragrances = 0x7f1001a3;
        public static final int smart_mode = 0x7f1001a4;
        /* 扫码正在添加手机进入设备配网模式 */
        public static final int smart_success_tips = 0x7f1001a5;
        /* SN码不能为空 */
        public static final int sn_empty = 0x7f1001a6;
        /* 解决方案 */
        public static final int solution = 0x7f1001a7;
        /* 员工账号 */
        public static final int staff_account = 0x7f1001a8;
        /* 员工账号管理 */
        public static final int staff_account_manage = 0x7f1001a9;
        /* 继续配网 */
        public static final int start = 0x7f1001aa;
        /* 终止配网 */
        public static final int stop = 0x7f1001ac;
        /* 确认 */
        public static final int submit = 0x7f1001ae;
        /* 定时器设置 */
        public static final int timer = 0x7f1001af;
        /* 请输入名称 */
        public static final int timer_name_tips = 0x7f1001b0;
        /* 启动定时器名称 */
        public static final int timer_nickname = 0x7f1001b1;
        /* 请至少选择一个日期 */
        public static final int timer_select_tips = 0x7f1001b2;
        public static final int timer_size_tips = 0x7f1001b3;
        /* 温馨提示 */
        public static final int tips = 0x7f1001b4;
        /* 待续费设备 */
        public static final int to_be_renewed = 0x7f1001b5;
        /* 转移设备 */
        public static final int transfer_device = 0x7f1001b6;
        /* 点亮 */
        public static final int turn_on = 0x7f1001b7;
        /* 异常 */
        public static final int un_normal = 0x7f1001b8;
        /* 未绑定 */
        public static final int unbound = 0x7f1001b9;
        /* 未分组设备 */
        public static final int ungrouped_device = 0x7f1001ba;
        /* 立即升级 */
        public static final int upgrade_immediately = 0x7f1001bb;
        /* 设置UTC时区 */
        public static final int utc = 0x7f1001bc;
        /* 验证码 */
        public static final int verification_code = 0x7f1001bd;
        /* 请输入验证码 */
        public static final int verification_hint = 0x7f1001be;
        /* 验证码将以短信的形式发送给你 */
        public static final int verification_tips = 0x7f1001bf;
        /* 版本说明 */
        public static final int version = 0x7f1001c0;
        /* 微信支付 */
        public static final int wechat_payment = 0x7f1001c1;
        /* 欢迎使用 */
        public static final int welcome = 0x7f1001c2;
        /* Wi-Fi */
        public static final int wifi = 0x7f1001c3;
        /* Wi-Fi名称 */
        public static final int wifi_name = 0x7f1001c4;
        /* Wi-Fi密码 */
        public static final int wifi_password_hint = 0x7f1001c5;
        /* 运行数据 */
        public static final int work_data = 0x7f1001c6;
        /* 日程日期 */
        public static final int work_day = 0x7f1001c7;
        /* 黄灯 */
        public static final int yellow_light = 0x7f1001c8;

        private string() {
        }
    }

    public static final class style {
        public static final int AccountTheme = 0x7f110000;
        public static final int AppTheme = 0x7f11000b;
        public static final int AppTheme_NoActionBar = 0x7f11000c;
        public static final int JPushTheme = 0x7f11011e;
        public static final int MyDialogStyle = 0x7f110132;
        /* 设备名称字体 */
        public static final int device_details_text = 0x7f110437;
        /* 分组设置下方文字 */
        public static final int group_set_text = 0x7f11043a;
        /* 设备分组字体 */
        public static final int home_device_type_text = 0x7f11043b;
        public static final int login_account_edit = 0x7f110441;
        public static final int password_edit = 0x7f110442;
        /* 底部导航字体 */
        public static final int radio_main = 0x7f110443;
        /* 设置字体 */
        public static final int setting_text_style = 0x7f110445;
        /* 日程 TabLayout 字体 */
        public static final int tab_layout_text_style_15 = 0x7f110446;
        /* 用户中心信息 */
        public static final int user_info_text = 0x7f110447;
        public static final int wheel_style = 0x7f110448;
        /* 透明窗口 */
        public static final int window_transparent = 0x7f110449;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BubbleSeekBar_android_enabled = 0;
        public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
        public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
        public static final int BubbleSeekBar_bsb_anim_duration = 3;
        public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
        public static final int BubbleSeekBar_bsb_bubble_color = 5;
        public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
        public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
        public static final int BubbleSeekBar_bsb_hide_bubble = 8;
        public static final int BubbleSeekBar_bsb_is_float_type = 9;
        public static final int BubbleSeekBar_bsb_max = 10;
        public static final int BubbleSeekBar_bsb_min = 11;
        public static final int BubbleSeekBar_bsb_progress = 12;
        public static final int BubbleSeekBar_bsb_rtl = 13;
        public static final int BubbleSeekBar_bsb_second_track_color = 14;
        public static final int BubbleSeekBar_bsb_second_track_size = 15;
        public static final int BubbleSeekBar_bsb_section_count = 16;
        public static final int BubbleSeekBar_bsb_section_text_color = 17;
        public static final int BubbleSeekBar_bsb_section_text_interval = 18;
        public static final int BubbleSeekBar_bsb_section_text_position = 19;
        public static final int BubbleSeekBar_bsb_section_text_size = 20;
        public static final int BubbleSeekBar_bsb_seek_by_section = 21;
        public static final int BubbleSeekBar_bsb_seek_step_section = 22;
        public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
        public static final int BubbleSeekBar_bsb_show_section_mark = 24;
        public static final int BubbleSeekBar_bsb_show_section_text = 25;
        public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
        public static final int BubbleSeekBar_bsb_thumb_color = 27;
        public static final int BubbleSeekBar_bsb_thumb_radius = 28;
        public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
        public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
        public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
        public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
        public static final int BubbleSeekBar_bsb_track_color = 33;
        public static final int BubbleSeekBar_bsb_track_size = 34;
        public static final int SwipeMenuView_ios = 0;
        public static final int SwipeMenuView_leftSwipe = 1;
        public static final int SwipeMenuView_swipeEnable = 2;
        public static final int[] BubbleSeekBar = {android.R.attr.enabled, R.attr.bsb_always_show_bubble, R.attr.bsb_always_show_bubble_delay, R.attr.bsb_anim_duration, R.attr.bsb_auto_adjust_section_mark, R.attr.bsb_bubble_color, R.attr.bsb_bubble_text_color, R.attr.bsb_bubble_text_size, R.attr.bsb_hide_bubble, R.attr.bsb_is_float_type, R.attr.bsb_max, R.attr.bsb_min, R.attr.bsb_progress, R.attr.bsb_rtl, R.attr.bsb_second_track_color, R.attr.bsb_second_track_size, R.attr.bsb_section_count, R.attr.bsb_section_text_color, R.attr.bsb_section_text_interval, R.attr.bsb_section_text_position, R.attr.bsb_section_text_size, R.attr.bsb_seek_by_section, R.attr.bsb_seek_step_section, R.attr.bsb_show_progress_in_float, R.attr.bsb_show_section_mark, R.attr.bsb_show_section_text, R.attr.bsb_show_thumb_text, R.attr.bsb_thumb_color, R.attr.bsb_thumb_radius, R.attr.bsb_thumb_radius_on_dragging, R.attr.bsb_thumb_text_color, R.attr.bsb_thumb_text_size, R.attr.bsb_touch_to_seek, R.attr.bsb_track_color, R.attr.bsb_track_size};
        public static final int[] SwipeMenuView = {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f130000;
        public static final int network_security_config = 0x7f130001;

        private xml() {
        }
    }
}
