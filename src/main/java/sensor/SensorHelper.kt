package sensor

import android.content.Context

/** Holds the context whose SensorManager ActionFunction kind 2 looks up (nothing in the tree builds that kind). */
class SensorHelper(val context: Context)
