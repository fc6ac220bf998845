/*
 * Declares nothing itself; all its behaviour comes from the Activity base class.
 */
package com.example.loveamall.activity;

import android.app.Activity;

public class MyDemonstrationFarmsActivity extends Activity {
}
