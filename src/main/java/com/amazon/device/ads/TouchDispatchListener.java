/*
 * Routes a view's touch events to one of two static handlers picked by case number. The chosen
 * handler's boolean is returned as the onTouch result, which tells Android whether the event was
 * consumed.
 */
package com.amazon.device.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class TouchDispatchListener implements View.OnTouchListener {
  public final int caseId;
  public final Object target;

  public TouchDispatchListener(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean dispatch;
    switch (caseId) {
      case 0:
        dispatch = DTBAdMRAIDController.d((DTBAdMRAIDController) target, v, event);
        break;
      // Any case other than 0 lands here and expects the target to be a GestureDetector.
      default:dispatch = RichMediaWebView.a((GestureDetector) target, v, event);
        break;
    }
    return dispatch;
  }
}
