/*
 * Each value passed to onInput opens ReservationService_Activity with that value under the extra
 * key "nsrsbh".
 */
package net.velnetix.mobile.yst.fragment;

import android.content.Intent;

import net.velnetix.mobile.yst.activity.ReservationService_Activity;
import net.velnetix.mobile.yst.widget.OnInputListener;

class NsrsbhSelectAdapter implements OnInputListener {

    final PublicFragment publicFragment;

    NsrsbhSelectAdapter(PublicFragment publicFragment) {
        this.publicFragment = publicFragment;
    }

    @Override
    public void onInput(String nsrsbh) {
        Intent intent = new Intent();
        intent.setClass(publicFragment.getActivity(),
                ReservationService_Activity.class);
        intent.putExtra("nsrsbh", nsrsbh);
        // Both the context and the launch go through getActivity(), so the fragment must still be
        // attached when input arrives.
        publicFragment.getActivity().startActivity(intent);
    }
}
