/*
 * Handles the result of submitting a survey from SurveyQuestionActivity. A response with a
 * non-empty data list is judged by its code: 10 means success and closes the screen, -8 means the
 * survey was already submitted, and any other code is a failure. The loading dialog is cancelled
 * on both the success and the error path.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BackQuestionBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class SurveyCommitCallback implements ResponseListener<BackQuestionBeanList> {
    final SurveyQuestionActivity surveyQuestionActivity;

    SurveyCommitCallback(SurveyQuestionActivity activity) {
        this.surveyQuestionActivity = activity;

    }

    @Override
    public void onError(VolleyError error) {
        if (this.surveyQuestionActivity.loadingDialog != null && this.surveyQuestionActivity.loadingDialog.isShowing()) {
            this.surveyQuestionActivity.loadingDialog.cancel();
        }
        Toast.makeText(this.surveyQuestionActivity.getApplication(), "提交失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(BackQuestionBeanList response) {
        // A null response, or one with empty data, shows no toast at all and only cancels the
        // dialog below.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            if (response.getCode() == 10) {
                Toast.makeText(this.surveyQuestionActivity.getApplication(), "提交成功", Toast.LENGTH_SHORT).show();
                // The toast uses the application context, so it still shows after finish() closes
                // the activity.
                this.surveyQuestionActivity.finish();
            } else if (response.getCode() == -8) {
                Toast.makeText(this.surveyQuestionActivity.getApplication(), "你已经提交过该问卷，请不要重复提交", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.surveyQuestionActivity.getApplication(), "提交失败!", Toast.LENGTH_SHORT).show();
            }
        }
        if (this.surveyQuestionActivity.loadingDialog != null && this.surveyQuestionActivity.loadingDialog.isShowing()) {
            this.surveyQuestionActivity.loadingDialog.cancel();
        }
    }
}
