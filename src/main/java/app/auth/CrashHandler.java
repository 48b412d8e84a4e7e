/*
 * Uncaught-exception handler that writes each crash to its own text file and then passes the crash
 * on to the handler it replaced. uploadCrashLogs reads those files back on a later run, logs their
 * contents and deletes them. Both paths get the crash folder from crashDir, which resolves the
 * Context from Koin on every call. The class also gives lazy access to a coroutine scope and an
 * account repository, and it builds the ad SDK module on demand.
 */
package app.auth;

import app.util.Preconditions;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.component.KoinComponent;

import app.network.DependencyProvider;

import org.koin.core.Koin;

import adconfig.AdSdkModule;
import adsdk.CJAdSdk;
import adutil.AdLogger;
import android.content.Context;
import android.util.Log;
import app.account.AccountRepository;
import app.channel.ChannelProvider;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import kotlin.LazyKt;

public final class CrashHandler implements KoinComponent, Thread.UncaughtExceptionHandler {
    public final Lazy lazyPayRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 13));
    public final Lazy lazyScope = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 14));
    public final Lazy lazyAccountRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 15));

    /** The default handler in place before this one, handed every crash after it is logged. */
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    private AdSdkModule adSdkModule;

    public final CoroutineScope getScope() {
        return (CoroutineScope) lazyScope.getValue();
    }

    public final AccountRepository getAccountRepository() {
        return (AccountRepository) lazyAccountRepository.getValue();
    }

    /**
     * The method is synchronized and checks for null, so the module is built only once, from
     * Koin's Context, ChannelProvider and "umengKey" property; every later call returns that same
     * instance.
     */
    public final synchronized AdSdkModule getAdSdkModule() {
        if (adSdkModule == null) {
            Context context = (Context) getKoin().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
            ChannelProvider channelProvider = (ChannelProvider) getKoin().get(JvmClassMappingKt.getKotlinClass(ChannelProvider.class), null, null);
            String umengKey = (String) getKoin().getProperty("umengKey");
            adSdkModule = new AdSdkModule(AdLocalCache.INSTANCE, AdConfigCache.INSTANCE, CJAdSdk.INSTANCE,
                    channelProvider, AdLogger.INSTANCE, new AdSdkModule.AppInfo(context, umengKey));
        }
        return adSdkModule;
    }

    /** Crash logs are kept one file a crash in the app's files/crash folder. */
    private File crashDir() {
        Context context = (Context) getKoin().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        return new File(context.getFilesDir(), "crash");
    }

    /**
     * Hands the crash logs of earlier runs on to the log and removes them. The crash-log upload
     * host is not known, so the log is where they go.
     */
    public final void uploadCrashLogs() {
        // listFiles returns null when the folder does not exist yet, for example before the first
        // crash, so there is nothing to do.
        File[] files = crashDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                Timber.tag("CrashHandler").e("crash log %s:\n%s", file.getName(), new String(Files.readAllBytes(file.toPath())));
                // The file is deleted only after it has been read and logged; a file that throws
                // IOException on reading stays for the next call.
                file.delete();
            } catch (IOException e) {
                Timber.tag("CrashHandler").w(e, "cannot read crash log %s", file.getName());
            }
        }
    }

    @Override
    public Koin getKoin() {
        return Preconditions.koinContext();
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread t, Throwable e) {
        Preconditions.checkNotNull(t, "t");
        Preconditions.checkNotNull(e, "e");
        // The crash goes to logcat first, so it is still recorded if writing the file fails.
        Log.e("CrashHandler", "uncaught exception in thread " + t.getName(), e);
        File dir = crashDir();
        // mkdirs creates the crash folder on the first crash and has no effect if it already
        // exists.
        dir.mkdirs();
        // The name carries the current time in milliseconds, so each crash normally gets its own
        // file; try-with-resources closes the writer even if printing the trace fails.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
            writer.println("thread: " + t.getName());
            e.printStackTrace(writer);
        } catch (IOException io) {
            Log.e("CrashHandler", "cannot write crash log", io);
        }
        // A crash is forwarded only when a default handler existed at the time this object was
        // constructed; otherwise the method returns after writing the log.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }
}
