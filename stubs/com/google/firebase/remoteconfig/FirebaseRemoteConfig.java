// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served here). The
// Remote Config backend can't be reached from here. Its part is played by setServerValues (what the project's
// console would publish; a test or the start command sets it): fetchAndActivate activates those values (result
// true when there are any), and every other value comes from the in-app defaults: setDefaultsAsync(int) parses
// the XML resource (<defaultsMap><entry><key/><value/></entry>...) as the real SDK does.
// Values are read as the SDK reads them: missing strings are "", booleans are true for 1/true/t/yes/y/on.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private static final Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * Works even when no FirebaseApp has been initialised. The SDK's getInstance goes through the
     * default FirebaseApp and throws IllegalStateException when there is none.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Map<String, String> parsed = parseDefaults(appContext(), resourceId);
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Stands for the values published on the Remote Config backend. */
    public static void setServerValues(Map<String, String> values) {
        synchronized (serverValues) {
            serverValues.clear();
            serverValues.putAll(values);
        }
    }

    /** Activates what the backend publishes; succeeds with false when it publishes nothing. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (serverValues) {
            synchronized (defaults) {
                active.clear();
                active.putAll(serverValues);
            }
            return Tasks.forResult(!serverValues.isEmpty());
        }
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        // A stored value that does not match the true set gives false here. The SDK gives false
        // only for false-like values and otherwise falls back to the key's default.
        return v == null ? DEFAULT_VALUE_FOR_BOOLEAN : TRUE_REGEX.matcher(v.trim()).matches();
    }

    private String value(String key) {
        synchronized (defaults) {
            return active.containsKey(key) ? active.get(key) : defaults.get(key);
        }
    }

    private static Map<String, String> parseDefaults(Context context, int resourceId) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) map.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    String text = parser.getText();
                    String t = tag.toLowerCase(Locale.ROOT);
                    if (t.equals("key")) key = text;
                    else if (t.equals("value")) value = text;
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        return map;
    }

    /** The application context: FirebaseApp's when it is initialised, else the running application's. */
    private static Context appContext() throws Exception {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app == null) throw new IllegalStateException("No application context");
            return (Context) app;
        }
    }
}
