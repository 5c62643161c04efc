// Generated into the app by the data-binding compiler in a real build; written here by hand.
// No layout declares variables and no class has @Bindable members, so only _all exists.
package com.pelsazo.hyquick;

public class BR {
    public static final int _all = 0;
}
