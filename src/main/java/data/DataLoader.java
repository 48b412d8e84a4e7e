package data;

/** Unidentified loader of TaskDispatcher kind 3 (nothing in the tree builds that kind). */
public class DataLoader {
    /** The DownloadRecord that DispatchRunnable kind 5 downloads for. */
    public Object record;

    /**
     * Static: the loader is passed in as an argument.
     */
    public static void load(DataLoader loader) {
    }

    /** The file is saved: the record is no longer downloading. */
    public void onDownloadFinished() {
        ((download.DownloadRecord) record).downloading = false;
    }
}
