/*
 * The app's handle on a task ad: set the user, mode and extra info, open the task list or one
 * task, and submit, update or report a task's status and steps.
 */
package ad.api;

import android.content.Context;

public interface DwTaskAd {
    void setUserId(String userId);
    void setTaskMode(int mode);
    void openTaskList(Context context, String title);
    void openTaskDetail(Context context, String taskId, String title);
    void submitTask(String taskId, int status);
    void updateTask(String taskId, int status);
    void setExtraInfo(String extraInfo);
    void reportTaskEvent(String taskId, String event, int step, int status, String extra);
}
