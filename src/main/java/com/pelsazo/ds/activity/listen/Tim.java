package com.pelsazo.ds.activity.listen;

/**
 * TIM, QQ's office twin: the same chat by QQ number, opened in TIM.
 */
public class Tim extends QQmgs {
    public static Tim tim;

    Tim() {
        super(ChatService.TIM);
    }

    public static Tim instance() {
        if (tim == null) {
            tim = new Tim();
        }
        return tim;
    }
}
