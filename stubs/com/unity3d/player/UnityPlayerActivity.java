// Stand-in for the Unity engine's activity: the engine is not rebuilt, so this is a plain Activity
// that MainActivity extends.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, unlike Unity's activity, which creates and shows the player view.
 */
public class UnityPlayerActivity extends Activity {
}
