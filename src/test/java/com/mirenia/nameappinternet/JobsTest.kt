/*
 * Robolectric tests that walk the app's screens in order: model, number, name, network, country,
 * plan buttons, then the final screen with its Go Home button. Each screen is built through an
 * activity controller. Each click's outcome is read from the shadow activity's queue of started
 * intents, where reading removes the intent. The rate dialog tests prepare the shared preference
 * flag and which view links the package manager can resolve, then check which link the OK button
 * opens. The banner and interstitial tests run against the IronSource stubs, whose work is posted
 * to the main looper, so results appear only after idle().
 */
package com.mirenia.nameappinternet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * The Robolectric application; its package manager and shared preferences are the simulated
     * ones that the tests seed and inspect.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start, resume and visible; the controller is returned so the banner
     * test can pause and resume the same activity later.
     */
    private fun <T : Activity> start(type: Class<T>) = Robolectric.buildActivity(type).setup()

    /** Up to resume only: becoming visible runs the frames that end the screen's entry animation. */
    private fun <T : Activity> resumed(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).create().start().resume().get()

    /**
     * Runs the tasks already queued on the main looper, such as the stubs' posted loads; without
     * it a posted loadInterstitial never marks its ad ready.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types [text] into the screen's field and taps Next; returns the class of the screen that starts. */
    private fun next(type: Class<out Activity>, text: String): String? {
        val activity = start(type).get()
        // Every input screen uses the same ids, mobED and NextBtn; the !! fails the test if the
        // layout gives no EditText.
        activity.findViewById<TextInputLayout>(R.id.mobED).editText!!.setText(text)
        activity.findViewById<View>(R.id.NextBtn).performClick()
        // Reading nextStartedActivity removes that intent from the queue; the safe calls give null
        // when the click started nothing.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    private fun tapHome(): FinalActivity {
        val activity = start(FinalActivity::class.java).get()
        // The activity is returned so the caller can read what the tap started or check the dialog
        // it showed.
        activity.findViewById<View>(R.id.GoHomeBtn).performClick()
        return activity
    }

    @Test
    fun launchOpensTheModelScreen() {
        // Resolves the manifest's launcher entry; the !! fails the test if none is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Checking that the animation is still set needs a screen that is resumed but not yet
        // visible.
        val activity = resumed(MainActivity::class.java, intent)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(activity.supportActionBar!!.isShowing)
        val title = activity.findViewById<TextView>(R.id.enterMobTx)
        assertEquals("Enter Mobile Model", title.text.toString())
        assertNotNull(title.animation)
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.mobED).editText)
        assertNotNull(activity.findViewById<View>(R.id.NextBtn))
        assertTrue(activity.findViewById<LinearLayout>(R.id.ll_banner).getChildAt(0) is IronSourceBannerLayout)
    }

    @Test
    fun modelOpensNumber() = assertEquals(NumberActivity::class.java.name, next(MainActivity::class.java, "Pixel 8"))

    @Test
    fun privacyOpensThePolicy() {
        val activity = start(MainActivity::class.java).get()
        // MenuBuilder is a concrete Menu that the activity can inflate into without a toolbar;
        // findItem gives null if privacy is not in it.
        val menu = MenuBuilder(activity)
        assertTrue(activity.onCreateOptionsMenu(menu))
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.privacy)))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app-policy.example/privacy-policy", intent.dataString)
    }

    @Test
    fun numberOpensName() = assertEquals(NameActivity::class.java.name, next(NumberActivity::class.java, "0123456789"))

    @Test
    fun nameOpensNetwork() = assertEquals(NetworkActivity::class.java.name, next(NameActivity::class.java, "Ana"))

    @Test
    fun networkOpensCountry() = assertEquals(CountryActivity::class.java.name, next(NetworkActivity::class.java, "SIM 1"))

    @Test
    fun countryOpensPlans() = assertEquals(ItemActivity::class.java.name, next(CountryActivity::class.java, "Spain"))

    @Test
    fun emptyFieldsShowTheirErrorAndStay() {
        // Each screen paired with the error text it is expected to set on its empty mobED field.
        mapOf(
            MainActivity::class.java to "Enter Mobile Model", NumberActivity::class.java to "Enter Mobile Number",
            NameActivity::class.java to "Enter Your Name", NetworkActivity::class.java to "Enter Your Network/SIM",
            CountryActivity::class.java to "Enter your country",
        ).forEach { (type, error) ->
            val activity = start(type).get()
            activity.findViewById<View>(R.id.NextBtn).performClick()
            assertEquals(error, activity.findViewById<TextInputLayout>(R.id.mobED).error)
            // Null means the tap started no screen.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun eachPlanOpensTheFinalScreen() {
        val activity = start(ItemActivity::class.java).get()
        // One activity for all four buttons; because each read removes its intent, every iteration
        // checks only its own click.
        for (id in intArrayOf(R.id.AGB, R.id.BGB, R.id.CGB, R.id.DGB)) {
            activity.findViewById<View>(id).performClick()
            assertEquals(FinalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun finalScreenShowsTheVerifyingText() {
        val activity = resumed(FinalActivity::class.java)
        assertTrue(activity.findViewById<TextView>(R.id.text).text.startsWith("We are verifying availability"))
        assertTrue(activity.findViewById<View>(R.id.enterMobTx).animation is ScaleAnimation)
    }

    /** Lets only an app for [link] handle ACTION_VIEW, as a phone with or without a store would. */
    private fun handledOnly(link: String) {
        // With activity checks on, Robolectric throws ActivityNotFoundException for any started
        // intent that no activity resolves.
        shadowOf(app).checkActivities(true)
        val handler = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
        // Only an intent with ACTION_VIEW and exactly this Uri resolves, here to the made-up store
        // package.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), handler)
    }

    /** Taps OK in the rate dialog; returns the link that opens. */
    private fun rateOk(activity: Activity): String? {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets whatever the click posted run before the result is read.
        idle()
        return shadowOf(activity).nextStartedActivity?.dataString
    }

    @Test
    fun firstHomeTapAsksForARatingAndOkOpensTheWebPageWithoutAStore() {
        val web = "https://play.google.com/store/apps/details?id=${app.packageName}"
        // Only the web link resolves, so starting a market link would throw.
        handledOnly(web)
        val activity = tapHome()
        // Mode 0 is MODE_PRIVATE; after the first tap the flag must have been written as false.
        assertFalse(app.getSharedPreferences("ChargeRefill_sharedPref", 0).getBoolean("IsFirstTime", true))
        // The first tap only shows the dialog and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Don't forget Rate us Enjoy.", message.text.toString())
        assertEquals(web, rateOk(activity))
    }

    @Test
    fun rateOkOpensTheStoreWhenOneHandlesMarketLinks() {
        val market = "market://details?id=${app.packageName}"
        // Only the market link resolves now, so OK is expected to open it instead of the web page.
        handledOnly(market)
        assertEquals(market, rateOk(tapHome()))
    }

    @Test
    fun laterHomeTapsGoHome() {
        // Seeds the state left by an earlier first tap; commit() writes it before the activity is
        // built.
        app.getSharedPreferences("ChargeRefill_sharedPref", 0).edit().putBoolean("IsFirstTime", false).commit()
        val activity = tapHome()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachResumeShowsOneNewBannerAndEachPauseDestroysIt() {
        listOf(MainActivity::class.java, NumberActivity::class.java, NameActivity::class.java, NetworkActivity::class.java,
            CountryActivity::class.java, ItemActivity::class.java, FinalActivity::class.java).forEach { type ->
            val controller = start(type)
            val container = controller.get().findViewById<LinearLayout>(R.id.ll_banner)
            val first = container.getChildAt(0)
            assertTrue(first is IronSourceBannerLayout)
            // The banner stub's destroy removes the view from its parent, which leaves the
            // container empty.
            controller.pause()
            assertEquals(0, container.childCount)
            controller.resume()
            assertEquals(1, container.childCount)
            // Resuming must add a new banner, not reattach the destroyed one.
            assertNotSame(first, container.getChildAt(0))
        }
    }

    @Test
    fun interstitialShowsAReadyAdBeforeTheNextScreenOrStartsItAtOnce() {
        val manager = IntertestialAdManager.getInstance()
        assertSame(manager, IntertestialAdManager.getInstance())
        val activity = start(NumberActivity::class.java).get()
        // The stub only queues the load; idle() runs it and marks the ad ready.
        IronSource.loadInterstitial()
        idle()
        val intent = Intent(activity, NameActivity::class.java)
        // A ready ad opens and closes at once in the stub, so the held intent is started within
        // this call.
        manager.ShowIntertestial(activity, intent)
        assertFalse(IronSource.isInterstitialReady())
        assertSame(intent, shadowOf(activity).nextStartedActivity)
        // With no ready ad the stub reports a failed show, and the same intent is still expected
        // to start.
        manager.ShowIntertestial(activity, intent)
        assertSame(intent, shadowOf(activity).nextStartedActivity)
        idle()
        // The test loaded only once, so these calls must have queued another load.
        assertTrue(IronSource.isInterstitialReady())
        // A ready ad that fails to show (it has expired) still lets the held screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        manager.ShowIntertestial(activity, intent)
        assertSame(intent, shadowOf(activity).nextStartedActivity)
    }
}
