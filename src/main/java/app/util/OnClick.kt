package app.util

import android.view.View

/** `view.onClick { }`: sets the view's click listener. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
