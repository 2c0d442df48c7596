/*
 * Reads two system properties: link, if set, launches with an ACTION_VIEW intent instead of the
 * launcher one, and call gives the method name and its arguments split on '|', all passed as
 * Strings.
 */
package com.rennoza.unity;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start: launches MainActivity under Robolectric as Android does, with the log on the console,
 * then plays Unity's part and calls one public method of it by name, as AndroidJavaObject.Call does.
 * mvn -q test -Dtest=UnityHost -Dcall='isOauth|wx' [-Dlink=rennoza://...]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String link = System.getProperty("link");
        Intent launch = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // call must be set, or split throws NullPointerException; split drops trailing empty
        // strings, so 'm|a|' passes one argument.
        String[] call = System.getProperty("call").split("\\|");
        String[] args = Arrays.copyOfRange(call, 1, call.length);
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        // Only public methods whose parameters are all String can be reached; any other call
        // throws NoSuchMethodException, and a void method prints returned null.
        Method method = MainActivity.class.getMethod(call[0], types);
        System.out.println(call[0] + " returned " + method.invoke(activity, (Object[]) args));
    }
}
