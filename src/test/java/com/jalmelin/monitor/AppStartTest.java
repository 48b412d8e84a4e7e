/*
 * Checks that Robolectric starts the app's own App class from the manifest, and that App's
 * onCreate leaves both ActivityStack.instance and DatabaseHolder.database set, so a start that
 * stops partway shows up as a null.
 */
package com.jalmelin.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import activitystack.ActivityStack;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.DatabaseHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appOnCreateRunsWhole() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.jalmelin.monitor.App", app.getClass().getName());
        // Registered at the start of onCreate, the database built at its very end.
        assertNotNull(ActivityStack.instance);
        assertNotNull(DatabaseHolder.database);
    }
}
