/*
 * Selects a tab in MainActivity on click, passing the index stored at construction to selectTab
 * whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.jalmelin.monitor.ui.main.MainActivity;

public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity this$0;
    public final int f$1;

    public MainTabClickListener(MainActivity mainActivity, int index) {
        this.this$0 = mainActivity;
        this.f$1 = index;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.this$0;
        mainActivity.selectTab(this.f$1);
    }
}
