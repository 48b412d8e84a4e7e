package app.ad;

/** The address of a file to download. */
public class DownloadInfo {
    /**
     * Null until assigned; readers must handle a missing address.
     */
    public String url;
}
