package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

/** Stand-in for LevelPlay's test suite screen (not served here). */
public class TestSuiteActivity extends Activity {
}
