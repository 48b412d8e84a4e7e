package app.auth;

import app.util.Preconditions;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.component.KoinComponent;

import app.network.DependencyProvider;

import org.koin.core.Koin;

public final class CrashHandler implements KoinComponent, Thread.UncaughtExceptionHandler {
    /**
     * Same holder setup as AppComponent, with numbers 13–15.
     */
    public final Lazy logger = com.bumptech.glide.c.t(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 13));
    public final Lazy prefs = com.bumptech.glide.c.t(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 14));
    public final Lazy reporter = com.bumptech.glide.c.t(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 15));

    @Override
    public Koin getKoin() {
        return Preconditions.provider();
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread t, Throwable e) {
        Preconditions.checkNotNull(t, "t");
        Preconditions.checkNotNull(e, "e");
    }
}
