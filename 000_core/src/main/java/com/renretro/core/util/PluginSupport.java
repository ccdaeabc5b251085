package com.renretro.core.util;

/**
 * Base of the plug-ins' utility singletons.
 */
public class PluginSupport {

    protected final String pluginId;

    public PluginSupport(String pluginId) {
        this.pluginId = pluginId;
    }
}
