package com.melvozo.magic.imager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.TestState;
import com.melvozo.magic.imager.volcanic.VolcanicEventBean;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;
import volcanic.VolcanicStandInServer;

/**
 * Native graphics mode gives bitmaps real pixels, so the colour checks through getPixel see what
 * was actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetEditPhotoActivityTest {

    /**
     * Kept so tearDown can stop whichever server the test last served.
     */
    private HttpServer server;
    /**
     * Set by event delivery and cleared by start. Polling waits for it to become non-null.
     */
    private volatile VolcanicEventBean result;

    @Before
    public void listen() {
        // Starting with the property unset is what makes the first failure in the out-of-reach
        // test report that it is not set.
        System.clearProperty("volcanic.service_url");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("volcanic.service_url");
        TestState.reset();
    }

    /**
     * MAIN mode delivers through the main looper, which is why waitFor idles that looper between
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(VolcanicEventBean bean) {
        result = bean;
    }

    private void serve(HttpServer server) {
        this.server = server;
        // Points the activity at the server's actual port, taken from its bound address, so a
        // server bound to port 0 works.
        System.setProperty("volcanic.service_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static File greenPhoto() throws Exception {
        // A solid 60 x 40 green image, so any pixel, including the centre one read by shown, is
        // exactly green. PNG keeps the colour without loss.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static NetEditPhotoActivity open(File photo, int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetEditPhotoActivity.class)
                .putExtra("edit_image_path", photo.getPath()).putExtra("netEditPhotoType", type);
        return Robolectric.buildActivity(NetEditPhotoActivity.class, intent).setup().get();
    }

    /**
     * Checks every 10 ms and idles the main looper between checks so image loads and bus events
     * can run. It fails once 10 seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The centre pixel of what the photo view shows, 0 while it shows nothing. */
    private static int shown(NetEditPhotoActivity activity) {
        PhotoView view = activity.findViewById(R.id.netPhotoEditPhotoView);
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For the 60 x 40 photo this reads pixel (30, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private VolcanicEventBean start(NetEditPhotoActivity activity) throws InterruptedException {
        // Cleared first so a result left from an earlier start cannot satisfy the wait.
        result = null;
        activity.findViewById(R.id.startButton).performClick();
        waitFor(() -> result != null);
        return result;
    }

    private static void assertFailureShown(VolcanicEventBean bean, String message) {
        assertFalse(bean.isRequestSuccess());
        assertTrue(bean.getErrorMessage(), bean.getErrorMessage().contains(message));
        // The toast must be net_edit_fail formatted with the bean's full error message, not just
        // the fragment checked above.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_edit_fail, bean.getErrorMessage()),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsThePhotoAndTheEffectsOfItsType() throws Exception {
        // Type 1 shows only the retro effect panel and the start button.
        NetEditPhotoActivity activity = open(greenPhoto(), 1);
        waitFor(() -> shown(activity) == Color.GREEN);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.netEditRetro).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.endSaveImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.netEditMagaView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emojActionView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startButton).getVisibility());
        View colorize = activity.findViewById(R.id.netEditRetroImageOne);
        View restore = activity.findViewById(R.id.netEditRetroImageTwo);
        // The first retro effect starts selected, and clicking the second moves the single
        // selection to it.
        assertTrue(colorize.isSelected());
        restore.performClick();
        assertTrue(restore.isSelected());
        assertFalse(colorize.isSelected());
    }

    @Test
    public void startSendsThePhotoWithTheChosenEffectAndShowsTheAnswer() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        serve(VolcanicStandInServer.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
        // Type 4 shows the emoji effect panel instead. The second emoji effect is chosen before
        // starting.
        NetEditPhotoActivity activity = open(greenPhoto(), 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emojActionView).getVisibility());
        waitFor(() -> shown(activity) == Color.GREEN);
        activity.findViewById(R.id.EmojMagicNetViewTwo).performClick();

        VolcanicEventBean bean = start(activity);
        assertTrue(bean.getErrorMessage(), bean.isRequestSuccess());
        assertEquals(4, bean.getRequestType());
        // The saved answer goes to a folder named by the request type, here 4, and gets a numeric
        // prefix.
        assertTrue(bean.getImagePath(), bean.getImagePath().matches(".*/MagicImager/VolcanicDir/4/\\d+VolcanicImage\\.jpeg"));
        // The stand-in's sketch is grey: green (0, 255, 0) comes back near (149, 149, 149).
        waitFor(() -> {
            int pixel = shown(activity);
            // A tolerance of 6 per channel absorbs JPEG rounding around 149.
            return Math.abs(Color.red(pixel) - 149) <= 6 && Math.abs(Color.green(pixel) - 149) <= 6
                    && Math.abs(Color.blue(pixel) - 149) <= 6;
        });
    }

    @Test
    public void aServiceOutOfReachIsReportedAndThePhotoStays() throws Exception {
        // No serve call, so the property is still unset and the first start must fail without any
        // network use.
        NetEditPhotoActivity activity = open(greenPhoto(), 2);
        waitFor(() -> shown(activity) == Color.GREEN);

        assertFailureShown(start(activity), "volcanic.service_url is not set");

        int port;
        // Binds a loopback socket to get a free port and then closes it, so nothing listens there
        // and the connection is refused. The error must name the host.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty("volcanic.service_url", "http://127.0.0.1:" + port + "/");
        assertFailureShown(start(activity), "127.0.0.1");
        // Pending UI work is drained so that a late replacement would show; the photo must still
        // be green.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, shown(activity));
    }

    @Test
    public void anErrorAnswerIsReportedAndThePhotoStays() throws Exception {
        // Backlog 0 takes the system default. Every request gets a 503 whose JSON errorMessage
        // must reach the bean and the toast.
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            byte[] answer = "{\"errorMessage\":\"the service is busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(503, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        busy.start();
        serve(busy);
        NetEditPhotoActivity activity = open(greenPhoto(), 1);
        waitFor(() -> shown(activity) == Color.GREEN);
        assertFailureShown(start(activity), "the service is busy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, shown(activity));
        // Stopped here, since tearDown only stops the server served last.
        busy.stop(0);

        // A photo that is no picture makes a request the stand-in refuses.
        serve(VolcanicStandInServer.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
        // The file holds plain text, so no photo is awaited before starting.
        NetEditPhotoActivity broken = open(file("broken.jpg", "not a picture".getBytes(StandardCharsets.UTF_8)), 1);
        assertFailureShown(start(broken), "the image is not a picture");
    }
}
