// Stand-in for com.igaworks.v2.core.AdBrixRm of the IGAWorks AdBrix Remaster SDK (not served here). The real SDK
// queues analytics events and uploads them to IGAWorks' servers; those can't be reached from here, so events are
// queued in memory (bounded, oldest dropped) once the SDK is initialised, and nothing is sent.
package com.igaworks.v2.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdBrixRm {

    public enum AdBrixEventUploadTimeInterval {
        MIN, NORMAL, MAX
    }

    /** Event attributes, as key/value pairs. */
    public static class AttrModel {
        private final Map<String, Object> attrs = new LinkedHashMap<>();

        public AttrModel setAttrs(String key, Object value) {
            if (key != null) attrs.put(key, value);
            return this;
        }

        public Map<String, Object> getAttrs() {
            return Collections.unmodifiableMap(attrs);
        }
    }

    /** One queued event. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attrs;
        public final long time;

        Event(String name, Map<String, Object> attrs) {
            this.name = name;
            this.attrs = attrs;
            this.time = System.currentTimeMillis();
        }
    }

    private static final int MAX_QUEUED = 500;
    private static final List<Event> queue = new ArrayList<>();
    private static volatile AdBrixEventUploadTimeInterval uploadInterval = AdBrixEventUploadTimeInterval.NORMAL;
    private static volatile boolean locationListening = true;

    public static void event(String eventName) {
        event(eventName, null);
    }

    public static void event(String eventName, AttrModel attrModel) {
        if (!com.igaworks.v2.core.application.AbxActivityHelper.isInitialized() || eventName == null || eventName.isEmpty()) return;
        synchronized (queue) {
            if (queue.size() >= MAX_QUEUED) queue.remove(0);
            queue.add(new Event(eventName, attrModel == null ? Collections.emptyMap() : attrModel.getAttrs()));
        }
    }

    /** The events waiting for upload, oldest first. */
    public static List<Event> getQueuedEvents() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }

    /**
     * The interval is only stored; with nothing uploaded here it changes nothing, unlike the SDK,
     * which schedules its uploads by it.
     */
    public static void setEventUploadTimeInterval(AdBrixEventUploadTimeInterval interval) {
        if (interval != null) uploadInterval = interval;
    }

    public static void setEnableLocationListening(boolean enable) {
        locationListening = enable;
    }
}
