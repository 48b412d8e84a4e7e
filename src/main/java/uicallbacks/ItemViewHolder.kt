package uicallbacks

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Holds a data row. */
class ItemViewHolder(view: View) : BaseViewHolder(view)
