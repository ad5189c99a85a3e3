package com.quasanor.philipstvremote.philipsandroidtvremote.rateus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class InAppRating {
    Context mContext;

    ReviewManager manager;
    ReviewInfo reviewInfo;
    Boolean reviewLoaded;
    Activity mActivity;


    public InAppRating(Context mContext, Activity mActivity) {
        this.reviewLoaded = false;
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * Creates a new ReviewManager on every call. showRating uses the manager and reviewInfo that
     * this call leaves behind.
     */
    public Boolean askRatings(){

         manager = ReviewManagerFactory.create(mContext);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // On failure only the flag is cleared. reviewInfo keeps whatever an earlier
                // successful request stored.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    reviewLoaded = true;
                    Log.v(">>rateus>>",">>"+reviewLoaded);
                } else {
                    reviewLoaded = false;
                }

            }
        });

        // The request completes asynchronously, so this returns the state from before it finished
        Log.v(">>rateus>>",">>"+reviewLoaded);

        return reviewLoaded;
    }

    /**
     * Requires a prior askRatings call, because manager is assigned only there. reviewInfo is set
     * only once that request has succeeded; until then this launches nothing.
     */
    public  void showRating(){
            if (reviewInfo == null) {
                return;
            }
            Task<Void> flow = manager.launchReviewFlow(mActivity, reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                }
            });
    }

}
