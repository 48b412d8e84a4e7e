/*
 * Inflates the help screen's layout through the generated ActivityHelpBinding and checks that it
 * returns the Impl subclass with every named view bound. The context wraps the plain Application
 * in AppTheme, so the layout inflates under the app's theme.
 */
package com.jalmelin.monitor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.whzm.monitor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void helpLayoutInflatesThroughTheMapperIntoItsBinding() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

        ActivityHelpBinding binding = ActivityHelpBinding.inflate(LayoutInflater.from(context), null, false);

        assertTrue(binding instanceof ActivityHelpBindingImpl);
        assertNotNull(binding.getRoot());
        assertNotNull(binding.mustBackAny);
        assertNotNull(binding.mustTitleTv);
        assertNotNull(binding.mustContentTv);
        assertNotNull(binding.mustContent1Iv);
        assertNotNull(binding.mustContent2Iv);
        // The next button's text comes from the layout, so it must equal the must_next_tv string
        // resource.
        assertEquals(context.getString(R.string.must_next_tv), binding.mustNextTv.getText().toString());
    }
}
