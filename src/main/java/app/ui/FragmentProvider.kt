/*
 * Returns the fragment it was built with on each call, whatever the kind.
 */
package app.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
