package com.ironsource.mediationsdk.metadata;

/**
 * Stand-in for LevelPlay's (IronSource's) helpers for the metadata that the game sets and LevelPlay
 * hands to each adapter (not served here): keys match without case, booleans are "true"/"false".
 */
public final class MetaDataUtils {

    private MetaDataUtils() {
    }

    /** A CCPA "do not sell" key with a boolean value. */
    public static boolean isValidCCPAMetaData(String key, String value) {
        return key.equalsIgnoreCase("do_not_sell") && !formatValueForType(value, MetaData.MetaDataValueTypes.META_DATA_VALUE_BOOLEAN).isEmpty();
    }

    public static boolean getMetaDataBooleanValue(String value) {
        return value.equalsIgnoreCase("true");
    }

    /** The value in its type's form, or "" when it is not of the type. */
    public static String formatValueForType(String value, MetaData.MetaDataValueTypes type) {
        String lower = value.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.equals("true") || lower.equals("false") ? lower : "";
    }

    public static boolean isValidMetaData(String key, String name, String value) {
        return key.equalsIgnoreCase(name) && !value.isEmpty();
    }
}
