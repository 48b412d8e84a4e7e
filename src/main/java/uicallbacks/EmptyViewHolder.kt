package uicallbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the empty-state row. */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
