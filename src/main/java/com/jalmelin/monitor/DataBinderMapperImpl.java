/*
 * Connects Android data binding to this app's layouts: given a layout resource id and an inflated
 * root view, it builds the matching generated binding class. A static SparseIntArray first turns
 * each R.layout id into a local number from 1 to 29. getDataBinder switches on that number, checks
 * the root view's tag string, and then calls the binding constructor, throwing when the tag is
 * absent or wrong. Tag-to-layout and binding-id-to-name lookups are handed to the LayoutIds and
 * BindingIds tables, and collectDependencies lists the library's base-adapters mapper so the
 * runtime consults it as well.
 */
package com.jalmelin.monitor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmelin.monitor.databinding.ActivityAboutBindingImpl;
import com.jalmelin.monitor.databinding.ActivityFeedbackBindingImpl;
import com.jalmelin.monitor.databinding.ActivityHelpBindingImpl;
import com.jalmelin.monitor.databinding.ActivityHelpPagerBindingImpl;
import com.jalmelin.monitor.databinding.ActivityLoginBindingImpl;
import com.jalmelin.monitor.databinding.ActivityLoginWxBindingImpl;
import com.jalmelin.monitor.databinding.ActivityMainBindingImpl;
import com.jalmelin.monitor.databinding.ActivityMyBindingImpl;
import com.jalmelin.monitor.databinding.ActivityPingBindingImpl;
import com.jalmelin.monitor.databinding.ActivityPlayBindingImpl;
import com.jalmelin.monitor.databinding.ActivityScanBindingImpl;
import com.jalmelin.monitor.databinding.ActivitySettingBindingImpl;
import com.jalmelin.monitor.databinding.ActivitySimpleBrowserBindingImpl;
import com.jalmelin.monitor.databinding.ActivityTeenageBindingImpl;
import com.jalmelin.monitor.databinding.ActivityTeenageLockScreenBindingImpl;
import com.jalmelin.monitor.databinding.ActivityTeenagePasswordBindingImpl;
import com.jalmelin.monitor.databinding.ActivityUseGetBindingImpl;
import com.jalmelin.monitor.databinding.ActivityVipBindingImpl;
import com.jalmelin.monitor.databinding.CustomViewArcProgressBindingImpl;
import com.jalmelin.monitor.databinding.DialogCanPayVipBindingImpl;
import com.jalmelin.monitor.databinding.DialogDeleteDeviceBindingImpl;
import com.jalmelin.monitor.databinding.DialogLoginOutBindingImpl;
import com.jalmelin.monitor.databinding.DialogVipBindingImpl;
import com.jalmelin.monitor.databinding.FragmentDeviceBindingImpl;
import com.jalmelin.monitor.databinding.FragmentHelpBindingImpl;
import com.jalmelin.monitor.databinding.FragmentMainBindingImpl;
import com.jalmelin.monitor.databinding.FragmentMyBindingImpl;
import com.jalmelin.monitor.databinding.FragmentUserInfoBindingImpl;
import com.jalmelin.monitor.databinding.ItemMainTabBindingImpl;
import com.whzm.monitor.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.BindingIds;
import app.auth.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local numbers 1 to 29; the initial capacity of 29
     * equals the entry count. Numbering starts at 1 because SparseIntArray.get returns 0 for a
     * missing key, so 0 always means a layout this mapper does not know.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(29);

    static {
        // Each number here must match the case with the same value in the single-view
        // getDataBinder. For example, activity_about maps to 1, and case 1 accepts only the tag
        // "layout/activity_about_0" and builds ActivityAboutBindingImpl. Renumbering one side
        // without the other sends a layout to the wrong tag check, which then fails with
        // IllegalArgumentException.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_feedback, 2);
        layoutIds.put(R.layout.activity_help, 3);
        layoutIds.put(R.layout.activity_help_pager, 4);
        layoutIds.put(R.layout.activity_login, 5);
        layoutIds.put(R.layout.activity_login_wx, 6);
        layoutIds.put(R.layout.activity_main, 7);
        layoutIds.put(R.layout.activity_my, 8);
        layoutIds.put(R.layout.activity_ping, 9);
        layoutIds.put(R.layout.activity_play, 10);
        layoutIds.put(R.layout.activity_scan, 11);
        layoutIds.put(R.layout.activity_setting, 12);
        layoutIds.put(R.layout.activity_simple_browser, 13);
        layoutIds.put(R.layout.activity_teenage, 14);
        layoutIds.put(R.layout.activity_teenage_lock_screen, 15);
        layoutIds.put(R.layout.activity_teenage_password, 16);
        layoutIds.put(R.layout.activity_use_get, 17);
        layoutIds.put(R.layout.activity_vip, 18);
        layoutIds.put(R.layout.custom_view_arc_progress, 19);
        layoutIds.put(R.layout.dialog_can_pay_vip, 20);
        layoutIds.put(R.layout.dialog_delete_device, 21);
        layoutIds.put(R.layout.dialog_login_out, 22);
        layoutIds.put(R.layout.dialog_vip, 23);
        layoutIds.put(R.layout.fragment_device, 24);
        layoutIds.put(R.layout.fragment_help, 25);
        layoutIds.put(R.layout.fragment_main, 26);
        layoutIds.put(R.layout.fragment_my, 27);
        layoutIds.put(R.layout.fragment_user_info, 28);
        // item_main_tab takes 29, the highest number. A new layout would need 30 here and a case
        // 30 below; the capacity of 29 is only a starting size, so the array grows on its own.
        layoutIds.put(R.layout.item_main_tab, 29);
    }

    /**
     * Returns one mapper, the data binding library's base-adapters DataBinderMapperImpl, built
     * fresh on each call. Its fully qualified name is needed because it shares this class's simple
     * name.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for any layout id absent from layoutIds, which leaves other mappers to answer.
     * For a known id it requires the root view's tag to be exactly "layout/<name>_0" and throws
     * instead of returning null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_my gives 27, which selects case 27 below. Any id not put in
        // the static block gives 0 and skips straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be one of this mapper's, so untagged
            // views for other layouts still get null rather than an exception.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so a non-String tag simply fails to
            // match. A tag from another layout, such as "layout/activity_help_0" arriving for
            // activity_about, throws IllegalArgumentException naming the expected layout and the
            // tag received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ActivityHelpBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_help_pager_0".equals(tag)) {
                        return new ActivityHelpPagerBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_help_pager is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_login_wx_0".equals(tag)) {
                        return new ActivityLoginWxBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_wx is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_my_0".equals(tag)) {
                        return new ActivityMyBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_ping_0".equals(tag)) {
                        return new ActivityPingBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_play_0".equals(tag)) {
                        return new ActivityPlayBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_simple_browser_0".equals(tag)) {
                        return new ActivitySimpleBrowserBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_simple_browser is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_teenage_0".equals(tag)) {
                        return new ActivityTeenageBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
                        return new ActivityTeenageLockScreenBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_teenage_password_0".equals(tag)) {
                        return new ActivityTeenagePasswordBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
                case 17:
                    if ("layout/activity_use_get_0".equals(tag)) {
                        return new ActivityUseGetBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_use_get is invalid. Received: " + tag);
                case 18:
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                case 19:
                    if ("layout/custom_view_arc_progress_0".equals(tag)) {
                        return new CustomViewArcProgressBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for custom_view_arc_progress is invalid. Received: " + tag);
                case 20:
                    if ("layout/dialog_can_pay_vip_0".equals(tag)) {
                        return new DialogCanPayVipBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_can_pay_vip is invalid. Received: " + tag);
                case 21:
                    if ("layout/dialog_delete_device_0".equals(tag)) {
                        return new DialogDeleteDeviceBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_device is invalid. Received: " + tag);
                case 22:
                    if ("layout/dialog_login_out_0".equals(tag)) {
                        return new DialogLoginOutBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_login_out is invalid. Received: " + tag);
                case 23:
                    if ("layout/dialog_vip_0".equals(tag)) {
                        return new DialogVipBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_device_0".equals(tag)) {
                        return new FragmentDeviceBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_help_0".equals(tag)) {
                        return new FragmentHelpBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_my_0".equals(tag)) {
                        return new FragmentMyBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_user_info_0".equals(tag)) {
                        return new FragmentUserInfoBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
                case 29:
                    if ("layout/item_main_tab_0".equals(tag)) {
                        return new ItemMainTabBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
            }
        }
        // Reached only when localizedLayoutId is 0: every case from 1 to 29 either returns or
        // throws, and no other positive value is stored in layoutIds.
        return null;
    }

    /**
     * Multi-root variant that returns null for every input. It throws only when the id is known
     * and the first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The empty check comes first because views[0] is read below.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only views[0] is inspected; the tags of later views are never read.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout id. It returns 0 for a null tag or for a tag
     * missing from LayoutIds.layoutIds, the same "unknown" value the layoutIds table above yields.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition runs only when tag is non-null. The cast requires
        // each value in LayoutIds.layoutIds to be an Integer; any other value throws
        // ClassCastException.
        if (tag == null || (tmpVal = (Integer) LayoutIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Converts a binding id to its name by direct lookup in BindingIds.bindingIds, with no range
     * check. What an unknown id yields depends on that table's get, and a non-String value there
     * throws ClassCastException at the cast.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        return (String) BindingIds.bindingIds.get(localId);
    }
}
