// Obfuscated alias of com.google.android.play.core.review.ReviewManager: a(activity, info) is
// launchReviewFlow. wrap turns the manager from ReviewManagerFactory.create into this type.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface b_2 extends ReviewManager {
    default Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return launchReviewFlow(activity, reviewInfo);
    }

    static b_2 wrap(ReviewManager manager) {
        if (manager instanceof b_2) {
            return (b_2) manager;
        }
        return new b_2() {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return manager.launchReviewFlow(activity, reviewInfo);
            }

            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return manager.requestReviewFlow();
            }
        };
    }
}
