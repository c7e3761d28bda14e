/*
 * Keeps references to the privacywebview layout views: a toolbar, its title text and a WebView
 * under a LinearLayout root. bind casts the root first, then looks up the three children in order
 * and throws naming the first one missing. linPromo is not looked up; it is the root itself.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

public final class PrivacywebviewBinding implements ViewBinding {

    public final LinearLayout linPromo;
    private final LinearLayout rootView;
    public final TextView mainToolbarTitle;
    public final Toolbar toolbar;
    public final WebView webView;

    private PrivacywebviewBinding(LinearLayout rootView, LinearLayout linPromo,
                                  TextView mainToolbarTitle, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.linPromo = linPromo;
        this.mainToolbarTitle = mainToolbarTitle;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static PrivacywebviewBinding bind(View view) {
        // Cast before any lookup, so a root of the wrong type throws ClassCastException before a
        // missing child could be reported.
        LinearLayout rootView = (LinearLayout) view;
        int id = R.id.main_toolbar_title;
        TextView mainToolbarTitle = ViewBindings.findChildViewById(view, id);
        if (mainToolbarTitle != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                // The id is R.id.webView in camel case, unlike the snake-case ids above.
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    // rootView fills both the root and the linPromo slot.
                    return new PrivacywebviewBinding(rootView, rootView, mainToolbarTitle, toolbar, webView);
                }
            }
        }
        // id holds the last id tried, which is the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PrivacywebviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PrivacywebviewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.privacywebview, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
