/*
 * Adds the TargetResourceListFragment views on top of the base binding. It looks up the
 * create-folder button, the current-path label and the folder-up button, assigns the two fields,
 * and attaches debounced click listeners that call onCreateFolder and onUpPressed. unbind undoes
 * all of this and then calls the base unbind.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltarix.portal.android.onlinestorage.module.R;

public class TargetResourceListFragment_ViewBinding extends BaseResourceListFragment_ViewBinding {
    private TargetResourceListFragment target;

    /**
     * The clicked views are kept here so unbind can detach their listeners; the numeric names are
     * used as they stand.
     */
    private View view2131492943;

    private View view2131492945;

    @UiThread
    public TargetResourceListFragment_ViewBinding(final TargetResourceListFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the message names the
        // field and the method bound to it.
        view = Utils.findRequiredView(source, R.id.btnCreateFolder, "field 'btnCreateFolder' and method 'onCreateFolder'");
        target.btnCreateFolder = Utils.castView(view, R.id.btnCreateFolder, "field 'btnCreateFolder'", ImageView.class);
        view2131492943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateFolder();
            }
        });
        target.currentPath = Utils.findRequiredViewAsType(source, R.id.currentPathTextView, "field 'currentPath'", TextView.class);
        // btnFolderUp has no field; it is only looked up to attach its click listener.
        view = Utils.findRequiredView(source, R.id.btnFolderUp, "method 'onUpPressed'");
        view2131492945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpPressed();
            }
        });
    }

    @Override
    public void unbind() {
        TargetResourceListFragment target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCreateFolder = null;
        target.currentPath = null;

        // Listeners are removed before the references are dropped, so a later click cannot reach
        // the unbound fragment.
        view2131492943.setOnClickListener(null);
        view2131492943 = null;
        view2131492945.setOnClickListener(null);
        view2131492945 = null;

        // The base unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
