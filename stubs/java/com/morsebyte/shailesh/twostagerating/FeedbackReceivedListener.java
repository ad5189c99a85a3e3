/*
 * Stand-in for the TwoStageRate library, which no registry reachable here serves: the listener
 * that receives the text typed into the feedback dialog.
 */
package com.morsebyte.shailesh.twostagerating;

public interface FeedbackReceivedListener {
    void onFeedbackReceived(String feedback);
}
