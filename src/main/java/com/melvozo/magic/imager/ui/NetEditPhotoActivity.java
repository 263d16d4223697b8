/*
 * Shows the photo at edit_image_path, lets the user choose one effect from the options shown for
 * the type, and sends the photo on the start button. The effect tag and the photo as base64 go as
 * JSON to the URL in the volcanic.service_url system property. The call runs on a plain thread
 * that posts one VolcanicEventBean whether it succeeds or fails. onVolcanicResult then shows the
 * saved result image or a toast on the main thread. effectView is the state shared between the
 * option taps and the send.
 */
package com.melvozo.magic.imager.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melvozo.magic.imager.R;
import com.melvozo.magic.imager.volcanic.HttpClientHolder;
import com.melvozo.magic.imager.volcanic.ImageEncoder;
import com.melvozo.magic.imager.volcanic.VolcanicEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.databinding.NetEditPhotoBinding;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * AI photo effects on the photo at edit_image_path, of the kind netEditPhotoType names (1 old
 * photo, 2 photo repair, 4 manga portrait): the photo goes with the chosen effect to the service at
 * the address in the system property volcanic.service_url, and its answer is shown.
 */
public class NetEditPhotoActivity extends Activity {

    /**
     * Used both as the body's media type and as the Content-Type header value, so the two always
     * agree.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private NetEditPhotoBinding binding;
    private String imagePath;
    /**
     * 0 when the extra is missing. None of the three option groups is then shown, and the default
     * choice falls to the first emoji option.
     */
    private int type;
    /** The chosen option; its tag names the effect. */
    private View effectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = NetEditPhotoBinding.inflate(getLayoutInflater())).getRootView());
        imagePath = getIntent().getStringExtra("edit_image_path");
        type = getIntent().getIntExtra("netEditPhotoType", 0);
        Glide.with(this).load(imagePath).into(binding.netPhotoEditPhotoView);
        // Each group is visible only for its own type; for example, type 2 shows netEditMagaView
        // alone. All seven options get a listener whatever their visibility.
        binding.netEditRetro.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.netEditMagaView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.emojActionView.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        for (View option : new View[]{binding.netEditRetroImageOne, binding.netEditRetroImageTwo,
                binding.netEditMagaView, binding.emojMagicNetViewOne, binding.emojMagicNetViewTwo,
                binding.emojMagicNetViewThree, binding.emojMagicNetViewFour}) {
            option.setOnClickListener(this::chooseEffect);
        }
        // A choice is made before any tap, so sendPhoto always finds an effectView. Type 1 picks
        // the first retro image, type 2 the maga view, and any other type the first emoji option.
        chooseEffect(type == 1 ? binding.netEditRetroImageOne : type == 2 ? binding.netEditMagaView : binding.emojMagicNetViewOne);
        binding.startButton.setOnClickListener(this::sendPhoto);
        binding.titleBar.titleExitImageView.setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single selection: the old option is unselected before the new one is marked, so only
     * effectView is ever selected.
     */
    private void chooseEffect(View option) {
        if (effectView != null) {
            effectView.setSelected(false);
        }
        (effectView = option).setSelected(true);
    }

    /** Sends the photo and the chosen effect on a thread of its own; the outcome is posted on the bus. */
    private void sendPhoto(View view) {
        // The tag is read on the main thread before the thread starts, so a later choice does not
        // change a request already under way.
        String effect = (String) effectView.getTag();
        new Thread(() -> {
            VolcanicEventBean result = new VolcanicEventBean();
            // Set before the try so that a failed result still carries the type.
            result.setRequestType(type);
            try {
                String address = System.getProperty("volcanic.service_url");
                // A missing property becomes an IOException and is reported through the bus like
                // any other failure.
                if (address == null) {
                    throw new IOException("volcanic.service_url is not set");
                }
                HttpUrl url = HttpUrl.get(address);
                ImageEncoder encoder = ImageEncoder.getInstance();
                // The body is built once as bytes because the Content-Md5 header must be the
                // digest of exactly the bytes sent.
                byte[] body = new JSONObject().put("effect", effect)
                        .put("image", encoder.encodeToBase64(BitmapFactory.decodeFile(imagePath)))
                        .toString().getBytes(StandardCharsets.UTF_8);
                Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(JSON, body));
                // Only header names the encoder lists are added, and only these three get a value;
                // other names are skipped. Host includes the port, which HttpUrl fills with the
                // scheme default; for example, an https address without a port gives host:443.
                for (String name : encoder.getHeaderNames()) {
                    switch (name) {
                        case "Content-Type":
                            request.header(name, JSON.toString());
                            break;
                        case "Content-Md5":
                            request.header(name, Base64.encodeToString(MessageDigest.getInstance("MD5").digest(body), Base64.NO_WRAP));
                            break;
                        case "Host":
                            request.header(name, url.host() + ":" + url.port());
                            break;
                    }
                }
                try (Response response = HttpClientHolder.getInstance().getClient().newCall(request.build()).execute()) {
                    // The body is parsed as JSON before the status is checked, so an error
                    // answer's errorMessage can be used. A body that is not JSON throws, and its
                    // message becomes the error.
                    JSONObject answer = new JSONObject(response.body().string());
                    if (!response.isSuccessful()) {
                        throw new IOException(answer.optString("errorMessage"));
                    }
                    // An empty path from decodeAndSave is treated as a failure rather than shown.
                    String path = encoder.decodeAndSave(this, answer.getString("image"), type);
                    if (TextUtils.isEmpty(path)) {
                        throw new IOException("the result was not saved");
                    }
                    result.setImagePath(path);
                    result.setRequestSuccess(true);
                }
            } catch (Exception e) {
                // JSON, network, digest and save failures all land here. The message may be null.
                result.setErrorMessage(e.getMessage());
            }
            // Posted on every path, so each tap yields exactly one result; repeated taps start
            // separate threads that each post one.
            EventBus.getDefault().post(result);
        }).start();
    }

    /** Shows the result in place of the photo, or says why there is none and keeps the photo. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolcanicResult(VolcanicEventBean result) {
        // Every VolcanicEventBean posted while this screen is registered arrives here; requestType
        // is not checked.
        if (result.isRequestSuccess()) {
            Glide.with(this).load(result.getImagePath()).into(binding.netPhotoEditPhotoView);
        } else {
            Toast.makeText(this, getString(R.string.net_edit_fail, result.getErrorMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
