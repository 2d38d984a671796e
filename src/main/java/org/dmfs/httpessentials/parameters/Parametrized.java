package org.dmfs.httpessentials.parameters;

/**
 * Interface for headers that use parameters.
 */
public interface Parametrized
{
}
