/*
 * Runs the app under Robolectric against the local server started by StandInApplication to check
 * the upgrade prompt, renewing one SIM with WeChat Pay, batch renewal of due SIMs, the renewal
 * badge seen by staff, and a device's payment records. Each test registers its account through
 * signUp, which stores that account's session cookie in GroupRun.cookie, so later GroupRun.post
 * calls act as that user. The app is then driven through AppRun and Screen, and the server is
 * queried again to check what changed. Server answers are read with regexes over the raw JSON
 * text, so nid and paymentVo return strings that are only passed back as form fields. weChatPays
 * plays WeChat's side of a payment after the app has created an order.
 */
package com.galdavel.fragrance.group

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.InChina
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.device.DeviceRun
import com.galdavel.fragrance.device.Screen
import com.galdavel.fragrance.group.GroupRun.click
import com.galdavel.fragrance.group.GroupRun.clickRow
import com.galdavel.fragrance.group.GroupRun.waitFor
import com.galdavel.fragrance.weight.dialog.AppUpgradeDialog
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The update check and the SIM renewal jobs from the app's start in China (the country follows the time zone). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RenewalCnTest : InChina() {
    /** Signs up a phone account with area code 86 (China's), claims [sns] for it and logs in through the app. */
    private fun logIn(account: String, vararg sns: String): Activity {
        // The account and its devices must exist on the server before the app logs in, or the
        // login has nothing to load.
        signUp(account, *sns)
        // The preference is set before AppRun.logIn, so the app starts with it already true.
        AppApplication.get().preferences.isPrivacy = true
        return AppRun.logIn(account)
    }

    /** Signs up a phone account with area code 86 and claims [sns] for it on the server; the cookie is its session's. */
    private fun signUp(account: String, vararg sns: String) {
        // code.do makes the server issue a verification code, which server.lastCode reads back for
        // signup.do; without this call lastCode has nothing to return and the !! throws.
        AppRun.post("code.do", "mobile" to account, "areaCode" to "86", "platform" to 0)
        AppRun.post("signup.do", "areaCode" to "86", "username" to account, "password" to "secret1",
            "platform" to 0, "randomcode" to StandInApplication.server.lastCode(account)!!)
        val login = AppRun.post("login.do", "username" to account, "password" to "secret1", "areaCode" to "86", "platform" to 0)
        // The token is cut out of the login reply with a word-character regex; because
        // GroupRun.cookie is shared, a second signUp in the same test replaces it, and later posts
        // then act as the newer account.
        GroupRun.cookie = "token=" + Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
        // With no sns, the account holds no device.
        for (sn in sns) GroupRun.post("amosFragrance/queryBySn.do", GroupRun.cookie, "sn" to sn)
    }

    /** Whether the Me tab's "to be renewed" row shows its badge. */
    private fun renewalBadge(main: Activity) =
        (DeviceRun.find(main.window.decorView, main.getString(R.string.to_be_renewed))!!.parent as View).findViewById<View>(R.id.tv_number).isShown

    /**
     * Reads the first "nid" number in the device reply; the !! fails the test if the server sent
     * none.
     */
    private fun nid(sn: String) = Regex("\"nid\":(\\d+)").find(GroupRun.post("amosFragrance/amosFragrance.do", GroupRun.cookie, "sn" to sn))!!.groupValues[1]

    /**
     * Returns the raw JSON text; callers regex the iccid and expiryDate out of it.
     */
    private fun paymentVo(nid: String) = GroupRun.post("sim/getPaymentVO.do", GroupRun.cookie, "nid" to nid)

    /** WeChat reports the payment: it tells the server (the order becomes paid) and calls the app's WXPayEntryActivity. */
    private fun weChatPays(orderId: String) {
        // markPaid must return true, so the order id taken from the payment records has to be one
        // the server created.
        assertTrue(StandInApplication.server.markPaid(orderId))
        val app = RuntimeEnvironment.getApplication()
        val result = Bundle()
        // errCode 0 is the success code, serialised into the bundle that WXPayEntryActivity
        // receives.
        PayResp().apply { errCode = 0 }.toBundle(result)
        result.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // Under Robolectric this start is only recorded, not run, so the intent is fetched back
        // from the shadow application and built by hand.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            bundle = result
            content = "pay"
        })
        // The recorded intent names a component whose ActivityInfo.targetActivity gives the real
        // class to build.
        val intent = shadowOf(app).nextStartedActivity
        val target = app.packageManager.getActivityInfo(intent.component!!, 0).targetActivity
        Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup()
        // Lets the entry activity's toasts and the renewal screen's finish run before the test
        // checks them.
        AppRun.idle()
    }

    @Test
    fun newerVersionOffersTheUpgrade() {
        val app = RuntimeEnvironment.getApplication()
        // A versionCode of 0 makes the version the server reports count as newer, so the app
        // offers the upgrade.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val main = logIn("17130000001")
        // The version check answers asynchronously, so the test polls for the dialog instead of
        // reading it at once.
        AppRun.waitUntil("the upgrade dialog") { ShadowDialog.getLatestDialog() is AppUpgradeDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppRun.texts(dialog.window!!.decorView).contains("A newer version is available."))
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
        // Closing the dialog must still leave the app's flag that a newer version exists.
        assertTrue(AppApplication.get().isVersionRenew)
        assertTrue(main.window.decorView.isShown)
    }

    @Test
    fun renewOneDeviceWithWeChatPay() {
        val main = logIn("17360000001", "G5007361")
        val nid = nid("G5007361")
        val device = Screen.openDevice(main, "Aroma Max 4G 7361")
        Screen.other(device)
        Screen.tapInDialog(device.getString(R.string.service_renewal))
        // The iccid comes from the server so the wait below checks that the screen shows this
        // device's SIM.
        val iccid = Regex("\"iccid\":\"(\\d+)\"").find(paymentVo(nid))!!.groupValues[1]
        AppRun.waitUntil("the payment info") { GroupRun.shows(device, iccid) }
        // 60.0 is the price shown before any choice; picking "3 years" must change it to 150.0.
        assertTrue(GroupRun.shows(device, "60.0"))
        clickRow(device, "3 years")
        assertTrue(GroupRun.shows(device, "150.0"))
        // The expiry is read before paying so it can be compared once the order is made and again
        // after payment.
        val expiry = Regex("\"expiryDate\":\"([^\"]+)\"").find(paymentVo(nid))!!.groupValues[1]
        click(device, R.id.btn_pay)
        AppRun.waitUntil("the WeChat Pay call") { ShadowToast.getTextOfLatestToast() == "正在调起支付" }
        // Before WeChat reports back, the order must already be recorded with status 0 for this
        // iccid, 3 years and 150.0.
        val records = GroupRun.post("sim/getPaymentRecord.do", GroupRun.cookie, "nid" to nid)
        assertTrue(records, records.contains("\"status\":0") && records.contains(iccid))
        assertTrue(records, records.contains("\"duration\":3") && records.contains("\"amount\":150.0"))
        // Making the order alone must not move the expiry date.
        assertEquals(expiry, Regex("\"expiryDate\":\"([^\"]+)\"").find(paymentVo(nid))!!.groupValues[1])
        weChatPays(Regex("\"orderId\":\"(\\d+)\"").find(records)!!.groupValues[1])
        assertTrue(ShadowToast.showedToast(device.getString(R.string.renewed_success)))
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(device.isFinishing)
        // take(4) reads the leading year, so an expiry starting with year Y must now start with Y
        // + 3.
        assertTrue(paymentVo(nid).contains("\"expiryDate\":\"" + (expiry.take(4).toInt() + 3)))
    }

    @Test
    fun batchRenewalOfDueSims() {
        val main = logIn("17370000001", "G5007371", "G5007372")
        click(main, R.id.radio_me)
        waitFor(main, main.getString(R.string.to_be_renewed))
        // The badge fills in after the Me list loads, hence the poll.
        AppRun.waitUntil("the renewal badge") { renewalBadge(main) }
        clickRow(main, main.getString(R.string.to_be_renewed))
        val renew = AppRun.next(main)
        // The server's own list of due SIMs supplies the iccids the screen must show.
        val due = GroupRun.post("sim/toBeRenewed.do", GroupRun.cookie)
        val iccids = Regex("\"iccid\":\"(\\d+)\"").findAll(due).map { it.groupValues[1] }.toList()
        // Both claimed devices' SIMs must be due.
        assertEquals(2, iccids.size)
        iccids.forEach { waitFor(renew, it) }
        // The other button is pressed before the rows are clicked, so both iccid rows are chosen
        // before confirming.
        click(renew, R.id.other)
        iccids.forEach { clickRow(renew, it) }
        click(renew, R.id.iv_confirm)
        waitFor(renew, renew.getString(R.string.batch_renewal_number_tips))
        // The batch screen's count must match the two chosen SIMs.
        assertEquals("2", GroupRun.shown<android.widget.TextView>(renew, R.id.tv_number).text.toString())
        click(renew, R.id.btn_pay)
        AppRun.waitUntil("the WeChat Pay call") { ShadowToast.getTextOfLatestToast() == "正在调起支付" }
        // Splitting on the marker gives three parts exactly when it occurs twice, so both SIMs
        // must carry renewalStatus 1 once payment has started.
        assertTrue(GroupRun.post("sim/toBeRenewed.do", GroupRun.cookie).split("\"renewalStatus\":1").size == 3)
    }

    @Test
    fun staffSeeTheRenewalBadge() {
        // The staff account is registered first with no device; the owner's signUp then replaces
        // GroupRun.cookie, so applyStaff.do is sent as the owner and names the staff account.
        signUp("17370000003")
        signUp("17370000002", "G5007373")
        GroupRun.post("amosStaff/applyStaff.do", GroupRun.cookie, "toUsername" to "17370000003", "areaCode" to "86", "platform" to 0)
        AppApplication.get().preferences.isPrivacy = true
        // The staff account logs in straight through AppRun, since logIn would register it again;
        // the badge it must see comes from the owner's device.
        val main = AppRun.logIn("17370000003")
        click(main, R.id.radio_me)
        waitFor(main, main.getString(R.string.to_be_renewed))
        AppRun.waitUntil("the renewal badge") { renewalBadge(main) }
    }

    @Test
    fun paymentRecordsOfADevice() {
        val main = logIn("17380000001", "G5007381")
        val nid = nid("G5007381")
        val iccid = Regex("\"iccid\":\"(\\d+)\"").find(paymentVo(nid))!!.groupValues[1]
        // Creates one payment record for the device's SIM, so the record screen has an entry to
        // show.
        GroupRun.post("sim/create.do", GroupRun.cookie, "iccid" to iccid, "quanlity" to 1)
        val device = Screen.openDevice(main, "Aroma Max 4G 7381")
        Screen.other(device)
        Screen.tapInDialog(device.getString(R.string.renewal_record))
        waitFor(device, iccid)
        // A newly created record must show the first label in pay_status.
        assertTrue(GroupRun.shows(device, device.resources.getStringArray(R.array.pay_status)[0]))
        // The record screen also names the device it belongs to.
        assertEquals("Aroma Max 4G 7381", GroupRun.shown<android.widget.TextView>(device, R.id.device_name).text.toString())
    }
}
