package tasks;

import android.util.Log;

import java.io.ByteArrayInputStream;

import app.activity.listeners.PlayerCallback;
import call.HttpCall;
import http.HttpBody;
import http.HttpResponse;
import solrovex.player.activity.DownloadService;

/**
 * The download service's worker (kind 15): fetches the first queued download and hands the reply
 * to the download callback, which saves it and starts the next one.
 */
public final class ServiceTask implements Runnable {
    public final int kind;
    public final DownloadService owner;

    public ServiceTask(int kind, DownloadService owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        HttpCall call = new HttpCall((String) DownloadService.downloadUrls.get(0));
        owner.currentCall = call;
        try {
            HttpResponse response = call.execute();
            // An error reply is no film: handed on empty, it saves nothing and the queue moves on.
            new PlayerCallback(kind, this).onDownloadResponse(call, response.code < 300 ? response : new HttpResponse(response.code, new HttpBody(new ByteArrayInputStream(new byte[0]), 0)));
        } catch (Exception e) {
            Log.d("show_data", e.toString());
            owner.handler.obtainMessage(2, "0").sendToTarget();
        }
    }
}
