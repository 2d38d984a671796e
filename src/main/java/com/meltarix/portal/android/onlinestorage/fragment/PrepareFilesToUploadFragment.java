/*
 * Takes a list of content URIs for upload into a parent folder, checks them for name clashes in
 * the background, and hands them to the upload code. start adds this retained fragment, which has
 * no view. onResume reads its arguments once and runs CheckFileNamesConflictsTask, which either
 * goes straight on or shows ConflictDialogFragment; the user's choice comes back through
 * prepareSourcesAndStartUpload. PrepareSourcesTask then, for URIs shared from another app, keeps
 * read access or copies the file to temporary storage before startUpload calls TransferHelper.
 * Dialogs requested while the fragment is not resumed are queued and shown later from
 * onPrepareOptionsMenu, and both tasks use one progress dialog tag.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class PrepareFilesToUploadFragment extends Fragment implements ConflictDialogFragment.FileUploader {

    public static final String TAG = "PrepareFilesToUploadFragment";

    private static final String KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID";
    private static final String KEY_PARENT_KEY = "KEY_PARENT_KEY";
    private static final String KEY_URIS = "KEY_URIS";
    private static final String KEY_SHOULD_CLOSE_ACTIVITY = "KEY_SHOULD_CLOSE_ACTIVITY";
    private static final String KEY_SHARED_FROM_ANOTHER_APP = "KEY_SHARED_FROM_ANOTHER_APP";

    /**
     * Dialogs requested while the fragment was paused or detached, each with the tag it must be
     * shown under. showPendingDialogs drains them in order.
     */
    private final List<Pair<DialogFragment, String>> pendingDialogFragments;

    /**
     * The application context, used for strings, the content resolver and toasts, so the tasks
     * still work when getActivity() returns null.
     */
    private Context appContext;
    /**
     * Filled from the arguments in onResume and read by both tasks, the temporary-file helpers and
     * the upload call.
     */
    private AccountId accountId;
    /**
     * When true, PrepareSourcesTask secures access to each URI and onCancelled gives persisted
     * access back.
     */
    private boolean sharedFromAnotherApp;

    @Inject
    TransferHelper transferHelper;

    @Inject
    FileImportHelper fileImportHelper;

    public PrepareFilesToUploadFragment() {
        pendingDialogFragments = new ArrayList<>();
    }

    /**
     * Replaces any instance already registered under TAG with a new one built from the given
     * values. executePendingTransactions runs the removal at once, so the old fragment is gone
     * before the add commits and the two never share the tag. commitAllowingStateLoss lets both
     * commit even after the activity has saved its state.
     */
    public static void start(FragmentManager fragmentManager,
            AccountId accountId,
            String parentKey,
            List<Uri> uris,
            boolean shouldCloseActivity,
            boolean sharedFromAnotherApp) {

        PrepareFilesToUploadFragment fragment = (PrepareFilesToUploadFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        fragment = newInstance(accountId, parentKey, uris, shouldCloseActivity, sharedFromAnotherApp);
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Packs every value into the argument bundle. uris is copied into an ArrayList because the
     * bundle stores parcelable lists only as that type. Retaining the instance keeps running
     * tasks, queued dialogs and fields across configuration changes.
     */
    private static PrepareFilesToUploadFragment newInstance(AccountId accountId, String parentKey, List<Uri> uris,
            boolean shouldCloseActivity, boolean sharedFromAnotherApp) {
        PrepareFilesToUploadFragment prepareFilesToUploadFragment = new PrepareFilesToUploadFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_ACCOUNT_ID, accountId);
        arguments.putString(KEY_PARENT_KEY, parentKey);
        arguments.putParcelableArrayList(KEY_URIS, new ArrayList<>(uris));
        arguments.putBoolean(KEY_SHOULD_CLOSE_ACTIVITY, shouldCloseActivity);
        arguments.putBoolean(KEY_SHARED_FROM_ANOTHER_APP, sharedFromAnotherApp);
        prepareFilesToUploadFragment.setArguments(arguments);
        prepareFilesToUploadFragment.setRetainInstance(true);
        return prepareFilesToUploadFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        // Queued dialogs are shown from onPrepareOptionsMenu, which only a fragment with a menu gets.
        setHasOptionsMenu(true);

        appContext = requireContext().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCopyingAndUploadProcessBasedOnFragmentArgumentsAndClearThem();
    }

    /**
     * Runs at most once per instance. The arguments are cleared after the conflict check starts,
     * so a later onResume finds no KEY_ACCOUNT_ID and does nothing. accountId and
     * sharedFromAnotherApp are set before the task starts because its callbacks read them.
     */
    private void startCopyingAndUploadProcessBasedOnFragmentArgumentsAndClearThem() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_ACCOUNT_ID)) {

            accountId = arguments.getParcelable(KEY_ACCOUNT_ID);
            String parentKey = arguments.getString(KEY_PARENT_KEY);
            ArrayList<Uri> uris = arguments.getParcelableArrayList(KEY_URIS);
            boolean shouldCloseActivity = arguments.getBoolean(KEY_SHOULD_CLOSE_ACTIVITY);
            sharedFromAnotherApp = arguments.getBoolean(KEY_SHARED_FROM_ANOTHER_APP);

            new CheckFileNamesConflictsTask(uris, shouldCloseActivity, parentKey).execute();
            arguments.clear();
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        showPendingDialogs();
    }

    /**
     * Shows queued dialogs in insertion order and stops as soon as the fragment is no longer
     * resumed or gets detached, so the rest wait for the next menu preparation. Each dialog is
     * removed from the queue only after it was shown.
     */
    private void showPendingDialogs() {
        Iterator<Pair<DialogFragment, String>> iterator = pendingDialogFragments.iterator();
        while (iterator.hasNext() && isResumed() && !isDetached()) {
            showDialogFragment(iterator.next());
            iterator.remove();
        }
    }

    /**
     * Shows the dialog now if the fragment is resumed and attached, and queues it otherwise.
     * DialogFragment.show commits a fragment transaction, which is not allowed once the activity
     * has saved its state.
     */
    private void showDialogWhenPossible(DialogFragment fragment, String tag) {
        Pair<DialogFragment, String> pair = new Pair<>(fragment, tag);

        if (isResumed() && !isDetached()) {
            showDialogFragment(pair);
        } else {
            pendingDialogFragments.add(pair);
        }
    }

    private void showDialogFragment(@NonNull Pair<DialogFragment, String> pair) {
        DialogFragment dialogFragment = pair.first;
        String tag = pair.second;
        dialogFragment.show(requireActivity().getSupportFragmentManager(), tag);
    }

    /**
     * Called by CheckFileNamesConflictsTask when nothing clashes, and by ConflictDialogFragment
     * with the sources the user chose. The sources become the varargs input of PrepareSourcesTask.
     * The current progress dialog is hidden first because PrepareSourcesTask shows its own under
     * the same tag.
     */
    @Override
    public void prepareSourcesAndStartUpload(@NonNull String parentKey, List<Source.Manual> sources,
            boolean shouldCloseActivity) {
        hideProgressDialog();
        new PrepareSourcesTask(parentKey, shouldCloseActivity).execute(sources.toArray(new Source.Manual[0]));
    }

    /**
     * Hands the prepared sources and the current accountId to TransferHelper, then, if requested,
     * finishes the host activity with RESULT_OK. isAdded covers the case where the fragment has
     * already left its activity when the task ends.
     */
    private void startUpload(@NonNull String parentResourceId, @NonNull List<Source.Manual> sources,
            boolean shouldCloseActivity) {
        hideProgressDialog();

        transferHelper.startManualUpload(sources, parentResourceId, accountId);

        if (shouldCloseActivity && isAdded()) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    /**
     * Shows an indeterminate progress dialog under the tag that hideProgressDialog looks for. The
     * user can cancel it only when a listener is given; a null listener makes it impossible to
     * dismiss.
     */
    private void showProgressDialog(final String title, final String message,
            final DialogInterface.OnCancelListener cancelListener) {
        IndeterminateProgressDialogFragment progressDialogFragment =
                IndeterminateProgressDialogFragment.Companion.newCancelableInstance(title, message);
        progressDialogFragment.setCancelable(cancelListener != null);
        progressDialogFragment.setCancelListener(cancelListener);
        showDialogWhenPossible(progressDialogFragment, "IndeterminateProgressDialogFragment");
    }

    /**
     * Dismisses the dialog registered under the progress tag. Allowing state loss lets this work
     * even after the activity has saved its state; when no such dialog exists, the case is only
     * logged.
     */
    private void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Fragment fragment =
                    activity.getSupportFragmentManager().findFragmentByTag("IndeterminateProgressDialogFragment");
            if (fragment != null) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            } else {
                Timber.e("dialog is null");
            }
        }
    }

    /**
     * Builds the final upload list off the main thread. AsyncTaskResult wraps either that list or
     * the exception that stopped it.
     */
    private class PrepareSourcesTask
            extends AsyncTask<Source.Manual, Void, PrepareFilesToUploadFragment.AsyncTaskResult<List<Source.Manual>>> {

        private final String parentKey;
        private final boolean shouldCloseActivity;

        PrepareSourcesTask(@NonNull String parentKey, boolean shouldCloseActivity) {
            this.parentKey = parentKey;
            this.shouldCloseActivity = shouldCloseActivity;
        }

        /**
         * This progress dialog can be cancelled. Cancelling calls cancel(true), which interrupts
         * the work and sends the outcome to onCancelled instead of onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            showProgressDialog(
                    appContext.getString(R.string.cloud_async_title),
                    appContext.getString(R.string.cloud_txt_please_wait),
                    dialog -> cancel(true));
        }

        @Override
        protected PrepareFilesToUploadFragment.AsyncTaskResult<List<Source.Manual>> doInBackground(
                Source.Manual... params) {
            // Each source keeps its existing resource id; only its URI may change. Any exception,
            // including an IOException from copying, ends the loop and fails the whole batch, so
            // no partial list is uploaded.
            try {
                List<Source.Manual> sources = new ArrayList<>(params.length);
                for (Source.Manual source : params) {
                    Uri sourceUri = source.getUri();

                    if (sharedFromAnotherApp) {
                        sourceUri = tryToPersistUriOrCopyFileToTemporaryStorage(source, sourceUri);
                    }

                    sources.add(new Source.Manual(sourceUri, source.getExistingResourceId()));
                }

                return new AsyncTaskResult<>(sources);
            } catch (Exception e) {
                Timber.w(e, "Copying failed");
                return new AsyncTaskResult<>(e);
            }
        }

        /**
         * Asks to keep read access to the URI across restarts. If the provider refuses, a
         * SecurityException is thrown. In that case a source that isResourceExternalSource accepts
         * is copied into a temporary file, and that file's URI is returned. Any other source keeps
         * its original URI.
         */
        private Uri tryToPersistUriOrCopyFileToTemporaryStorage(Source source,
                Uri sourceUri) throws IOException {

            try {
                appContext.getContentResolver().takePersistableUriPermission(source.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException exception) {
                if (FileImportHelper.isResourceExternalSource(source)) {
                    File file = fileImportHelper.copyToTemporaryFileFromUri(appContext, accountId, source.getUri());
                    sourceUri = Uri.fromFile(file);
                }
            }

            return sourceUri;
        }

        /**
         * Runs instead of onPostExecute after a cancel. If the list was fully built and the files
         * came from another app, it releases persisted read access for each URI that is not a
         * temporary copy. A failed release is logged and the loop goes on. A null or error result
         * leaves nothing to release.
         */
        @Override
        protected void onCancelled(PrepareFilesToUploadFragment.AsyncTaskResult<List<Source.Manual>> result) {
            hideProgressDialog();

            if (result != null && result.getResult() != null) {
                for (Source source : result.getResult()) {
                    boolean isTemporaryUpload = FileUtils.isTemporaryUpload(accountId, source.getUri());

                    if (!isTemporaryUpload && sharedFromAnotherApp) {
                        try {
                            appContext.getContentResolver().releasePersistableUriPermission(source.getUri(),
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Exception releaseException) {
                            Timber.w(releaseException, "Failed to Release Persistable Uri Permission");
                        }
                    }
                }
            }
        }

        /**
         * Any non-null list, even an empty one, goes to startUpload. Otherwise the error becomes a
         * toast.
         */
        @Override
        protected void onPostExecute(PrepareFilesToUploadFragment.AsyncTaskResult<List<Source.Manual>> asyncTaskResult) {
            hideProgressDialog();

            if (asyncTaskResult.getResult() != null) {
                startUpload(parentKey, asyncTaskResult.getResult(), shouldCloseActivity);
            } else {
                Exception error = asyncTaskResult.getError();
                String errorMessage = mapExceptionToErrorMessage(error);
                showErrorMessage(errorMessage);
            }
        }

        /**
         * Uses the generic load error and picks the disk-full text only for an IOException whose
         * message mentions running out of space. For example, an IOException with the message
         * "write failed (No space left on device)" maps to disk full. A SecurityException, or an
         * IOException with a null message, keeps the generic text.
         */
        private String mapExceptionToErrorMessage(Exception exception) {
            String errorMessage = appContext.getString(R.string.cloud_error_file_could_not_be_loaded);

            if (exception instanceof IOException && exception.getMessage() != null) {
                if (exception.getMessage().contains("No space left")
                        || exception.getMessage().contains("Quota exceeded")) {
                    errorMessage = appContext.getString(R.string.cloud_error_disk_full);
                }
            }

            return errorMessage;
        }

        /**
         * Uses the activity while attached and the application context otherwise, so the toast
         * still appears after the fragment has left its activity.
         */
        private void showErrorMessage(String errorMessage) {
            Activity activity = getActivity();
            if (activity != null) {
                StyledToast.make(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                StyledToast.make(appContext, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks ResourceHelper, off the main thread, which URIs clash with names under parentKey. Then
     * it either uploads directly or asks the user through ConflictDialogFragment.
     */
    private class CheckFileNamesConflictsTask extends AsyncTask<Void, Void, Map<Uri, String>> {

        private final List<Uri> uris;
        private final boolean dialogShouldCloseActivity;
        private final String parentKey;

        private CheckFileNamesConflictsTask(List<Uri> uris, boolean dialogShouldCloseActivity, String parentKey) {
            this.uris = uris;
            this.dialogShouldCloseActivity = dialogShouldCloseActivity;
            this.parentKey = parentKey;
        }

        /**
         * No cancel listener is given, so the user cannot dismiss this progress dialog while the
         * check runs.
         */
        @Override
        protected void onPreExecute() {
            showProgressDialog(
                    appContext.getString(R.string.cloud_async_title),
                    appContext.getString(R.string.cloud_txt_please_wait),
                    null);
        }

        @Override
        protected Map<Uri, String> doInBackground(Void... params) {
            ContentResolver contentResolver = appContext.getContentResolver();
            return ResourceHelper.getConflictedItems(contentResolver, parentKey, uris, accountId);
        }

        /**
         * An empty map means no clashes, so all URIs go on as manual sources and
         * prepareSourcesAndStartUpload hides the progress dialog. Otherwise the dialog is hidden
         * here, and ConflictDialogFragment gets all URIs plus the clashing ones, with this
         * fragment as the callback for the user's choice.
         */
        @Override
        protected void onPostExecute(Map<Uri, String> conflictedFiles) {
            if (conflictedFiles.isEmpty()) {
                prepareSourcesAndStartUpload(parentKey, Source.fromUris(uris), dialogShouldCloseActivity);
            } else {

                hideProgressDialog();
                ConflictDialogFragment conflictDialogFragment =
                        ConflictDialogFragment.newInstance(uris, conflictedFiles, parentKey, dialogShouldCloseActivity);
                conflictDialogFragment.setFileUploader(PrepareFilesToUploadFragment.this);
                showDialogWhenPossible(conflictDialogFragment, "ConflictDialogFragment");
            }
        }
    }

    /**
     * Holds either a value or an exception, depending on which constructor was used; the other
     * stays null. Callers tell the two apart by checking getResult for null.
     */
    public static class AsyncTaskResult<T> {
        private T result;
        private Exception error;

        public T getResult() {
            return result;
        }

        public Exception getError() {
            return error;
        }

        public AsyncTaskResult(T result) {
            this.result = result;
        }

        public AsyncTaskResult(Exception error) {
            this.error = error;
        }
    }
}
