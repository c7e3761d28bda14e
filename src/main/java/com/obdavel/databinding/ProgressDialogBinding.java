/*
 * Wraps the progress_dialog layout: a RelativeLayout root holding one ProgressBar. inflate builds
 * the tree and calls bind, which requires the progressBar child and throws naming it when absent.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

public final class ProgressDialogBinding implements ViewBinding {

    public final ProgressBar progressBar;
    private final RelativeLayout rootView;

    private ProgressDialogBinding(RelativeLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /**
     * There is a single lookup, so the exception can only ever name R.id.progressBar.
     */
    public static ProgressDialogBinding bind(View view) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // The root is cast only after the ProgressBar is found; a root of another type throws
            // ClassCastException.
            return new ProgressDialogBinding((RelativeLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the RelativeLayout root.
        View root = layoutInflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
