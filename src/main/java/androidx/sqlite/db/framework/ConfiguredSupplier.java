/*
 * Supplies one of two values on demand, chosen by the kind fixed at construction: kind 0 returns
 * the result of FrameworkSQLiteDatabase.d(), and any other kind returns the PromoComponent held in
 * PromoRegistry.instance.
 */
package androidx.sqlite.db.framework;

import com.lorrafen.lanvitec.unity.LanviTecPlugin;

import functions.NoArgFunction;

import promo.PromoComponent;
import promo.PromoRegistry;

public final class ConfiguredSupplier implements NoArgFunction {
    public final int kind;

    private PromoComponent promoComponent() {
        // Touching the plugin object makes sure it is initialized.
        LanviTecPlugin lanviTecPlugin = LanviTecPlugin.INSTANCE;
        return (PromoComponent) PromoRegistry.instance.get();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FrameworkSQLiteDatabase.d();
            // Any kind other than 0, negative values included, falls through to the registry
            // lookup.
            default:
                return promoComponent();
        }
    }

    public ConfiguredSupplier(int i) {
        this.kind = i;
    }
}
