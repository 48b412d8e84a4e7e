/*
 * Runs one of two jobs, chosen by which constructor built it. The (keyword, context) form sets
 * mode 0 and works through stored stat records, while the (context, keyword) form sets mode 1 and
 * hands both values to WorkRunner.run. In mode 0 each stored value is read under the
 * SystemUtils.class lock, the same lock the SystemUtils stat-record methods hold, and is passed to
 * Preconditions.handleRecord outside that lock.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.work.WorkRunner;

import app.camera.g;

import java.util.Map;

public final class StatRecordTask implements Runnable {
    public final int mode;
    public final Context context;
    public final String keyword;

    public StatRecordTask(String keyword, Context context) {
        super();
        this.mode = 0;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // An empty keyword skips straight to the stored records, while a non-empty one
                // must be handled successfully first, or nothing else runs.
                if (TextUtils.isEmpty(keyword) || Preconditions.handleRecord(context, keyword)) {
                    // Handles up to four pending records, stopping at the first failure
                    for (int i = 0; i < 4; i++) {
                        Context context = this.context;
                        String value = null;
                        synchronized (SystemUtils.class) {
                            com.bumptech.glide.e.f("RecordPref", "stat peek");
                            if (context != null) {
                                g statRecord = SystemUtils.getStatRecord(context);
                                if (!statRecord.b.isEmpty()) {
                                    try {
                                        // Only the first entry in the map's iteration order is
                                        // read, and it is not removed here.
                                        Map.Entry entry = (Map.Entry) statRecord.b.entrySet().iterator().next();
                                        value = (String) entry.getValue();
                                    } catch (Throwable error) {
                                        com.bumptech.glide.e.k(error);
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(value) || !Preconditions.handleRecord(this.context, value)) {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                WorkRunner.run(this.context, this.keyword);
                return;

        }
    }

    public StatRecordTask(Context context, String keyword) {
        super();
        this.mode = 1;
        this.context = context;
        this.keyword = keyword;
    }
}
