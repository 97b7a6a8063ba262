/*
 * Singleton provider that initMap installs on the map fragment; each call builds a new MapOptions
 * with enabled set to true.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.map.MapOptions;

public final class MapOptionsProvider extends Lambda<MapOptions> implements Function0<MapOptions> {

    public static final MapOptionsProvider INSTANCE = new MapOptionsProvider();

    public MapOptionsProvider() {
        super(0);
    }

    @Override
    public final MapOptions invoke() {
        MapOptions options = new MapOptions();
        options.setEnabled(true);
        return options;
    }

}
