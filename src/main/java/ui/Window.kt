package ui

import android.app.Activity
import android.view.Window

import app.ui.WindowInsetsHelper

/** The window of a full-screen consent page (WindowInsetsHelper), in the form the browser calls. */
fun setupWindow(activity: Activity, window: Window?) = WindowInsetsHelper.apply(activity, window)
