/*
 * Collects a mobile number and, when the field has at least one character, hands an intent for
 * NameActivity to the interstitial manager instead of starting it directly. An empty or missing
 * field gets an error instead. The banner manager is rebuilt on every onResume and released in
 * onPause.
 */
package com.mirenia.nameappinternet

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class NumberActivity : AppCompatActivity() {

    lateinit var textView: TextView
    lateinit var adManager: BannerAdManager
    lateinit var intertestialAdManager: IntertestialAdManager

    override fun onPause() {
        super.onPause()

        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_number)

        supportActionBar?.hide()

        textView = findViewById(R.id.enterMobTx)

        // This is fetched once per creation through getInstance, unlike the banner manager, which
        // is rebuilt on every resume.
        intertestialAdManager = IntertestialAdManager.getInstance()

        val editTextLayout: TextInputLayout = findViewById(R.id.mobED)
        val nextBtn: MaterialButton = findViewById(R.id.NextBtn)

        nextBtn.setOnClickListener {
            when {
                editTextLayout.validateNotEmpty() == true -> {
                    val nextIntent = Intent(
                        this,
                        NameActivity::class.java
                    )
                    // Going on to NameActivity depends on ShowIntertestial, because this listener
                    // never calls startActivity itself.
                    intertestialAdManager.ShowIntertestial(this, nextIntent)
                }
                else -> editTextLayout.error = "Enter Mobile Number"
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This replaces any manager from an earlier resume, and onPause needs this assignment to
        // have run.
        adManager = BannerAdManager(this, findViewById(R.id.ll_banner))

        textView.animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
    }
}
