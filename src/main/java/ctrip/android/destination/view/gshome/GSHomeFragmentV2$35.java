/*
 * Logs a no-change trace code chosen by the presenter's mode and does nothing else.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.gshome.mvp.definition.GSMode;
import ctrip.android.destination.view.util.TraceUtil;

    class KeepPageListener implements View.OnClickListener {
        final GSHomeFragmentV2 fragment;

        KeepPageListener(GSHomeFragmentV2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Any mode other than Residence logs the travelling code.
            if (fragment.presenter.getMode() == GSMode.Residence) {
                TraceUtil.logCode("c_find_homecity_nochange");
            } else {
                TraceUtil.logCode("c_find_traveling_nochange");
            }
        }
    }
