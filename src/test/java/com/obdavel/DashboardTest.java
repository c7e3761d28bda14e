package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdavel.utility.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 8: the dashboard's general data and current transport pass. */
public class DashboardTest extends JobBase {

    @Test
    public void showsTheCurrentPass() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity dashboard = signIn("9876500001");
        RecyclerView list = dashboard.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        waitFor(() -> "300".equals(SharedPref.INSTANCE.read("TrackIntervalInSeconds", "")));
    }
}
