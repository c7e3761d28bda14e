/*
 * Keeps references to the profile_layout views: a toolbar with its title and four text fields,
 * under a LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * casts the root, looks up six children in a fixed order and throws naming the first one absent.
 * The root doubles as linPromo, and getRoot returns the same object.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

public final class ProfileLayoutBinding implements ViewBinding {

    /**
     * Same object as the root, since bind passes rootView here.
     */
    public final LinearLayout linPromo;
    private final LinearLayout rootView;
    public final TextView mainToolbarTitle;
    public final Toolbar toolbar;
    public final TextView txtAddress;
    public final TextView txtDriverName;
    public final TextView txtMob;
    public final TextView txtVenue;

    private ProfileLayoutBinding(LinearLayout rootView, LinearLayout linPromo,
                                 TextView mainToolbarTitle, Toolbar toolbar, TextView txtAddress,
                                 TextView txtDriverName, TextView txtMob, TextView txtVenue) {
        this.rootView = rootView;
        this.linPromo = linPromo;
        this.mainToolbarTitle = mainToolbarTitle;
        this.toolbar = toolbar;
        this.txtAddress = txtAddress;
        this.txtDriverName = txtDriverName;
        this.txtMob = txtMob;
        this.txtVenue = txtVenue;
    }

    /**
     * Example: if main_toolbar_title, toolbar and txt_address are found but txt_driver_name is
     * not, id holds R.id.txt_driver_name when the chain falls through, and txt_mob and txt_venue
     * are never searched.
     */
    public static ProfileLayoutBinding bind(View view) {
        // The cast runs before the lookups, so a non-LinearLayout root fails with
        // ClassCastException before any missing-view check.
        LinearLayout rootView = (LinearLayout) view;
        int id = R.id.main_toolbar_title;
        TextView mainToolbarTitle = ViewBindings.findChildViewById(view, id);
        if (mainToolbarTitle != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                id = R.id.txt_address;
                TextView txtAddress = ViewBindings.findChildViewById(view, id);
                if (txtAddress != null) {
                    id = R.id.txt_driver_name;
                    TextView txtDriverName = ViewBindings.findChildViewById(view, id);
                    if (txtDriverName != null) {
                        id = R.id.txt_mob;
                        TextView txtMob = ViewBindings.findChildViewById(view, id);
                        if (txtMob != null) {
                            id = R.id.txt_venue;
                            TextView txtVenue = ViewBindings.findChildViewById(view, id);
                            if (txtVenue != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new ProfileLayoutBinding(rootView, rootView, mainToolbarTitle, toolbar, txtAddress, txtDriverName, txtMob, txtVenue);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing int id into a name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProfileLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ProfileLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; that step is left to the attachToParent branch below.
        View root = layoutInflater.inflate(R.layout.profile_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
