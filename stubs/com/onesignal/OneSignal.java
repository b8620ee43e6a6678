package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, whose served 3.16.1 needs a firebase-messaging that no
 * registry here serves. It takes the app's settings and reaches no push service.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
