// Stand-in for QMUI's arch module (com.qmuiteam:arch), which is not served; m is its list of actions delayed until resume.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class QMUIFragment extends Fragment {
    public ArrayList m;
}
