package com.ralterix.android.ad.activity

import androidx.appcompat.app.AppCompatActivity

/** The full-screen page of a house insert ad; its close action finishes it. */
class LocalInsertAdActivity : AppCompatActivity()
