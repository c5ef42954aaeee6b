/*
 * Task-platform adapter. Opening a task list or a task detail starts an activity through an
 * implicit intent that carries the ad id, user id, task mode and extra info. Submitting or
 * updating a task saves its status through AdService.saveTask. Task events are reported as one
 * colon-joined string. The user id, task mode and extra info come from DwTaskAdapter's setters, so
 * they must be set before these calls or the intents and saves carry null and 0.
 */
package ad.dw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrino.sjmsdk.ad.SjmDwTaskListener;

import adservice.AdService;

/**
 * The dw task platform: opens its task pages and keeps the user's tasks.
 */
public class DwAdapter extends DwTaskAdapter {
    /**
     * Implicit actions: the screen that opens is whichever activity declares a matching intent
     * filter.
     */
    public static final String ACTION_TASK_LIST = "ad.dw.TASK_LIST";
    public static final String ACTION_TASK_DETAIL = "ad.dw.TASK_DETAIL";

    public DwAdapter(Activity activity, String adId, SjmDwTaskListener listener) {
        super(activity, listener, adId);
        // Overrides the platform set by the base constructor, so this adapter is identified as
        // "dw".
        platform = "dw";
    }

    @Override
    public void openTaskList(Context context, String title) {
        open(context, ACTION_TASK_LIST, null, title);
    }

    @Override
    public void openTaskDetail(Context context, String taskId, String title) {
        open(context, ACTION_TASK_DETAIL, taskId, title);
    }

    @Override
    public void submitTask(String taskId, int status) {
        AdService.saveTask(adId, userId, taskId, status);
    }

    @Override
    public void updateTask(String taskId, int status) {
        // Saves the status exactly as submitTask does; both store the latest status for the same
        // ad, user and task.
        AdService.saveTask(adId, userId, taskId, status);
    }

    @Override
    public void reportTaskEvent(String taskId, String event, int step, int status, String extra) {
        // The five values are joined with colons, so taskId "t1", event "click", step 2, status 1
        // and extra "x" give "t1:click:2:1:x". A null extra becomes the text "null".
        report("Event_Task", taskId + ":" + event + ":" + step + ":" + status + ":" + extra);
    }

    private void open(Context context, String action, String taskId, String title) {
        // For the task list, taskId is null, so the "taskId" extra is present but null.
        Intent intent = new Intent(action).putExtra("adId", adId).putExtra("userId", userId)
                .putExtra("taskId", taskId).putExtra("title", title)
                .putExtra("taskMode", taskMode).putExtra("extraInfo", extraInfo);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no installed activity handles the action, this throws ActivityNotFoundException to
        // the caller.
        context.startActivity(intent);
    }
}
