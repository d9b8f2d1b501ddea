/*
 * Offers four choice buttons that all lead to FinalActivity. The activity itself is the click
 * listener for each button, and onClick dispatches on the view id. Which button was pressed is not
 * put into the intent, so every choice reaches the same screen with no extras. Each onResume
 * re-attaches a slide animation to the title and both rows and builds a fresh banner, which
 * onPause then releases.
 */
package com.mirenia.nameappinternet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton

class ItemActivity : AppCompatActivity(),View.OnClickListener {

    lateinit var textView: TextView
    lateinit var linear1: LinearLayout
    lateinit var linear2: LinearLayout
    lateinit var adManager: BannerAdManager
    /**
     * adManager is set in onResume, which always precedes onPause, so it is initialized here.
     */
    override fun onPause() {
        super.onPause()
        adManager.destroyIronSource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item)
        supportActionBar?.hide()
        textView = findViewById(R.id.enterMobTx)
        linear1 = findViewById(R.id.linear1)
        linear2 = findViewById(R.id.linear2)


        val AGB = findViewById<MaterialButton>(R.id.AGB)
        AGB.setOnClickListener (this)
        val BGB = findViewById<MaterialButton>(R.id.BGB)
        BGB.setOnClickListener (this)
        val CGB = findViewById<MaterialButton>(R.id.CGB)
        CGB.setOnClickListener (this)
        val DGB = findViewById<MaterialButton>(R.id.DGB)
        DGB.setOnClickListener (this)



    }

    override fun onResume() {
        super.onResume()
        // Each view gets its own freshly loaded Animation instance, so the three do not share
        // timing state and replay every time the screen resumes.
        textView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right))
        linear1.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right))
        linear2.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_right))


        adManager = BannerAdManager(
            this@ItemActivity,
            findViewById(R.id.ll_banner)
        )

    }

    override fun onClick(v: View?) {

        // A null view gives a null id, which matches no branch, so nothing happens. All four
        // branches start FinalActivity the same way.
        when (v?.id) {
            R.id.AGB ->{

                val intent = Intent(this@ItemActivity, FinalActivity::class.java)
                startActivity(intent)
            }
            R.id.BGB ->{
                val intent = Intent(this@ItemActivity, FinalActivity::class.java)
                startActivity(intent)

            }
            R.id.CGB ->{
                val intent = Intent(this@ItemActivity, FinalActivity::class.java)
                startActivity(intent)

            }
            R.id.DGB ->{
                val intent = Intent(this@ItemActivity, FinalActivity::class.java)
                startActivity(intent)


            }
        }

    }


}
