package com.facebook.binaryresource;

/**
 * Stand-in for Fresco's BinaryResource: a cached entry (the app reads only file-based ones).
 */
public interface BinaryResource {
}
