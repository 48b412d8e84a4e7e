package app.auth;

import app.network.DependencyProvider;
import app.util.Preconditions;

import org.koin.core.Koin;

import lazy.LazyMode;
import lazy.SharedHolder;

import org.koin.core.component.KoinComponent;

public final class AppComponent implements KoinComponent {
    public final String umengKey;
    /**
     * Every holder uses LazyMode.SYNCHRONIZED and a DependencyProvider bound to this component.
     * Only the numeric argument differs.
     */
    public final SharedHolder sessionManager = com.bumptech.glide.c.t(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 6));
    public final SharedHolder deviceStore = com.bumptech.glide.c.t(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 7));
    public final SharedHolder settingsRepo = com.bumptech.glide.c.t(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 8));
    public final SharedHolder adConfig = com.bumptech.glide.c.t(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 9));
    public final SharedHolder networkClient = com.bumptech.glide.c.t(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 10));

    public AppComponent() {
        // Read once at construction. The cast throws ClassCastException for a non-String value;
        // null passes through.
        Object property = Preconditions.provider().getProperty("umengKey");
        this.umengKey = (String) property;
    }

    @Override
    public Koin getKoin() {
        return Preconditions.provider();
    }
}
