/*
 * Checks that both processing services are declared in the manifest and that each can be created,
 * started, bound and destroyed. onBind must return null for each. MetaInit.init runs before either
 * service starts.
 */
package com.prirara.foto.com.github.service.processing1;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.melvozo.magic.imager.TestState;
import com.prirara.foto.com.magic.foto.mm.MetaInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AIProcesserService2Test {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    private static <T extends Service> void startBindAndStop(Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the service is not declared, so this
        // line fails the test for an undeclared class.
        app.getPackageManager().getServiceInfo(new ComponentName(app, type), 0);
        Intent intent = new Intent(app, type);
        ServiceController<T> controller =
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
        assertNull(controller.get().onBind(intent));
        controller.destroy();
    }

    @Test
    public void bothDeclaredServicesStartOfferNoBinderAndStop() throws Exception {
        MetaInit.init(RuntimeEnvironment.getApplication());
        startBindAndStop(AIProcesserService2.class);
        startBindAndStop(AIProcesserService2.AIProcesserService3.class);
    }
}
