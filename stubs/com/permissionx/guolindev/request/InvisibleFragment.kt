// Stand-in for PermissionX's InvisibleFragment (the library is not served): only the type and the
// result step that DispatchAction kind 2 names; nothing in the tree builds that kind.
package com.permissionx.guolindev.request

import androidx.fragment.app.Fragment

class InvisibleFragment : Fragment() {
    companion object {
        /** The permission-result step; no request runs through it here. */
        @JvmStatic
        fun l() {
        }
    }
}
