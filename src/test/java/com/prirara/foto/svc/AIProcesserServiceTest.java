/*
 * Checks the job service: it must be declared with the BIND_JOB_SERVICE permission, report each
 * job finished as it starts, and ask for no retry when stopped. tearDown calls TestState.reset
 * after every test.
 */
package com.prirara.foto.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.melvozo.magic.imager.TestState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AIProcesserServiceTest {

    @After
    public void tearDown() throws Exception {
        TestState.reset();
    }

    @Test
    public void finishesEachJobAsItStartsAndAsksForNoRetryWhenStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("android.permission.BIND_JOB_SERVICE", app.getPackageManager()
                .getServiceInfo(new ComponentName(app, AIProcesserService.class), 0).permission);
        // Builds parameters for job id 12 with empty extras; the remaining arguments are left null
        // or false.
        JobParameters job = new JobParameters(null, null, 12, new PersistableBundle(), Bundle.EMPTY,
                null, 0, false, false, false, null, null, null);

        ServiceController<AIProcesserService> controller =
                Robolectric.buildService(AIProcesserService.class).create();
        // In JobService, false from onStartJob means the work is already done. False from
        // onStopJob means the job should not be rescheduled.
        assertFalse(controller.get().onStartJob(job));
        assertFalse(controller.get().onStopJob(job));
        controller.destroy();
    }
}
