package org.dmfs.rfc3986.utils;

/**
 * Interface of all relative and absolute URIs.
 */
public interface Parsed
{
}
