/*
 * Mutable holder that bundles a data source, an Android context and a request factory.
 */
package app.host;

import android.content.Context;

import app.data.DataSource;
import app.request.RequestFactory;

public final class AppHolder {
    public DataSource dataSource;
    public Context context;
    public RequestFactory requestFactory;
}
