package com.meltarix.portal.android.lib.commands;

/**
 * A unit of work without a result. Run it directly or through {@link RxCommandExecutor}.
 */
public interface CompletableCommand {
    void doCommand();
}
