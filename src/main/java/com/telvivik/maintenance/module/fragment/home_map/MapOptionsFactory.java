/*
 * Supplies the map's startup options: a singleton zero-argument Kotlin function that builds a
 * fresh MapOptions with enabled set to true on each invoke, registered by SearchMapFragment as its
 * map state provider.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import app.map.MapOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapOptionsFactory extends Lambda<MapOptions> implements Function0<MapOptions> {
    public static final MapOptionsFactory INSTANCE = new MapOptionsFactory();

    public MapOptionsFactory() {
        super(0);
    }

    @Override
    public final MapOptions invoke() {
        MapOptions mapOptions = new MapOptions();
        mapOptions.setEnabled(true);
        return mapOptions;
    }
}
