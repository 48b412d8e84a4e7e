/*
 * Static lookup table from layout key strings of the form "layout/<name>_0" to the app's R.layout
 * resource ids. It is filled once when the class loads, with one entry per screen, dialog,
 * fragment, custom view or list item layout. The raw HashMap holds String keys and Integer values,
 * so callers must cast what get returns; a key that is not listed gives null.
 */
package app.auth;

import com.whzm.monitor.R;

import java.util.HashMap;

public abstract class LayoutIds {
    /**
     * An initial capacity of 29 gives a 32-slot table with a resize threshold of 24, so putting
     * the 29 entries below makes it grow once to 64 slots.
     */
    public static final HashMap layoutIds = new HashMap(29);

    static {
        // Each key must match the name of its layout file exactly, with "_0" appended; a mismatch
        // makes the lookup return null and does not fail here.
        layoutIds.put("layout/activity_about_0", Integer.valueOf(R.layout.activity_about));
        layoutIds.put("layout/activity_feedback_0", Integer.valueOf(R.layout.activity_feedback));
        layoutIds.put("layout/activity_help_0", Integer.valueOf(R.layout.activity_help));
        layoutIds.put("layout/activity_help_pager_0", Integer.valueOf(R.layout.activity_help_pager));
        layoutIds.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
        layoutIds.put("layout/activity_login_wx_0", Integer.valueOf(R.layout.activity_login_wx));
        layoutIds.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
        layoutIds.put("layout/activity_my_0", Integer.valueOf(R.layout.activity_my));
        layoutIds.put("layout/activity_ping_0", Integer.valueOf(R.layout.activity_ping));
        layoutIds.put("layout/activity_play_0", Integer.valueOf(R.layout.activity_play));
        layoutIds.put("layout/activity_scan_0", Integer.valueOf(R.layout.activity_scan));
        layoutIds.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
        layoutIds.put("layout/activity_simple_browser_0", Integer.valueOf(R.layout.activity_simple_browser));
        layoutIds.put("layout/activity_teenage_0", Integer.valueOf(R.layout.activity_teenage));
        layoutIds.put("layout/activity_teenage_lock_screen_0", Integer.valueOf(R.layout.activity_teenage_lock_screen));
        layoutIds.put("layout/activity_teenage_password_0", Integer.valueOf(R.layout.activity_teenage_password));
        layoutIds.put("layout/activity_use_get_0", Integer.valueOf(R.layout.activity_use_get));
        layoutIds.put("layout/activity_vip_0", Integer.valueOf(R.layout.activity_vip));
        layoutIds.put("layout/custom_view_arc_progress_0", Integer.valueOf(R.layout.custom_view_arc_progress));
        layoutIds.put("layout/dialog_can_pay_vip_0", Integer.valueOf(R.layout.dialog_can_pay_vip));
        layoutIds.put("layout/dialog_delete_device_0", Integer.valueOf(R.layout.dialog_delete_device));
        layoutIds.put("layout/dialog_login_out_0", Integer.valueOf(R.layout.dialog_login_out));
        layoutIds.put("layout/dialog_vip_0", Integer.valueOf(R.layout.dialog_vip));
        layoutIds.put("layout/fragment_device_0", Integer.valueOf(R.layout.fragment_device));
        layoutIds.put("layout/fragment_help_0", Integer.valueOf(R.layout.fragment_help));
        layoutIds.put("layout/fragment_main_0", Integer.valueOf(R.layout.fragment_main));
        layoutIds.put("layout/fragment_my_0", Integer.valueOf(R.layout.fragment_my));
        layoutIds.put("layout/fragment_user_info_0", Integer.valueOf(R.layout.fragment_user_info));
        layoutIds.put("layout/item_main_tab_0", Integer.valueOf(R.layout.item_main_tab));
    }
}
