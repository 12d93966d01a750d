/*
 * Runs the settings screen. It shows the app version and an update badge, and handles clicks for
 * clearing the cache, the tvIcp link, upgrading, logging out, closing the account and the help
 * manual. Logging out and closing the account both go through a tips dialog whose type (0 or 1)
 * selects the branch in onConfirm; closing the account then sends CloseAccountReq and finishes in
 * onParseSuccess. A long press on the version text writes logcat into a log file and shares it
 * once LogcatUtils reports success, or shows the error on failure.
 */
package com.galdavel.fragrance.ui.fragment.basic

import android.graphics.Paint
import android.view.View
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.FileUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.LogUtils
import com.vallato.framework.utils.LogcatUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.databinding.FragmentSettingBinding
import com.galdavel.fragrance.request.basic.JGunBindReq
import com.galdavel.fragrance.request.user.CloseAccountReq
import com.galdavel.fragrance.ui.activity.basic.WebActivity
import com.galdavel.fragrance.ui.activity.user.AccountActivity
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import java.io.File

class SettingFragment : BaseRequestFragment<FragmentSettingBinding>(), View.OnClickListener,
    TipsDialog.OnTipsListener, View.OnLongClickListener, LogcatUtils.OnLogcatListener {

    override fun init() {
        mBind!!.click = this
        mBind!!.tvVersion.text = "V${AppUtils.getVersionName(requireContext())}"
        // The update badge follows isVersionRenew, the same flag that gates the upgrade click
        // below.
        mBind!!.ivVersion.visibility = if (AppApplication.get().isVersionRenew) View.VISIBLE else View.GONE
        mBind!!.tvIcp.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBind!!.cn = CountryUtils.get().isCn
        mBind!!.tvVersion.setOnLongClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.clear_cache -> {
                showLoading()
                // The loading indicator stays up for 1500 ms and is then replaced by a done toast.
                mBind!!.root.postDelayed({
                    dismissLoading()
                    showShortToast(R.string.done)
                }, 1500)
            }

            R.id.tv_icp -> Utils.startBrowser(requireContext(), "https://beian.miit.gov.cn/#/Integrated/index")

            R.id.version -> {
                if (AppApplication.get().isVersionRenew) {
                    Utils.upgradeApp(requireContext())
                }
            }

            R.id.btn_logout -> {
                CommonsUtils.showTips(requireContext(), R.string.logout_tips, 0, this)
            }

            R.id.btn_close_account -> {
                CommonsUtils.showTips(requireContext(), R.string.close_account_tips, 1, this)
            }

            R.id.help_manual -> {
                // The manual image is chosen by language: with AppUtils.isCN true the URL ends in
                // ic_help_manual_cn.jpg, otherwise in ic_help_manual_en.jpg, and the image is read
                // from app resources inside WebActivity.
                val url = "file:///android_res/mipmap/ic_help_manual_${(if (AppUtils.isCN) "cn" else "en")}.jpg"
                WebActivity.startActivity(requireContext(), getString(R.string.help_manual), url)
            }
        }
    }

    override fun onCancel() {

    }

    /**
     * Type 0 comes from the logout dialog and type 1 from the close-account dialog. Logging out
     * sends JGunBindReq, finishes every activity, clears preferences and then opens
     * AccountActivity. Closing the account waits for the server's answer in onParseSuccess.
     */
    override fun onConfirm(type: Int) {
        if (type == 0) {
            JGunBindReq()
            ActivityManagerUtils.finishAllActivity()
            AppApplication.get().cleanPreference()
            finishRight()
            intentActivity(AccountActivity::class.java)
        } else if (type == 1) {
            CloseAccountReq(this, this, this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, bean: Any?) {
        super.onParseSuccess(id, t, next, bean)
        // t is the parsed result of CloseAccountReq and must be a Boolean. True runs a teardown
        // like the one for logging out, also clearing preferences and setting the cached user to
        // null before opening AccountActivity. False shows a failure tip.
        if (t as Boolean) {
            JGunBindReq()
            ActivityManagerUtils.finishAllActivity()
            AppApplication.get().preferences.clean()
            finishRight()
            AppApplication.get().user = null
            intentActivity(AccountActivity::class.java)
        } else {
            CommonsUtils.showTips(requireContext(), R.string.operation_failed)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Shows loading, logs the current time, makes sure the log file exists and then starts
        // LogcatUtils writing into it; onSuccess or onFail ends the loading. Returning true
        // consumes the long press so that no click follows.
        showLoading()
        val time = TimeUtils.getTime(System.currentTimeMillis())
        LogUtils.d("打印日志", time!!)
        file = FileUtils.getLogFile(requireContext())
        println(file.toString())
        if (file != null && !file!!.exists()) file!!.createNewFile()
        LogcatUtils.get().logcat(file, this)
        return true
    }

    /**
     * The log file chosen in onLongClick, which onSuccess shares.
     */
    private var file: File? = null
    override fun onSuccess() {
        // The Logcat callbacks post their UI work to the root view so it runs on the main thread;
        // on success the log file is shared through IntentUtils.
        mBind!!.root.post {
            dismissLoading()
            showShortToast(R.string.done)
            file?.let { IntentUtils.shareFile(requireContext(), it) }
        }
    }

    override fun onFail(error: String?) {
        mBind!!.root.post {
            dismissLoading()
            CommonsUtils.showTips(requireContext(), error!!)
        }
    }
}
