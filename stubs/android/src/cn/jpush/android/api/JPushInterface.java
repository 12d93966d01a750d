/*
 * Stand-in for the JPush Android SDK's JPushInterface (the SDK is served by no registry this build
 * can reach). JPush is a push service: it is not rebuilt. This stand-in gives the app a registration
 * id of its own, kept in the app's preferences, and announces it with the SDK's REGISTRATION
 * broadcast, so that the code that binds the id to the user runs; no message is ever pushed. As the
 * service does on a first start, the id comes later than init: there is none until init's
 * registration (posted to the main thread) has made it and sent the broadcast; it is kept from then on.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFERENCES = "jpush_stand_in";
    private static final String KEY = "registration_id";

    public static void setDebugMode(boolean debug) {
    }

    /** Registers: makes (once) and announces this installation's registration id, after init returns. */
    public static void init(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            if (!preferences.contains(KEY)) {
                preferences.edit().putString(KEY, UUID.randomUUID().toString().replace("-", "").substring(0, 18)).apply();
            }
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(context.getPackageName());
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", getRegistrationID(context));
            context.sendBroadcast(intent);
        });
    }

    /** The id made by init's registration, or "" before it has run. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
