/*
 * Stand-in for OkGo's POST request (see OkGo): sends the JSON body with OkHttp, asynchronously, and
 * hands the reply body or the failure to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final String url;
    private String json = "";

    public PostRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Only onSuccess or onError is called here, on the main looper; OkGo's own callbacks also get
     * onStart before the request and onFinish after the reply, which this stub never calls.
     */
    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<String>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) throws IOException {
                String body = reply.body().string();
                deliver(main, callback, reply.isSuccessful() ? new Response<>(body, null)
                        : new Response<String>(body, new IOException("HTTP " + reply.code())));
            }
        });
    }

    private static void deliver(Handler main, final StringCallback callback, final Response<String> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
