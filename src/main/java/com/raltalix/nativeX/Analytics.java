package com.raltalix.nativeX;

/**
 * Class provides static methods for user to interact with Analytics SDK.
 */
public final class Analytics {

    /**
     * Logs a content view event and sends a content hit to both trackers.
     *
     * @param contentName Content name.
     * @param contentType Content type.
     * @param contentId   Content id from backend.
     */
    public static void trackEventWithDetails(String contentName, String contentType, String contentId) {
        // The event sink is optional, and the event is skipped when it is null. The tracker hits
        // below are always sent.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        ContentViewEvent event = new ContentViewEvent();
        event.predefinedAttributes.put("contentName", truncateParam(contentName));
        event.predefinedAttributes.put("contentType", truncateParam(contentType));
        event.predefinedAttributes.put("contentId", truncateParam(contentId));
        if (tracker.eventSink != null) {
            tracker.eventSink.logContentView(event);
        }

        // Send the same hit to both trackers.
        AnalyticsManager.getInstance().getGlobalTracker().send(new ContentHitBuilder()
                .set("title", truncateParam(contentName))
                .set("postId", truncateParam(contentId))
                .set("category", truncateParam(contentType))
                .build());

        AnalyticsManager.getInstance().getAppTracker().send(new ContentHitBuilder()
                .set("title", truncateParam(contentName))
                .set("postId", truncateParam(contentId))
                .set("category", truncateParam(contentType))
                .build());
    }

    /**
     * Logs a content view event with a boolean value as the content id.
     *
     * @param contentName  Content name.
     * @param contentType  Content type.
     * @param screenNumber Value sent as the content id.
     * @see #trackEventWithDetails(String, String, String)
     */
    public static void trackEvent(String contentName, String contentType, boolean screenNumber) {
        // The boolean is sent as the string "true" or "false" in the content id slot.
        trackEventWithDetails(contentName, contentType, Boolean.toString(screenNumber));
    }

    /**
     * Truncates strings of 100 or more characters to their first 99 characters.
     */
    public static String truncateParam(final String param) {
        // Treat null as an empty string.
        String param_ = (param == null) ? "" : param;
        // A value of exactly 100 characters becomes 99, while 99 characters pass unchanged.
        if (param_.length() >= 100) {
            param_ = param_.substring(0, 99);
        }
        return param_;
    }

    /**
     * Sends a search event, including the search details.
     *
     * @param query Search queryParam.
     */
    public static void trackSearch(String query, boolean success, String message) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        SearchSpec spec = new SearchSpec();
        spec.predefinedAttributes.put("query", truncateParam(query));
        SearchSpec event = spec
                .addAttribute("SUCCESS", Boolean.toString(success))
                .addAttribute("MESSAGE", truncateParam(message));
        // This check runs before any logging, so nothing is sent if the chain yields null.
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        if (tracker.eventSink != null) {
            tracker.eventSink.logSearch(event);
        }

        // Send the same hit to both trackers.
        AnalyticsManager.getInstance().getGlobalTracker().send(new EventHitBuilder()
                .setAction("Search")
                .set("query", truncateParam(query))
                .set("SUCCESS", Boolean.toString(success))
                .set("MESSAGE", truncateParam(message))
                .build());

        AnalyticsManager.getInstance().getAppTracker().send(new EventHitBuilder()
                .setAction("Search")
                .set("query", truncateParam(query))
                .set("SUCCESS", Boolean.toString(success))
                .set("MESSAGE", truncateParam(message))
                .build());
    }

    /**
     * Report an event in caught errors.
     */
    public static void trackError(String message, String details) {
        // The named event's attributes are truncated. The crash report and the tracker hits below
        // use the message and details as given, and the message itself is the crash key.
        AnalyticsTracker.getInstance().logCustom(new CustomEvent(truncateParam("ERROR"))
                .addAttribute("MESSAGE", truncateParam(message))
                .addAttribute("DETAILS", truncateParam(details)));

        // Report exception.
        CrashReporter.logException(new Exception(message));

        // Report key value pairs.
        CrashReporter.setString(message, details);

        // Send the same hit to both trackers.
        AnalyticsManager.getInstance().getGlobalTracker().send(new ErrorHitBuilder()
                .setDescription(message)
                .set("details", details)
                .setFatal(false)
                .build());

        AnalyticsManager.getInstance().getAppTracker().send(new ErrorHitBuilder()
                .setDescription(message)
                .set("details", details)
                .setFatal(false)
                .build());
    }

    /**
     * Track our event success rate.
     *
     * @param label   The piece of content we want to track
     * @param success Did we succeed
     */
    public static void trackSuccess(String label, boolean success) {
        // Sent as a custom event whose action is "SUCCESS" and whose details are "true" or
        // "false".
        trackCustomDetails("SUCCESS", label, Boolean.toString(success));
    }

    /**
     * Method to track a custom event.
     *
     * @param action   The action string to associate with the event
     * @param label    The lable string to associate with the event
     * @param logError Boolean value sent as the event details.
     */
    public static void trackCustom(String action, String label, boolean logError) {
        // The boolean is sent as the details string.
        trackCustomDetails(action, label, Boolean.toString(logError));
    }

    /**
     * Method to track a custom event with string details.
     *
     * @param action  The action string to associate with the event
     * @param label   The lable string to associate with the event
     * @param details Other details which need to tracked. Can be error details.
     */
    public static void trackCustomDetails(String action, String label, String details) {
        // The action is truncated for the named event but is passed unchanged as the trackers'
        // action.
        AnalyticsTracker.getInstance().logCustom(new CustomEvent(truncateParam(action))
                .addAttribute("MESSAGE", truncateParam(label))
                .addAttribute("DETAILS", truncateParam(details)));

        // Send the same hit to both trackers.
        AnalyticsManager.getInstance().getGlobalTracker().send(new EventHitBuilder()
                .setCategory("customEvent")
                .setAction(action)
                .set("MESSAGE", truncateParam(label))
                .set("DETAILS", truncateParam(details))
                .build());

        AnalyticsManager.getInstance().getAppTracker().send(new EventHitBuilder()
                .setCategory("customEvent")
                .setAction(action)
                .set("MESSAGE", truncateParam(label))
                .set("DETAILS", truncateParam(details))
                .build());
    }
}
