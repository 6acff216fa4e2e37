package com.ironsource.mediationsdk.metadata;

/** Stand-in for LevelPlay's (IronSource's) metadata value types (not served here). */
public final class MetaData {

    public enum MetaDataValueTypes { META_DATA_VALUE_BOOLEAN }

    private MetaData() {
    }
}
