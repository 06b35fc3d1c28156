/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {

    private final Properties params;

    public SDKParams(Properties params) {
        this.params = params;
    }

    /** The value, or null when absent. */
    public String getString(String key) {
        return params.getProperty(key);
    }

    /** Throws NumberFormatException when the value is absent or not a number. */
    public int getInt(String key) {
        return Integer.parseInt(params.getProperty(key));
    }
}
