// Stands in for android.support.v7.app.NotificationCompat of appcompat-v7 (up to 26.x; gone from
// the served 28.0.0): its Builder is the v4 NotificationCompat.Builder, which does all the work.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
