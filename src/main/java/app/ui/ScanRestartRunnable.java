/*
 * Restarts barcode spotting on the scan screen when run. ScanDelayJob, for example, posts it three
 * seconds after showing a failed scan result.
 */
package app.ui;

import com.jalmelin.monitor.databinding.ActivityScanBinding;
import com.jalmelin.monitor.ui.main.ScanActivity;

/**
 * Calls startSpot() on the scan view of the given activity. Every $r8$classId value takes the same path.
 */
public final class ScanRestartRunnable implements Runnable {
    public final int $r8$classId;
    public final ScanActivity this$0;

    public ScanRestartRunnable(ScanActivity scanActivity, int classId) {
        this.$r8$classId = classId;
        this.this$0 = scanActivity;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // Skipped once the activity is finishing, so a delayed post that lands while the
                // screen is closing does not touch its scan view.
                if (!this.this$0.isFinishing()) {
                    ((ActivityScanBinding) this.this$0.getBinding()).zxingView.startSpot();
                }
                return;
            case 1:
                if (!this.this$0.isFinishing()) {
                    ((ActivityScanBinding) this.this$0.getBinding()).zxingView.startSpot();
                }
                return;
            default:
                if (!this.this$0.isFinishing()) {
                    ((ActivityScanBinding) this.this$0.getBinding()).zxingView.startSpot();
                }
                return;
        }
    }
}
