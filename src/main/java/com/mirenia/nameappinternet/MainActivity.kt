/*
 * Entry screen that asks for a mobile model and continues to NumberActivity once the field is
 * filled, starting it directly without the interstitial manager. Unlike the other screens it keeps
 * the action bar, which is where the options menu with the privacy item appears. The banner is
 * created on each resume and released on pause, and the prompt slides up each time.
 */
package com.mirenia.nameappinternet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

class MainActivity : AppCompatActivity() {

    lateinit var textView: TextView
    lateinit var adManager: BannerAdManager

    override fun onPause() {
        super.onPause()
        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)




        textView = findViewById(R.id.enterMobTx)

        val editTextLayout = findViewById<TextInputLayout>(R.id.mobED)
        val Next = findViewById<MaterialButton>(R.id.NextBtn)
        Next.setOnClickListener {

            if (editTextLayout.validateNotEmpty() == true) {
                val intent = Intent(this@MainActivity, NumberActivity::class.java)
                startActivity(intent)
            } else {
                editTextLayout.error = "Enter Mobile Model"
            }
        }

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the privacy policy in whichever app handles the web URL and returns true to
            // mark the selection consumed. Any other item falls through to the default handling.
            R.id.privacy -> {
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacy-policy")) )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        adManager = BannerAdManager(
            this@MainActivity,
            findViewById(R.id.ll_banner)
        )

        textView.setAnimation(AnimationUtils.loadAnimation(this@MainActivity, R.anim.slide_up))

    }

}
