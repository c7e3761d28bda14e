/*
 * Holds references to the navigation header views of nav_header_dashboard: a close icon, a profile
 * container and two text fields under a RelativeLayout root. inflate creates the tree and calls
 * bind, which looks up the four children in order and throws naming the first one absent; only
 * then is the root cast and stored.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

public final class NavHeaderDashboardBinding implements ViewBinding {

    public final ImageView imgClose;
    public final LinearLayout lnrDrawerProfile;
    private final RelativeLayout rootView;
    public final TextView txtMobile;
    public final TextView txtUsername;

    private NavHeaderDashboardBinding(RelativeLayout rootView, ImageView imgClose,
                                      LinearLayout lnrDrawerProfile, TextView txtMobile, TextView txtUsername) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.lnrDrawerProfile = lnrDrawerProfile;
        this.txtMobile = txtMobile;
        this.txtUsername = txtUsername;
    }

    /**
     * id tracks the lookup in progress. Example: with img_close present but lnr_drawer_profile
     * absent, id ends as R.id.lnr_drawer_profile and that name appears in the exception.
     */
    public static NavHeaderDashboardBinding bind(View view) {
        int id = R.id.img_close;
        ImageView imgClose = ViewBindings.findChildViewById(view, id);
        if (imgClose != null) {
            id = R.id.lnr_drawer_profile;
            LinearLayout lnrDrawerProfile = ViewBindings.findChildViewById(view, id);
            if (lnrDrawerProfile != null) {
                id = R.id.txt_mobile;
                TextView txtMobile = ViewBindings.findChildViewById(view, id);
                if (txtMobile != null) {
                    id = R.id.txt_username;
                    TextView txtUsername = ViewBindings.findChildViewById(view, id);
                    if (txtUsername != null) {
                        // The RelativeLayout cast happens only after all four lookups succeed.
                        return new NavHeaderDashboardBinding((RelativeLayout) view, imgClose, lnrDrawerProfile, txtMobile, txtUsername);
                    }
                }
            }
        }
        // Reached whenever any lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NavHeaderDashboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NavHeaderDashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is always the layout root.
        View root = layoutInflater.inflate(R.layout.nav_header_dashboard, parent, false);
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
