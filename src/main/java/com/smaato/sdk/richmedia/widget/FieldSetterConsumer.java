/*
 * Pairs a target fixed at construction with a variant number, so one Consumer type can serve many
 * callbacks. These include setting fields on VAST builders, collecting parse exceptions into a
 * list, handling an MRAID expand request, pushing state or error notifications to listeners, and
 * reporting an auto-redirect violation. Each accept call casts both the target and the argument to
 * the types its variant needs, so callers must construct it with a matching pair.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.LinearParser;

import java.util.ArrayList;
import java.util.List;

public final class FieldSetterConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;
    /**
     * Its type depends on the variant; in variants 0, 1 and 2 it is the thing being reported (a
     * URL, an exception or a state) and the argument is the receiver.
     */
    public final Object target;

    public FieldSetterConsumer(Object object, int n) {
        this.variant = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            // Any variant below 0 or above 7 lands here and sets the UniversalAdId value from the
            // string argument.
            default: {
                ((UniversalAdId.Builder)this.target).setValue((String)object);
                break;
            }
            case 7: {
                LinearParser.onParseException((ArrayList)this.target, (Exception)object);
                break;
            }
            case 6: {
                ((Icon.Builder)this.target).setYPosition((String)object);
                break;
            }
            case 5: {
                CompanionParser.onParseException((List)this.target, (Exception)object);
                break;
            }
            case 4: {
                ((Ad.Builder)this.target).setSequence((Integer)object);
                break;
            }
            case 3: {
                ((MraidInteractor)this.target).handleExpand((String)object);
                break;
            }
            case 2: {
                MraidInteractor.notifyStateChange((MraidStateMachineFactory.State)this.target, (MraidInteractor.Callback)object);
                break;
            }
            case 1: {
                MraidJsProperties.notifyError((MraidException)this.target, (ErrorListener)object);
                break;
            }
            case 0: {
                ((RichMediaWebView.Callback)object).onAdViolation("AUTO_REDIRECT", (String)this.target);
                break;
            }
        }
    }
}
