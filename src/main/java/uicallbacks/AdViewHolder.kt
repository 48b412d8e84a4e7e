package uicallbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds a feed-ad row. */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)
