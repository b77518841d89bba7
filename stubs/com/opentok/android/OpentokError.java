// Stand-in for com.opentok.android.OpentokError of the OpenTok Android SDK 2.x (not served here).
package com.opentok.android;

public class OpentokError {

    public enum Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }

    public enum ErrorCode {
        UnknownError(-1), AuthorizationFailure(1004), InvalidSessionId(1005), ConnectionFailed(1006),
        SessionDisconnected(1010), NotConnected(1010 + 1), PublisherUnableToPublish(1500),
        SubscriberUnableToSubscribe(1600), CameraFailed(1650);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }
    }

    private final Domain errorDomain;
    private final ErrorCode errorCode;
    private final String message;

    public OpentokError(Domain errorDomain, ErrorCode errorCode, String message) {
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.message = message;
    }

    public Domain getErrorDomain() {
        return errorDomain;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return errorDomain + " " + errorCode + ": " + message;
    }
}
