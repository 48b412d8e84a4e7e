/*
 * Holds the teenage-mode state shared by the teenage pages: whether the mode is open, the
 * password, and a list that those pages add themselves to and remove themselves from. saveState
 * writes modeOpen and password to VipPreferences under two fixed keys. Nothing in this class reads
 * those keys back or walks the listener list. The lifecycle callbacks only check that their
 * argument is not null.
 */
package com.jalmelin.monitor.teenage;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;


import org.koin.core.Koin;

import app.network.DependencyProvider;

import app.netcheck.VipPreferences;

import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;

import app.util.Preconditions;
import kotlin.LazyKt;

/* 青少年模式管理类 */
public final class TeenageModeManager
        implements DefaultLifecycleObserver, KoinComponent {

    /* 当前是否开启青少年模式 */
    public boolean modeOpen;

    //----------------------------------------------------------------------------------------
    public final ArrayList listeners;

    /**
     * Set to true in the constructor and never changed here, because it is final.
     */
    public final boolean onePayPortal;

    /* password */
    public String password;

    public TeenageModeManager() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this,17));
        listeners = new ArrayList();
        this.onePayPortal = true;
        // Starts as an empty string rather than null, so saveState always has a non-null value to
        // write.
        this.password = "";
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Preconditions.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Preconditions.checkNotNullParameter(owner, "owner");
    }

    public final void saveState() {
        // The value comes first and the key second. The two keys must match wherever the stored
        // state is read back.
        VipPreferences.putVipValue(this.modeOpen, "KEY_MODE_IS_OPEN");
        VipPreferences.putVipValue(this.password, "KEY_PASSWORD");
    }

    @Override
    public final Koin getKoin() {
        // Resolves dependencies from the Koin context that Preconditions returns, not from a
        // container owned by this class.
        return Preconditions.koinContext();
    }

}
