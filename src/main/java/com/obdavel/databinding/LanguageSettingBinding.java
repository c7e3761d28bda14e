/*
 * Keeps direct references to the views of the language_setting layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds eleven required children by id, stops at the first one that is absent and
 * throws, and otherwise stores them all in final fields. getRoot returns the LinearLayout root,
 * which is also the object held in linPromo; no field changes after construction.
 */
package com.obdavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdavel.R;

public final class LanguageSettingBinding implements ViewBinding {

    public final ImageView btnNext;
    /**
     * Not looked up by id: bind passes the root LinearLayout here, so linPromo and getRoot() are
     * the same object.
     */
    public final LinearLayout linPromo;
    private final LinearLayout rootView;
    public final LinearLayout lnr;
    public final TextView mainToolbarTitle;
    public final RadioGroup radioGroup;
    public final RadioButton rdoEnglish;
    public final RadioButton rdoGuj;
    public final RadioButton rdoHindi;
    public final RadioButton rdoKn;
    public final RadioButton rdoMarathi;
    public final RadioButton rdoTel;
    public final Toolbar toolbar;

    private LanguageSettingBinding(LinearLayout rootView, ImageView btnNext,
                                   LinearLayout linPromo, LinearLayout lnr, TextView mainToolbarTitle,
                                   RadioGroup radioGroup, RadioButton rdoEnglish, RadioButton rdoGuj, RadioButton rdoHindi,
                                   RadioButton rdoKn, RadioButton rdoMarathi, RadioButton rdoTel, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.linPromo = linPromo;
        this.lnr = lnr;
        this.mainToolbarTitle = mainToolbarTitle;
        this.radioGroup = radioGroup;
        this.rdoEnglish = rdoEnglish;
        this.rdoGuj = rdoGuj;
        this.rdoHindi = rdoHindi;
        this.rdoKn = rdoKn;
        this.rdoMarathi = rdoMarathi;
        this.rdoTel = rdoTel;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup overwrites id before searching, so when one fails, id still names that view.
     * Example: if btn_next and lnr are found but main_toolbar_title is not, id holds
     * R.id.main_toolbar_title and the exception message carries its resource name.
     * ViewBindings.findChildViewById searches only below the view's children, never the view
     * itself.
     */
    public static LanguageSettingBinding bind(View view) {
        int id = R.id.btn_next;
        ImageView btnNext = ViewBindings.findChildViewById(view, id);
        if (btnNext != null) {
            // The cast runs only after btn_next is found, so a root that is not a LinearLayout
            // fails here with ClassCastException rather than the missing-view exception.
            LinearLayout rootView = (LinearLayout) view;
            id = R.id.lnr;
            LinearLayout lnr = ViewBindings.findChildViewById(view, id);
            if (lnr != null) {
                id = R.id.main_toolbar_title;
                TextView mainToolbarTitle = ViewBindings.findChildViewById(view, id);
                if (mainToolbarTitle != null) {
                    id = R.id.radio_group;
                    RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
                    if (radioGroup != null) {
                        id = R.id.rdo_english;
                        RadioButton rdoEnglish = ViewBindings.findChildViewById(view, id);
                        if (rdoEnglish != null) {
                            id = R.id.rdo_guj;
                            RadioButton rdoGuj = ViewBindings.findChildViewById(view, id);
                            if (rdoGuj != null) {
                                id = R.id.rdo_hindi;
                                RadioButton rdoHindi = ViewBindings.findChildViewById(view, id);
                                if (rdoHindi != null) {
                                    id = R.id.rdo_kn;
                                    RadioButton rdoKn = ViewBindings.findChildViewById(view, id);
                                    if (rdoKn != null) {
                                        id = R.id.rdo_marathi;
                                        RadioButton rdoMarathi = ViewBindings.findChildViewById(view, id);
                                        if (rdoMarathi != null) {
                                            id = R.id.rdo_tel;
                                            RadioButton rdoTel = ViewBindings.findChildViewById(view, id);
                                            if (rdoTel != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    // rootView is passed twice, once as the root and
                                                    // once as linPromo.
                                                    return new LanguageSettingBinding(rootView, btnNext, rootView, lnr, mainToolbarTitle, radioGroup, rdoEnglish, rdoGuj, rdoHindi, rdoKn, rdoMarathi, rdoTel, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LanguageSettingBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, nothing is attached and the inflater has no container to resolve the
        // root's layout parameters against.
        return inflate(layoutInflater, null, false);
    }

    public static LanguageSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout root itself; attaching is done
        // by hand below.
        View root = layoutInflater.inflate(R.layout.language_setting, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after the attach, so a missing child throws even though the root is already
        // in parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
