package com.ralterix.android.ad.activity

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/** The full-screen page of a house reward ad, with its bottom image. */
class LocalRewardActivity : AppCompatActivity() {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bottomImageView: ImageView
}
