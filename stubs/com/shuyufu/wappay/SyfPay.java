// Stand-in for the wap pay SDK: billing is not rebuilt. Every order answers unpaid, unless a test's
// own call to answerNext has set the next answer.
package com.shuyufu.wappay;

import android.app.Activity;

import com.shuyufu.wappay.interfaces.ISyfPayListener;

public class SyfPay {

    public enum Answer { UNPAID, PAID, CANCELLED }

    private static final SyfPay instance = new SyfPay();
    private static Answer next = Answer.UNPAID;

    public static SyfPay getIntance(Activity activity) {
        return instance;
    }

    /** For tests only: the answer to the next order, after which orders answer unpaid again. */
    public static void answerNext(Answer answer) {
        next = answer;
    }

    public void toWapPay(String url, int type, ISyfPayListener listener) {
        Answer answer = next;
        next = Answer.UNPAID;
        if (answer == Answer.PAID) {
            listener.onPaySuccess();
        } else if (answer == Answer.CANCELLED) {
            listener.onPayCancel();
        } else {
            listener.onPayError(1, "The order was not paid");
        }
    }
}
