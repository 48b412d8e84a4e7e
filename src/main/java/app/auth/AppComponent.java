/*
 * Koin component that reads the "umengKey" property once at construction and holds five repository
 * and storage dependencies as lazy holders. Each dependency is resolved on first getValue() and
 * then kept. Both the constructor and getKoin use the same context from
 * Preconditions.koinContext().
 */
package app.auth;

import app.network.DependencyProvider;
import app.util.Preconditions;

import org.koin.core.Koin;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;

public final class AppComponent implements KoinComponent {
    public final String umengKey;
    /**
     * Every holder uses LazyThreadSafetyMode.SYNCHRONIZED and a DependencyProvider bound to this component.
     * Only the numeric argument differs.
     */
    public final Lazy deviceRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 6));
    public final Lazy configRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 7));
    public final Lazy recordRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 8));
    public final Lazy messageRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 9));
    public final Lazy localStorage = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 10));

    public AppComponent() {
        // The property is read from the Koin context at construction, so that context must already
        // be set up before the first AppComponent is created; a value that is not a String fails
        // the cast here.
        Object property = Preconditions.koinContext().getProperty("umengKey");
        this.umengKey = (String) property;
    }

    @Override
    public Koin getKoin() {
        return Preconditions.koinContext();
    }
}
