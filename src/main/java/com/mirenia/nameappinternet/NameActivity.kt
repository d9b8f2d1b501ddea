/*
 * Asks for the user's name and, when the field is non-empty, starts NetworkActivity directly; an
 * empty field instead sets an error on the input layout. The banner is rebuilt on every resume and
 * released on pause, and the prompt text slides up each time the screen returns.
 */
package com.mirenia.nameappinternet

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class NameActivity : AppCompatActivity() {

    lateinit var textView: TextView
    lateinit var adManager: BannerAdManager

    override fun onPause() {
        super.onPause()
        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name)
        supportActionBar?.hide()
        textView = findViewById(R.id.enterMobTx)

        val editTextLayout = findViewById<TextInputLayout>(R.id.mobED)
        val Next = findViewById<MaterialButton>(R.id.NextBtn)
        Next.setOnClickListener {

            // Comparing with true lets only a true result through, so any other value shows the
            // error.
            if (editTextLayout.validateNotEmpty() == true) {
                val intent = Intent(this@NameActivity, NetworkActivity::class.java)
                startActivity(intent)
            } else {
                editTextLayout.error = "Enter Your Name"
            }
        }

    }

    override fun onResume() {
        super.onResume()

        adManager = BannerAdManager(
            this@NameActivity,
            findViewById(R.id.ll_banner)
        )

        textView.setAnimation(AnimationUtils.loadAnimation(this@NameActivity, R.anim.slide_up))

    }
}
