/*
 * Runs one GET on a new thread for each execute call. get opens the connection and returns the
 * body, and Gson parses it into resultClass. The outcome is posted to the main thread, where the
 * callback receives it with the stored tag. Any failure, from a non-200 status or a timeout to
 * unparseable JSON, becomes a plain BaseResponse with code "-1", so each execute reaches the
 * callback once.
 */
package app.common.lib.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An asynchronous GET whose JSON reply is parsed into the result class and handed to the callback
 * on the main thread, together with the tag given here.
 */
public class HttpRequest {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final ResponseCallback callback;
    private final Class<? extends BaseResponse> resultClass;
    private final Object tag;

    public HttpRequest(String url, ResponseCallback callback, Class<? extends BaseResponse> resultClass, Object tag) {
        this.url = url;
        this.callback = callback;
        this.resultClass = resultClass;
        this.tag = tag;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseResponse response;
                try {
                    response = new Gson().fromJson(get(), resultClass);
                    // Gson returns null for an empty body, which would otherwise reach the
                    // callback as null.
                    if (response == null) {
                        response = failed("empty response");
                    }
                } catch (Exception e) {
                    // The failure object is a plain BaseResponse, not resultClass, so a callback
                    // that casts to the subclass must check isSucceed first.
                    response = failed(String.valueOf(e.getMessage()));
                }
                // A final copy is needed so the inner Runnable can capture it.
                final BaseResponse result = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result, tag);
                    }
                });
            }
        }).start();
    }

    private String get() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after 10 s, and the resulting exception becomes a
        // "-1" response.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            // Only 200 passes; a 404 becomes a failure with the message "HTTP 404".
            if (status != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoding only after all bytes are collected keeps intact a multibyte UTF-8 character
            // that is split across two 4096-byte reads.
            return out.toString("UTF-8");
        } finally {
            // Disconnect runs on success and on every failure path.
            connection.disconnect();
        }
    }

    private static BaseResponse failed(String message) {
        BaseResponse response = new BaseResponse();
        response.code = "-1";
        response.msg = message;
        return response;
    }
}
