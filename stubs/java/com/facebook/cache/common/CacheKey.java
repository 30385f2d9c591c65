package com.facebook.cache.common;

/**
 * Stand-in for Fresco's CacheKey: the URI string that an image is cached under.
 */
public class CacheKey {

    private final String uriString;

    public CacheKey(String uriString) {
        this.uriString = uriString;
    }

    public String getUriString() {
        return uriString;
    }
}
