package download;

/** Where a download is saved, and whether it is still running. */
public class DownloadRecord {
    /**
     * Public and mutable; any holder may change it.
     */
    public String dirPath;
    /**
     * Set to false by DataLoader.onDownloadFinished, whose record must be a DownloadRecord.
     */
    public boolean downloading;
}
