/*
 * Turns the flat rows of a user rating query into grouped questions for Change_EvaluationActivity.
 * Each row carries a question id plus one option. Rows are folded into UserOptionBean entries, one
 * for each new question id, and each entry holds a QuetionItem for every row in the whole result
 * that shares its id. The built list replaces activity.options and is handed to the activity's
 * adapter, and the loading dialog is closed at the end whatever the response held.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.bean.UserOptionBean;
import net.velnetix.mobile.yst.bean.UserRatingBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 用户评价查询回调
 */
class EvaluationCallback implements ResponseListener<UserRatingBean> {
    
    /**
     * Activity whose options list is replaced and whose adapter is refilled by each response.
     */
    final Change_EvaluationActivity activity;
    
    EvaluationCallback(Change_EvaluationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(VolleyError error) {
        // Errors only close the dialog; the previous options stay on screen.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(UserRatingBean userRatingBean) {
        if (userRatingBean != null) {
            if (userRatingBean.getData() != null) {
                if (userRatingBean.getData().getResult() != null) {
                    // A new list on every response, so questions from earlier calls do not pile
                    // up.
                    activity.options = new ArrayList<>();
                    // Row i starts a new question only when its QUE_ID differs from that of the
                    // question added last.
                    for (int i = 0; i < userRatingBean.getData().getResult().size(); i++) {
                        // Grouping compares against the last added entry only, so rows of one
                        // question are expected to arrive next to each other; ids A, A, B give
                        // entries A with two options and B with one, while A, B, A give A, B and a
                        // second A, each A holding both A options.
                        if (activity.options.size() > 0) {
                            // The test uses the last entry and never j, so the loop either adds on
                            // its first pass and breaks, or repeats the same false test
                            // options.size() times.
                            for (int j = 0; j < activity.options.size(); j++) {
                                if (!activity.options.get(activity.options.size() - 1).getQUE_ID().equals(
                                        userRatingBean.getData().getResult().get(i).getQUE_ID())) {
                                    UserOptionBean userOptionBean = new UserOptionBean();
                                    userOptionBean.setP_ORDER(userRatingBean.getData().getResult().get(i)
                                            .getP_ORDER());
                                    userOptionBean.setQUE_ID(userRatingBean.getData().getResult().get(i).getQUE_ID());
                                    userOptionBean.setQUE_TITLE(userRatingBean.getData().getResult().get(i)
                                            .getQUE_TITLE());
                                    userOptionBean.setWJ_ID(userRatingBean.getData().getResult().get(i).getWJ_ID());
                                    ArrayList<UserOptionBean.QuetionItem> quetionItems = new ArrayList<>();
                                    // Options are gathered by scanning the full result for the
                                    // same QUE_ID, not only the neighbouring rows.
                                    for (int k = 0; k < userRatingBean.getData().getResult().size(); k++) {
                                        if (userRatingBean.getData().getResult().get(i).getQUE_ID()
                                                .equals(userRatingBean.getData().getResult().get(k).getQUE_ID())) {
                                            UserOptionBean.QuetionItem questionItem = new UserOptionBean.QuetionItem();
                                            questionItem.setOPT_CONTENT(userRatingBean.getData().getResult().get(k)
                                                    .getOPT_CONTENT());
                                            questionItem.setOPT_DESC(userRatingBean.getData().getResult().get(k)
                                                    .getOPT_DESC());
                                            questionItem.setOPT_ID(userRatingBean.getData().getResult().get(k)
                                                    .getOPT_ID());
                                            questionItem.setSCORE(userRatingBean.getData().getResult().get(k)
                                                    .getSCORE());
                                            quetionItems.add(questionItem);
                                        }
                                    }
                                    userOptionBean.setQUESTION_ITEM(quetionItems);
                                    activity.options.add(userOptionBean);
                                    // Break after one add, so a row creates at most one new
                                    // question.
                                    break;
                                }
                            }
                        } else {
                            // The first row always opens the first question because there is no
                            // earlier entry to compare with.
                            UserOptionBean userOptionBean = new UserOptionBean();
                            userOptionBean.setP_ORDER(userRatingBean.getData().getResult().get(i).getP_ORDER());
                            userOptionBean.setQUE_ID(userRatingBean.getData().getResult().get(i).getQUE_ID());
                            userOptionBean.setQUE_TITLE(userRatingBean.getData().getResult().get(i).getQUE_TITLE());
                            userOptionBean.setWJ_ID(userRatingBean.getData().getResult().get(i).getWJ_ID());
                            ArrayList<UserOptionBean.QuetionItem> quetionItems = new ArrayList<>();
                            for (int k = 0; k < userRatingBean.getData().getResult().size(); k++) {
                                if (userRatingBean.getData().getResult().get(i).getQUE_ID()
                                        .equals(userRatingBean.getData().getResult().get(k).getQUE_ID())) {
                                    UserOptionBean.QuetionItem questionItem = new UserOptionBean.QuetionItem();
                                    questionItem.setOPT_CONTENT(userRatingBean.getData().getResult().get(k)
                                            .getOPT_CONTENT());
                                    questionItem
                                            .setOPT_DESC(userRatingBean.getData().getResult().get(k).getOPT_DESC());
                                    questionItem.setOPT_ID(userRatingBean.getData().getResult().get(k).getOPT_ID());
                                    questionItem.setSCORE(userRatingBean.getData().getResult().get(k).getSCORE());

                                    quetionItems.add(questionItem);
                                }
                            }
                            userOptionBean.setQUESTION_ITEM(quetionItems);
                            activity.options.add(userOptionBean);
                        }

                        // Runs after every row, not once at the end, so the last call carries the
                        // complete list; with an empty result it never runs and the adapter keeps
                        // its earlier items while activity.options is already the new empty list.
                        activity.adapter.setItems(activity.options);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Closed on every path, including a null bean, null data or a null result.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
