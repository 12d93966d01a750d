/*
 * Shows the signed-in user's nickname, avatar and bound phone and email, and routes taps to other
 * screens through fragmentValueObserver codes. The user object comes from AppApplication in init
 * and is edited in place by avatar uploads and by UserEvent nickname changes. onDestroyView writes
 * it back, saves it to preferences and rebroadcasts it. Changing the avatar runs a chain of steps:
 * permission, then the photo popup, then onPhoto, then AvatarReq. Bound accounts come from
 * AllAccountsReq, which is reissued whenever a BindEvent arrives.
 */
package com.galdavel.fragrance.ui.fragment.user.info

import android.text.TextUtils
import android.view.View

import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.user.AccountVo
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.databinding.FragmentUserInfoBinding
import com.galdavel.fragrance.event.user.BindEvent
import com.galdavel.fragrance.event.user.UserEvent
import com.galdavel.fragrance.request.user.info.AllAccountsReq
import com.galdavel.fragrance.request.user.info.AvatarReq
import com.galdavel.fragrance.utils.PopupUtils
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.PhotosUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息
 */
class UserInfoFragment : BaseRequestFragment<FragmentUserInfoBinding>(), View.OnClickListener,
    PhotosUtils.OnPhotosListener, ApplyPermission.OnPermissionListener {
    //用户信息
    private var user: UserVo? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_info
    }

    override fun init() {
        // This fragment is the listener, so a granted avatar permission calls onPermission, which
        // opens the photo popup.
        ApplyPermission.get().init(this).avatar().must(true).listener(this)
        EventBus.getDefault().register(this)
        mBind!!.click = this
        user = AppApplication.get().user
        mBind!!.tvNickName.text = user?.nickname
        Utils.loadCircleImage(mBind!!.ivAvatar, user!!.avatar!!, 120)

        AllAccountsReq(this, this, this)
        PopupUtils.get().init(requireContext())
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // 已绑定的账号列表
            AllAccountsReq.HASH_CODE -> {
                // Platform 0 fills the mobile row and platform 1 fills the email row. A bound row
                // is made unclickable so it cannot be bound again. Other platform values are
                // ignored.
                for (vo in t as List<AccountVo>) {
                    if (vo.platform == 0) {
                        mBind!!.tvMobile.text = vo.account
                        mBind!!.mobile.isClickable = false
                    } else if (vo.platform == 1) {
                        mBind!!.tvEmail.text = vo.account
                        mBind!!.email.isClickable = false
                    }
                }
            }
            // 上传头像
            AvatarReq.HASH_CODE -> {
                val avatar = t as String
                // An empty string counts as a failed upload, and the old avatar stays in place.
                if (!TextUtils.isEmpty(avatar)) {
                    user!!.avatar = avatar
                    Utils.loadCircleImage(mBind!!.ivAvatar, user!!.avatar!!, 120)
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (CommonsUtils.isNotClick(v!!) || user ==null) return
        when (v.id) {
            R.id.avatar -> ApplyPermission.get().permission()
            R.id.nick_name -> fragmentValueObserver.onFragmentValue(2, null)
            // The mobile and email rows both send code 1. The flag is false for mobile and true
            // for email, which matches the EMAIL mode used by BindingFragment.
            R.id.mobile -> fragmentValueObserver.onFragmentValue(1, v.id == R.id.email)
            R.id.email -> fragmentValueObserver.onFragmentValue(1, v.id == R.id.email)
            R.id.modify_password -> fragmentValueObserver.onFragmentValue(3, null)
        }
    }

    override fun onPhoto(file: File) {
        AvatarReq(this, this, this, file)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBindEvent(event: BindEvent) {
        // Refreshes the bound-account rows after BindingFragment reports a successful bind.
        AllAccountsReq(null, this, this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onUserEvent(event: UserEvent) {
        user!!.nickname = event.userVo.nickname
        mBind!!.tvNickName.text = user?.nickname
    }

    override fun onPermission() {
        PopupUtils.get().create().photo(this).show()
    }

    override fun onDestroyView() {
        // Unregistering first means the UserEvent posted below does not reach this fragment's own
        // onUserEvent.
        EventBus.getDefault().unregister(this)
        AppApplication.get().user = user
        AppApplication.get().preferences.saveUser(user!!)
        EventBus.getDefault().post(UserEvent(user!!))
        super.onDestroyView()
    }
}
