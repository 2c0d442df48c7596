/*
 * Copies the message text of each log entry under the tag Unity, in logged order, into a new list
 * on every call.
 */
package com.rennoza.unity;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What MainActivity sent to Unity, as the Unity stand-in logs it: "<object>.<method>: <message>". */
final class UnityLog {

    static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
