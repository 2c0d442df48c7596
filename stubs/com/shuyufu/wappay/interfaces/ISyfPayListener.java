// Stand-in for the wap pay SDK's listener, as MainActivity implements it.
package com.shuyufu.wappay.interfaces;

public interface ISyfPayListener {

    void onPaySuccess();

    void onPayError(int code, String msg);

    void onPayCancel();
}
