/*
 * Empty Activity; the tests expect Sl to start it.
 */
package com.ixdavik.spkcse;

import android.app.Activity;

public class MainActivity extends Activity {
}
