package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** Logs the end of the review flow: kind 27 listens for completion, 28 for failure. */
public final class TaskListener implements OnCompleteListener, OnFailureListener {
    public TaskListener(int kind) {
    }

    @Override
    public void onComplete(Task task) {
        Timber.d("review flow finished");
    }

    @Override
    public void onFailure(Exception e) {
        Timber.e(e, "review flow failed");
    }
}
