/*
 * Provides two deferred actions chosen by kind: fetching the shared ConfigProvider from Services,
 * or telling the game side that consent was granted.
 */
package app.consent;

import android.os.Handler;

import app.config2.ConfigProvider;
import app.config2.Services;

import com.lorrafen.unity.GameMessage;
import com.lorrafen.consent2.unity.ConsentPlugin;
import com.lorrafen.unity.MessageBridge;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.Unit;

public final class ConsentSupplier implements Function0<Object> {
    public final int kind;

    public ConsentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This throws ClassCastException if the lazy provider yields anything other than a
                // ConfigProvider.
                return (ConfigProvider) Services.lazyProvider.get();
            default:
                ConsentPlugin consentPlugin = ConsentPlugin.INSTANCE;
                HashMap hashMap = new HashMap();
                hashMap.put("consent", Boolean.TRUE);
                // The map serialises to {"consent":true}, which is sent as the payload of an
                // EConsent message of type 2.
                String payload = new JSONObject(hashMap).toString();
                GameMessage messageTask = new GameMessage(2, "EConsent", payload);
                Handler handler = MessageBridge.handler;
                // If no handler is set yet, the message is dropped rather than queued, and the
                // call still returns Unit.
                if (handler != null) {
                    handler.post(messageTask);
                }
                return Unit.INSTANCE;
        }
    }
}
