/*
 * Stand-in for the Facebook SDK's GraphRequest (a sign-in service, not rebuilt here). A /me
 * request answers with the JSON object in the file that the system property
 * "facebook.graph.file" names, e.g. {"friends": {"data": [...]}, "invitable_friends": {...}}.
 * With no such property, or a file that can't be read as JSON, it answers with an error response.
 * The answer is posted to the main thread, as the real SDK does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class GraphRequest {
    public static final String FILE_SETTING = "facebook.graph.file";

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /**
     * The access token is never read, so any token, or none, gets the same answer.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    /**
     * The parameters are stored but never read, so a "fields" list does not narrow the answer,
     * unlike the Graph API, which returns only the fields asked for.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final String file = System.getProperty(FILE_SETTING);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = null;
                FacebookRequestError error = null;
                if (file == null) {
                    error = new FacebookRequestError("No Graph data: " + FILE_SETTING + " is not set");
                } else {
                    try {
                        object = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
                    } catch (Exception e) {
                        error = new FacebookRequestError(e.toString());
                    }
                }
                callback.onCompleted(object, new GraphResponse(error));
            }
        });
    }
}
