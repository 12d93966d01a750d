/*
 * Drives the account screens the way a user would, through the Screens helpers and AppRun. The
 * server outlives each test, so every test registers its own account number and never reuses
 * another test's. Phone accounts are stored on the server as "852_" plus the number, because
 * AppRun.signUp sends area code 852; e-mail accounts keep the plain address. Results are checked
 * in the app's state (AppApplication) and in the server's user records, which serverUser reads by
 * reflection.
 */
package com.galdavel.fragrance.account

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.account.Screens.confirmTips
import com.galdavel.fragrance.account.Screens.serverUser
import com.galdavel.fragrance.account.Screens.settings
import com.galdavel.fragrance.account.Screens.shows
import com.galdavel.fragrance.account.Screens.tap
import com.galdavel.fragrance.account.Screens.text
import com.galdavel.fragrance.account.Screens.tips
import com.galdavel.fragrance.account.Screens.type
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.ui.activity.user.AccountActivity
import com.galdavel.fragrance.ui.activity.user.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Log in, area, sign up, reset, profile, rename, bind, password, log out, close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AccountTest {
    /**
     * Waits for the login button, because the form can appear after the launch has finished
     * idling.
     */
    private fun loginForm() = AppRun.launch().also { shows(it, R.id.btn_login) }

    @Test
    fun logInRemembersThePassword() {
        AppRun.signUp("7000001")
        val start = loginForm()
        type(start, R.id.et_account, "7000001")
        type(start, R.id.et_password, "secret1")
        // Setting isChecked directly skips the click handling; the login reads the box's state
        // when it runs.
        Screens.find<CheckBox>(start, R.id.check_remember)!!.isChecked = true
        tap(start, R.id.btn_login)
        AppRun.waitUntil("MainActivity") { Screens.started(start) != null }
        // With the box checked, the typed password is kept in the preferences.
        assertEquals("secret1", AppApplication.get().preferences.password)
        // The area code and the number form the username, e.g. 852 and 7000001 give "852_7000001".
        assertEquals("852_7000001", AppApplication.get().user!!.username)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        AppRun.signUp("7000002")
        val start = loginForm()
        type(start, R.id.et_account, "7000002")
        type(start, R.id.et_password, "wrong12")
        tap(start, R.id.btn_login)
        // tips() waits for the dialog; its text is the server's reply, not a string resource.
        assertEquals("Incorrect account or password.", tips())
    }

    @Test
    fun emptyAccountShowsThePrompt() {
        val start = loginForm()
        tap(start, R.id.btn_login)
        // With no account typed, the form rejects the login before any request is sent, so no
        // sign-up is needed.
        assertEquals(start.getString(R.string.login_phone_prompt), tips())
    }

    @Test
    fun emailLogIn() {
        // An e-mail account is registered with platform 1 and no area code, so its username is the
        // bare address.
        AppRun.post("code.do", "mobile" to "a7@mail.example", "platform" to 1)
        AppRun.post("signup.do", "username" to "a7@mail.example", "password" to "secret1", "platform" to 1,
            "randomcode" to StandInApplication.server.lastCode("a7@mail.example"))
        val start = loginForm()
        // Switches the form to e-mail login before the account is typed.
        Screens.find<RadioButton>(start, R.id.radio_email)!!.performClick()
        type(start, R.id.et_account, "a7@mail.example")
        type(start, R.id.et_password, "secret1")
        tap(start, R.id.btn_login)
        AppRun.waitUntil("MainActivity") { Screens.started(start) != null }
        assertEquals("a7@mail.example", AppApplication.get().user!!.username)
    }

    @Test
    fun pickAnAreaCode() {
        val start = loginForm()
        // The area list opens inside the same activity, so the views are looked up on start.
        tap(start, R.id.country_region)
        AppRun.waitUntil("the area list") { Screens.find<RecyclerView>(start, R.id.recycler_view)?.isShown == true }
        val list = Screens.find<RecyclerView>(start, R.id.recycler_view)!!
        AppRun.waitUntil("the area rows") { list.childCount > 0 }
        // The row's last text is its code; after the pick the form shows it with "+", e.g. "852"
        // becomes "+852".
        val row = AppRun.texts(list.getChildAt(0))
        list.getChildAt(0).performClick()
        shows(start, R.id.btn_login)
        assertTrue(AppRun.texts(start.window.decorView).contains("+" + row.last()))
    }

    @Test
    fun signUpWithAVerificationCode() {
        val start = loginForm()
        // Switches the same activity to the sign-up form, which adds the code field.
        tap(start, R.id.create_new_user)
        shows(start, R.id.et_code)
        type(start, R.id.et_account, "7000003")
        tap(start, R.id.verification_code)
        // The code request runs off the main thread; lastCode stays null until the server has
        // recorded it.
        AppRun.waitUntil("a code") { StandInApplication.server.lastCode("7000003") != null }
        type(start, R.id.et_password, "secret3")
        // This first submit, with no code typed, must be refused with the verification prompt.
        tap(start, R.id.btn_login)
        assertEquals(start.getString(R.string.verification_tips), tips())
        type(start, R.id.et_code, StandInApplication.server.lastCode("7000003"))
        // The privacy box must be checked for the sign-up to go through.
        Screens.find<CheckBox>(start, R.id.privacy_agreement)!!.isChecked = true
        tap(start, R.id.btn_login)
        AppRun.waitUntil("MainActivity") { Screens.started(start) != null }
        // The uid the app keeps must match the one the server gave the new user.
        assertEquals(serverUser("852_7000003", "uid"), AppApplication.get().uid)
    }

    @Test
    fun resetAForgottenPassword() {
        AppRun.signUp("7000004")
        val start = loginForm()
        tap(start, R.id.forget_password)
        shows(start, R.id.btn_submit)
        type(start, R.id.et_account, "7000004")
        tap(start, R.id.verification_code)
        AppRun.waitUntil("a code") { StandInApplication.server.lastCode("7000004") != null }
        type(start, R.id.et_code, StandInApplication.server.lastCode("7000004"))
        type(start, R.id.et_password, "newpass4")
        // Mismatched passwords come first, so the confirm prompt is checked before the reset
        // succeeds.
        type(start, R.id.et_confirm, "newpass5")
        tap(start, R.id.btn_submit)
        assertEquals(start.getString(R.string.confirm_password_tips), tips())
        type(start, R.id.et_confirm, "newpass4")
        tap(start, R.id.btn_submit)
        // A successful reset returns to the login form in the same activity.
        shows(start, R.id.btn_login)
        AppRun.logIn("7000004", "newpass4")
        // logIn launches a fresh AccountActivity; a positive uid shows the new password was
        // accepted.
        assertTrue(AppApplication.get().uid > 0)
    }

    /** Logs in and opens the profile from the Me tab. */
    private fun profile(account: String): android.app.Activity {
        AppRun.signUp(account)
        // Screens.me logs in and opens the Me tab; the avatar there opens the profile.
        val main = Screens.me(account)
        tap(main, R.id.user_avatar)
        val info = AppRun.next(main)
        assertTrue(info is UserInfoActivity)
        return info
    }

    @Test
    fun profileShowsTheBoundAccounts() {
        val info = profile("7000005")
        // The profile fills in from a server reply, so the fields are waited for; an account with
        // no nickname shows its number as the nickname.
        AppRun.waitUntil("the bound phone") { text(info, R.id.tv_mobile) == "7000005" }
        assertEquals("7000005", text(info, R.id.tv_nick_name))
    }

    @Test
    fun changeTheAvatarFromTheAlbum() {
        // Permissions are granted up front so the album path does not stop at a permission
        // request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"
        )
        val info = profile("7000013")
        tap(info, R.id.avatar)
        // Tapping the avatar shows a popup; the row whose text matches the album string is found
        // by walking its views.
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val album = info.getString(R.string.album)
        fun walk(v: View): View? = if (v is android.widget.TextView && v.text.toString() == album) v
            else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) } else null
        walk(popup.contentView)!!.performClick()
        AppRun.idle()
        // The album pick is started for a result; handing back a file Uri with three bytes starts
        // the upload.
        val pick = org.robolectric.Shadows.shadowOf(info).nextStartedActivityForResult
        val image = java.io.File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(image)))
        // The server's avatar field stays empty until the upload has landed.
        AppRun.waitUntil("the avatar on the server") { serverUser("852_7000013", "avatar") != "" }
    }

    @Test
    fun renameTheUser() {
        val info = profile("7000006")
        tap(info, R.id.nick_name)
        shows(info, R.id.edit_nick_name)
        // An empty name is submitted first and must be refused with the nickname hint.
        type(info, R.id.edit_nick_name, "")
        // The other view submits the edit.
        tap(info, R.id.other)
        assertEquals(info.getString(R.string.nick_name_hint), tips())
        type(info, R.id.edit_nick_name, "Rose")
        tap(info, R.id.other)
        // A saved name closes the edit view and shows the profile again.
        AppRun.waitUntil("the profile") { Screens.find<View>(info, R.id.tv_nick_name)?.isShown == true }
        assertEquals("Rose", serverUser("852_7000006", "nickname"))
        info.finish()
        AppRun.idle()
        // A new UserInfoActivity must show the new name, not one left over in the finished screen.
        val again = AppRun.start(Intent(info, UserInfoActivity::class.java))
        assertEquals("Rose", text(again, R.id.tv_nick_name))
    }

    @Test
    fun bindAnEmail() {
        val info = profile("7000007")
        // Waiting for the loaded profile first keeps the e-mail tap from landing on a half-filled
        // screen.
        AppRun.waitUntil("the bound phone") { text(info, R.id.tv_mobile) == "7000007" }
        tap(info, R.id.email)
        shows(info, R.id.btn_binding)
        type(info, R.id.et_account, "b7@mail.example")
        tap(info, R.id.verification_code)
        AppRun.waitUntil("a code") { StandInApplication.server.lastCode("b7@mail.example") != null }
        type(info, R.id.et_code, StandInApplication.server.lastCode("b7@mail.example"))
        tap(info, R.id.btn_binding)
        // The bound address must show in the profile once the binding reply has landed.
        AppRun.waitUntil("the bound e-mail") { Screens.find<View>(info, R.id.tv_email)?.isShown == true && text(info, R.id.tv_email) == "b7@mail.example" }
    }

    @Test
    fun changeThePassword() {
        val info = profile("7000008")
        tap(info, R.id.modify_password)
        shows(info, R.id.new_password)
        type(info, R.id.current_password, "secret1")
        type(info, R.id.new_password, "changed8")
        // The mismatched confirmation must be refused before the real change is sent.
        type(info, R.id.confirm_password, "changed9")
        tap(info, R.id.other)
        assertEquals(info.getString(R.string.confirm_password_prompt), tips())
        type(info, R.id.confirm_password, "changed8")
        tap(info, R.id.other)
        AppRun.waitUntil("the profile") { Screens.find<View>(info, R.id.tv_nick_name)?.isShown == true }
        // A login straight to the server with the new password returns the user's record, which
        // holds the username.
        assertTrue(AppRun.post("login.do", "username" to "7000008", "areaCode" to "852", "password" to "changed8", "platform" to 0).contains("852_7000008"))
    }

    @Test
    fun registerThePushIdAfterLogIn() {
        AppRun.signUp("7000009")
        val main = AppRun.logIn("7000009")
        // The push registration id arrives later, so it is waited for before it is compared.
        AppRun.waitUntil("the push id") { JPushInterface.getRegistrationID(main).isNotEmpty() }
        val rid = JPushInterface.getRegistrationID(main)
        AppRun.waitUntil("the push id on the server") { serverUser("852_7000009", "registrationId") == rid }
    }

    @Test
    fun logOutUnbindsThePushIdAndShowsTheLogin() {
        val setting = settings("7000010")
        // Waits for the push id on the server so that its removal on log-out can be seen.
        AppRun.waitUntil("the push id on the server") { serverUser("852_7000010", "registrationId") != "" }
        tap(setting, R.id.btn_logout)
        // tips() is the log-out confirmation; only its showing matters, then it is confirmed.
        tips()
        confirmTips()
        val start = AppRun.next(setting)
        assertTrue(start is AccountActivity)
        shows(start, R.id.btn_login)
        assertNull(AppApplication.get().user)
        // Unbinding is a server request that can finish after the login screen is already shown.
        AppRun.waitUntil("the push id unbound") { serverUser("852_7000010", "registrationId") == "" }
        AppRun.logIn("7000010")
        // Logging in again must bind the same registration id once more.
        AppRun.waitUntil("the push id bound again") { serverUser("852_7000010", "registrationId") == JPushInterface.getRegistrationID(start) }
    }

    @Test
    fun closeTheAccount() {
        val setting = settings("7000011")
        tap(setting, R.id.btn_close_account)
        tips()
        confirmTips()
        // The start is read with peek, so it stays queued; it must be AccountActivity.
        AppRun.waitUntil("AccountActivity") { Screens.started(setting)?.component?.className == AccountActivity::class.java.name }
        // serverUser gives null once no stored user has this username, i.e. the account is gone.
        assertNull(serverUser("852_7000011", "uid"))
        assertNull(AppApplication.get().user)
    }

    @Test
    fun anExpiredSessionRestartsAtTheLogin() {
        AppRun.signUp("7000012")
        val main = AppRun.logIn("7000012")
        // The server's sessions are cleared under the store's lock, the same lock serverUser
        // takes, so the app's token is no longer known.
        val store = StandInApplication.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(StandInApplication.server)
        synchronized(store) { (store.javaClass.getDeclaredField("sessions").apply { isAccessible = true }.get(store) as MutableMap<*, *>).clear() }
        // Opening the profile sends a request with the dead session, which must send the app back
        // to AccountActivity.
        val info = AppRun.start(Intent(main, UserInfoActivity::class.java))
        AppRun.waitUntil("the restart") { Screens.started(info) != null }
        assertEquals(AccountActivity::class.java.name, Screens.started(info)!!.component!!.className)
        // The app must also drop its logged-in user.
        assertNull(AppApplication.get().user)
    }
}
