package org.dmfs.oauth2.client;

/**
 * Common interface of all grant objects.
 */
public interface OAuth2Grant
{
}
