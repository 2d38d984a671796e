package com.meltarix.portal.android.lib.commands;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Runs commands and plain work on the RxJava IO scheduler. Results and errors are delivered on the
 * Android main thread; errors without a handler are logged.
 */
public class RxCommandExecutor {

    /**
     * Runs the command in the background; a failure is logged.
     */
    public Disposable execute(CompletableCommand command) {
        return execute(command, () -> { });
    }

    /**
     * Runs the command in the background, then runs onComplete on the main thread. A failure is
     * logged and onComplete is not run.
     */
    public Disposable execute(CompletableCommand command, Runnable onComplete) {
        return Completable.fromAction(command::doCommand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete::run, new LogErrorAction(command));
    }

    /**
     * Runs the command in the background and hands its result or its failure to the consumers on
     * the main thread.
     */
    public <T> Disposable execute(Command<T> command, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        return Single.fromCallable(command::doCommand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * An observable that runs the callable on the IO scheduler when subscribed and emits its result.
     */
    public <T> Observable<T> asyncObservable(Callable<T> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Error consumer that logs the failure together with its source.
     */
    public static class LogErrorAction implements Consumer<Throwable> {
        private final String source;

        public LogErrorAction(Object source) {
            this.source = source.getClass().getName();
        }

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "Error in %s", source);
        }
    }
}
