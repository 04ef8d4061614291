/*
 * Fills OnlineSurveyActivity's sectioned adapter from a reply that holds two lists. data goes
 * under the yst_under_investigation header and dataLS under the yst_to_survey header, and each is
 * added only when it is non-empty. When both are empty the no-data state is shown. A failed
 * request shows the network error view, and the loading dialog is closed on every path.
 */
package net.velnetix.mobile.yst.activity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.OnlieSurveyBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

import com.android.volley.VolleyError;

class SurveyListCallback implements ResponseListener<OnlieSurveyBeanList> {

    final OnlineSurveyActivity activity;

    SurveyListCallback(OnlineSurveyActivity onlineSurveyActivity) {
        this.activity = onlineSurveyActivity;
    }

    @Override
    public void onError(VolleyError error) {
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
        this.activity.showNetError();
    }

    @Override
    public void onResponse(OnlieSurveyBeanList surveyBeanList) {
        // A null reply skips the adapter entirely, so only the dialog is closed.
        if (surveyBeanList != null) {
            if ((surveyBeanList.getData() != null) && (surveyBeanList.getData().size() > 0)) {
                this.activity.surveyAdapter.addSection(this.activity.resources.getString(R.string.yst_under_investigation));
                this.activity.surveyAdapter.addItems(surveyBeanList.getData());
            }
            if ((surveyBeanList.getDataLS() != null) && (surveyBeanList.getDataLS().size() > 0)) {
                this.activity.surveyAdapter.addSection(this.activity.resources.getString(R.string.yst_to_survey));
                this.activity.surveyAdapter.addItems(surveyBeanList.getDataLS());
            }

            // This repeats both emptiness tests, so no-data shows only when neither section was
            // added.
            if ((surveyBeanList.getData() == null || surveyBeanList.getData().size() < 1)
                    && (surveyBeanList.getDataLS() == null || surveyBeanList.getDataLS().size() < 1)) {
                this.activity.showNoData();
            }
            this.activity.surveyAdapter.notifyDataSetChanged();
        }
        if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
            this.activity.loadingDialog.cancel();
        }
    }
}
