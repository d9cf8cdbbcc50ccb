package com.obreno.arktoolbox;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes one HTTP request on a worker thread and reports its body, or why it failed, to a
 * RequestListener on the activity's main thread. The tag is handed back unchanged.
 */
public class RequestNetwork {
    private final Activity activity;

    public RequestNetwork(Activity activity) {
        this.activity = activity;
    }

    public interface RequestListener {
        void onResponse(String tag, String response);

        void onErrorResponse(String tag, String message);
    }

    /**
     * method is the HTTP method, such as "GET". A status outside 2xx counts as a failure.
     */
    public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
        new Thread(() -> {
            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(url).openConnection();
                con.setRequestMethod(method);
                con.setConnectTimeout(15000);
                con.setReadTimeout(15000);
                int code = con.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " " + con.getResponseMessage());
                }
                InputStream in = con.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                in.close();
                final String response = new String(bos.toByteArray(), StandardCharsets.UTF_8);
                activity.runOnUiThread(() -> listener.onResponse(tag, response));
            } catch (IOException | RuntimeException e) {
                final String message = String.valueOf(e.getMessage());
                activity.runOnUiThread(() -> listener.onErrorResponse(tag, message));
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }).start();
    }
}
