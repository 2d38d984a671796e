package com.meltarix.portal.android.lib.commands;

/**
 * A unit of work with a result. Run it directly or through {@link RxCommandExecutor}.
 *
 * @param <T> the result type
 */
public interface Command<T> {
    T doCommand() throws CommandException;
}
