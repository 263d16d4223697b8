/*
 * Checks the configuration MetaInit builds from the device. Under a German, 411 dp wide, xxhdpi
 * device it records the app label, locale, width and density, and a second init keeps the first
 * object.
 */
package com.prirara.foto.com.magic.foto.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;

import config.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MetaInitTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    @Test
    @Config(qualifiers = "de-rDE-w411dp-h891dp-xxhdpi")
    public void initReadsTheDeviceConfigurationOnTheFirstCallOnly() {
        Application app = RuntimeEnvironment.getApplication();
        MetaInit.init(app);
        Configuration configuration = MetaInit.configuration;
        assertEquals(app.getString(R.string.app_name), configuration.label);
        assertEquals("de_DE", configuration.locale.toString());
        assertEquals(411, configuration.screenWidthDp);
        assertEquals(480, configuration.densityDpi);
        assertEquals(480, configuration.density);
        // A second init with the same application must leave the very same Configuration object in
        // place.
        MetaInit.init(app);
        assertSame(configuration, MetaInit.configuration);
    }
}
