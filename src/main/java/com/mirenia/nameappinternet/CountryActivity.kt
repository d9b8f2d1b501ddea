/*
 * Collects a country entry. Once the field is non-empty, it passes an ItemActivity intent to the
 * shared interstitial manager rather than starting the activity itself. A new BannerAdManager is
 * built on ll_banner in every onResume, and destroyIronSource is called on it in onPause, so each
 * foreground period gets its own banner instance.
 */
package com.mirenia.nameappinternet

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class CountryActivity : AppCompatActivity() {

    lateinit var textView: TextView
    /**
     * Assigned in onResume, which Android always runs before onPause, so the onPause call finds it
     * set.
     */
    lateinit var adManager: BannerAdManager
    lateinit var intertestialAdManager: IntertestialAdManager

    override fun onPause() {
        super.onPause()
        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country)
        supportActionBar?.hide()
        textView = findViewById(R.id.enterMobTx)
        intertestialAdManager = IntertestialAdManager.getInstance()

        val editTextLayout = findViewById<TextInputLayout>(R.id.mobED)
        val Next = findViewById<MaterialButton>(R.id.NextBtn)
        Next.setOnClickListener {

            // Only a true result moves on; any other result leaves the user here with the error
            // text on the layout.
            if (editTextLayout.validateNotEmpty() == true) {
                val intent = Intent(this@CountryActivity, ItemActivity::class.java)
                intertestialAdManager.ShowIntertestial(this@CountryActivity,intent)

            } else {
                editTextLayout.error = "Enter your country"
            }
        }


    }

    override fun onResume() {
        super.onResume()

        adManager = BannerAdManager(
            this@CountryActivity,
            findViewById(R.id.ll_banner)
        )

        textView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up))
    }
}
