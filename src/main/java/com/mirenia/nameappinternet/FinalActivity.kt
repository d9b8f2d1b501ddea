/*
 * Shows a closing status message, and one persisted flag decides what the home button does. The
 * first tap ever shows a rate-us dialog, and every later tap heads to MainActivity through the
 * interstitial manager. The flag is kept in the ChargeRefill_sharedPref preferences, which are
 * opened in onCreate before any click can read them. The banner follows the same build-on-resume,
 * destroy-on-pause cycle as the other screens, and the message text pops in with a scale animation
 * on each resume.
 */
package com.mirenia.nameappinternet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton

class FinalActivity : AppCompatActivity() {

    lateinit var textView: TextView
    lateinit var adManager: BannerAdManager
    lateinit var intertestialAdManager: IntertestialAdManager
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Taken once in initSharedPref and reused for every write; each put is committed with apply,
     * which saves in the background.
     */
    private lateinit var sharedPreferencesEditor: SharedPreferences.Editor

    override fun onPause() {
        super.onPause()
        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_final)
        supportActionBar?.hide()
        initSharedPref()
        textView = findViewById(R.id.enterMobTx)
        intertestialAdManager = IntertestialAdManager.getInstance()
        val Title = findViewById<TextView>(R.id.text)
        Title.text ="We are verifying availability of your selected plan...\n\n" +
                "This usually takes between 10 minutes and an 30 minutes, please check back later.\n\n" +
                "if you have any query,p then please contact us."

        val goHomeBtn = findViewById<MaterialButton>(R.id.GoHomeBtn)

        goHomeBtn.setOnClickListener {

            // A missing key reads as true, so a fresh install shows the dialog. That first tap
            // only stores false and does not navigate; the next tap does.
            if (sharedPreferences.getBoolean("IsFirstTime", true)) {
                showRatePopUpDialog()
                sharedPreferencesEditor.putBoolean("IsFirstTime", false).apply();
            }else{

                val intent = Intent(this@FinalActivity, MainActivity::class.java)
                intertestialAdManager.ShowIntertestial(this@FinalActivity,intent)


            }
        }


    }

    override fun onResume() {
        super.onResume()



        // Scales from 0 to full size on both axes around the view's center (pivot 0.5 of its own
        // width and height) over 1000 ms. The overshoot interpolator carries it briefly past full
        // size before it settles.
        var animation1 = ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        animation1.duration = 1000
        animation1.interpolator = OvershootInterpolator()
        textView.startAnimation(animation1)

        adManager = BannerAdManager(
            this@FinalActivity,
            findViewById(R.id.ll_banner)
        )

    }

    private fun initSharedPref() {
        sharedPreferences =
            getSharedPreferences("ChargeRefill_sharedPref", MODE_PRIVATE)
        sharedPreferencesEditor = sharedPreferences.edit()
    }


    private fun showRatePopUpDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Don't forget Rate us Enjoy.")
            .setPositiveButton("OK") { _, _ ->
                goToPlayStore()
            }
        builder.create().show()
    }
    private fun goToPlayStore() {
        // The market: scheme opens the store app. If no installed activity handles it,
        // startActivity throws ActivityNotFoundException, and the web details page for the same
        // package is opened instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

}
