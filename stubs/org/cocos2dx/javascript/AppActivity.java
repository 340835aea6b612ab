package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * Stand-in for the Cocos game's activity: a plain Activity, with no engine behind it.
 */
public class AppActivity extends Activity {
}
