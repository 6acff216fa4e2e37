/*
 * Function0 that produces a factory on demand. Kind 0 builds a MonitorFactory around a
 * TaskFunction of kind 0 bound to the AppStartup source. Any other kind asks an AdPrefsFragment's
 * dependencies function for its ViewModelProvider.Factory.
 */
package ads.analytics.stability;

import app.consent.adprefs.AdPrefsFragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import monitoring.MonitorFactory;

public final class ViewModelFactoryProvider implements Function0<Object> {
    public final int kind;
    public final Object source;

    public ViewModelFactoryProvider(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MonitorFactory(new TaskFunction((AppStartup) this.source, 0));
            default:
                AdPrefsFragment adPrefsFragment = (AdPrefsFragment) this.source;
                // The fragment passes itself to its own dependencies function. The cast throws if
                // that function returns something other than a ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) adPrefsFragment.dependencies.invoke(adPrefsFragment);
        }
    }
}
