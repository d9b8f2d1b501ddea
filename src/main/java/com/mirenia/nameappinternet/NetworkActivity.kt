/*
 * Asks for the user's network or SIM and opens CountryActivity once the field is non-empty;
 * otherwise it puts an error on the field. onResume creates a new banner manager each time and
 * onPause destroys it, so both rely on Android calling onResume before onPause.
 */
package com.mirenia.nameappinternet

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class NetworkActivity : AppCompatActivity() {

    lateinit var textView: TextView
    lateinit var adManager: BannerAdManager

    override fun onPause() {
        super.onPause()

        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_network)

        supportActionBar?.hide()

        textView = findViewById(R.id.enterMobTx)

        val editTextLayout: TextInputLayout = findViewById(R.id.mobED)
        val nextBtn: MaterialButton = findViewById(R.id.NextBtn)

        nextBtn.setOnClickListener {
            when {
                // validateNotEmpty gives null when there is no edit text; comparing with true
                // sends that case, like empty text of length 0, to the error branch.
                editTextLayout.validateNotEmpty() == true -> {
                    startActivity(
                        Intent(
                            this,
                            CountryActivity::class.java
                        )
                    )
                }
                else -> editTextLayout.error = "Enter Your Network/SIM"
            }
        }
    }

    override fun onResume() {
        super.onResume()

        textView.animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        adManager = BannerAdManager(this, findViewById(R.id.ll_banner))
    }
}
