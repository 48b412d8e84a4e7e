/*
 * Holds tab-switch ad state for a screen: a boolean per tab position in insertedPositions and the
 * current tab index. Construction also starts a coroutine in viewModelScope that runs
 * ObserveLifecycleState and is cancelled when the view model is cleared.
 */
package com.jalmelin.monitor.ui.viewmodel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineBuilders;
import app.request.ObserveLifecycleState;

/**
 * TAB切换插屏广告ViewModel
 */
public final class TabSwitchInsertAdViewModel extends ViewModel {
    /**
     * Initial capacity 4; positions never set read as false.
     */
    public final SparseBooleanArray insertedPositions = new SparseBooleanArray(4);

    public int currentIndex;

    public TabSwitchInsertAdViewModel() {
        // 在ViewModel作用域中启动协程
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                0,
                new ObserveLifecycleState(this, null),
                3
        );
    }
}
