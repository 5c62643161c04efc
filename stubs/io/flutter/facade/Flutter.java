// Stand-in for the Flutter embedding (a whole engine, not rebuilt): a plain view that lets the screen open.
package io.flutter.facade;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;

import io.flutter.view.FlutterView;

public final class Flutter {
    private Flutter() { }

    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        FlutterView view = new FlutterView(activity);
        view.pushRoute(initialRoute);
        return view;
    }
}
