/*
 * Turns the flat survey rows from SurveyQuestionActivity's load request into question beans. Each
 * run of consecutive rows with the same WT_ID becomes one QuestionOptionBean carrying the question
 * fields of its first row. That bean also gets one QuetionItem for every row anywhere in the
 * response with that WT_ID. The resulting list replaces the activity's questionOptions and is
 * handed to answerAdapter, and the loading dialog is cancelled after both success and error.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.QuestionOptionBean;
import net.velnetix.mobile.yst.bean.SurveyQuestionBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class SurveyLoadCallback implements ResponseListener<SurveyQuestionBeanList> {
    final SurveyQuestionActivity surveyQuestionActivity;

    SurveyLoadCallback(SurveyQuestionActivity activity) {
        this.surveyQuestionActivity = activity;

    }

    @Override
    public void onError(VolleyError error) {
        if (this.surveyQuestionActivity.loadingDialog != null && this.surveyQuestionActivity.loadingDialog.isShowing()) {
            this.surveyQuestionActivity.loadingDialog.cancel();
        }
    }

    @Override
    public void onResponse(SurveyQuestionBeanList response) {
        // A null response or a null row list leaves questionOptions and the adapter unchanged.
        if (response != null && response.getDataMX() != null) {
            // A fresh list is built on each response, so reloading discards earlier questions
            // rather than appending. With an empty row list the new empty list is stored, but
            // setItems is never called, so the adapter keeps its old items.
            this.surveyQuestionActivity.questionOptions = new ArrayList<>();
            for (int i = 0; i < response.getDataMX().size(); i++) {
                // The first row always starts a bean; later rows go through the comparison below.
                if (this.surveyQuestionActivity.questionOptions.size() > 0) {
                    for (int j = 0; j < this.surveyQuestionActivity.questionOptions.size(); j++) {
                        // The test compares only with the last bean added and does not use j, so
                        // the loop either adds a bean on its first pass and breaks, or runs
                        // through with no effect. For WT_IDs A, A, B, A this yields three beans:
                        // A, B, and A again.
                        if (!this.surveyQuestionActivity.questionOptions.get(this.surveyQuestionActivity.questionOptions.size() - 1).getWT_ID()
                                .equals(response.getDataMX().get(i).getWT_ID())) {
                            QuestionOptionBean oBean = new QuestionOptionBean();
                            oBean.setRQQ(response.getDataMX().get(i).getRQQ());
                            oBean.setRQZ(response.getDataMX().get(i).getRQZ());
                            oBean.setWSDC_BT(response.getDataMX().get(i).getWSDC_BT());
                            oBean.setWSDC_ID(response.getDataMX().get(i).getWSDC_ID());
                            oBean.setWSDC_MS(response.getDataMX().get(i).getWSDC_MS());
                            oBean.setWT_BT(response.getDataMX().get(i).getWT_BT());
                            oBean.setWT_ID(response.getDataMX().get(i).getWT_ID());
                            oBean.setWT_LX(response.getDataMX().get(i).getWT_LX());
                            oBean.setWT_MS(response.getDataMX().get(i).getWT_MS());
                            oBean.setWT_XH(response.getDataMX().get(i).getWT_XH());
                            ArrayList<QuestionOptionBean.QuetionItem> options = new ArrayList<>();
                            // Options are gathered from the whole response, not just the current
                            // run, so in the A, A, B, A case both A beans get all three A options
                            // in response order.
                            for (int k = 0; k < response.getDataMX().size(); k++) {
                                if (response.getDataMX().get(i).getWT_ID()
                                        .equals(response.getDataMX().get(k).getWT_ID())) {
                                    QuestionOptionBean.QuetionItem item = new QuestionOptionBean.QuetionItem();
                                    item.setWTXX_ID(response.getDataMX().get(k).getWTXX_ID());
                                    item.setWTXX_NR(response.getDataMX().get(k).getWTXX_NR());
                                    item.setWTXX_XH(response.getDataMX().get(k).getWTXX_XH());
                                    item.setWTXX_SX(response.getDataMX().get(k).getWTXX_SX());
                                    options.add(item);
                                }

                            }
                            oBean.setQUESTION_ITEM(options);
                            this.surveyQuestionActivity.questionOptions.add(oBean);
                            // After the add, the last bean shares this row's WT_ID, so later
                            // passes would add nothing anyway; the break just ends the loop.
                            break;
                        }

                    }
                } else {
                    QuestionOptionBean oBean = new QuestionOptionBean();
                    oBean.setRQQ(response.getDataMX().get(i).getRQQ());
                    oBean.setRQZ(response.getDataMX().get(i).getRQZ());
                    oBean.setWSDC_BT(response.getDataMX().get(i).getWSDC_BT());
                    oBean.setWSDC_ID(response.getDataMX().get(i).getWSDC_ID());
                    oBean.setWSDC_MS(response.getDataMX().get(i).getWSDC_MS());
                    oBean.setWT_BT(response.getDataMX().get(i).getWT_BT());
                    oBean.setWT_ID(response.getDataMX().get(i).getWT_ID());
                    oBean.setWT_LX(response.getDataMX().get(i).getWT_LX());
                    oBean.setWT_MS(response.getDataMX().get(i).getWT_MS());
                    oBean.setWT_XH(response.getDataMX().get(i).getWT_XH());
                    ArrayList<QuestionOptionBean.QuetionItem> options = new ArrayList<>();
                    for (int k = 0; k < response.getDataMX().size(); k++) {
                        if (response.getDataMX().get(i).getWT_ID()
                                .equals(response.getDataMX().get(k).getWT_ID())) {
                            QuestionOptionBean.QuetionItem item = new QuestionOptionBean.QuetionItem();
                            item.setWTXX_ID(response.getDataMX().get(k).getWTXX_ID());
                            item.setWTXX_NR(response.getDataMX().get(k).getWTXX_NR());
                            item.setWTXX_XH(response.getDataMX().get(k).getWTXX_XH());
                            item.setWTXX_SX(response.getDataMX().get(k).getWTXX_SX());
                            options.add(item);
                        }
                    }
                    oBean.setQUESTION_ITEM(options);
                    this.surveyQuestionActivity.questionOptions.add(oBean);
                }
                // The adapter is reset and refreshed once per row inside the loop, each time with
                // the list built so far.
                this.surveyQuestionActivity.answerAdapter.setItems(this.surveyQuestionActivity.questionOptions);
                this.surveyQuestionActivity.answerAdapter.notifyDataSetChanged();
            }
        }

        if (this.surveyQuestionActivity.loadingDialog != null && this.surveyQuestionActivity.loadingDialog.isShowing()) {
            this.surveyQuestionActivity.loadingDialog.cancel();
        }
    }
}
