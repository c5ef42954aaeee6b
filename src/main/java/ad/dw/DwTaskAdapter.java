/*
 * Base for task adapters. It holds the task listener and the user id, task mode and extra info
 * that its setters fill, and it routes errors from the network base to the listener through
 * notifyError. Its task operations are empty, so calling them on this class does nothing; a
 * subclass such as DwAdapter overrides them. The ad type passed to the network base is a fixed
 * string, and the position id is passed as given.
 */
package ad.dw;

import android.app.Activity;
import android.content.Context;

import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmDwTaskListener;

import java.util.List;

import ad.adapter.NetworkAdAdapter;
import adservice.AdService;

/**
 * Base of task ads: keeps the user, mode and extra info; the platform adapter does the task calls.
 */
public class DwTaskAdapter extends NetworkAdAdapter {
    /**
     * Public and possibly null; notifyError checks it before each call.
     */
    public SjmDwTaskListener taskListener;
    /** Set on a platform adapter its wrapper made. */
    public boolean wrapped;
    /**
     * Null until setUserId is called; subclasses read it when building task intents and saves.
     */
    protected String userId;
    /**
     * Stays 0 until setTaskMode is called.
     */
    protected int taskMode;
    protected String extraInfo;

    public DwTaskAdapter(Activity activity, SjmDwTaskListener taskListener, String posId) {
        super(activity, "DuoWanAD", posId);
        this.taskListener = taskListener;
    }

    /**
     * With no listener, the error is dropped silently.
     */
    public void notifyError(SjmAdError adError) {
        if (taskListener != null) {
            taskListener.onSjmAdError(adError);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTaskMode(int taskMode) {
        this.taskMode = taskMode;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void openTaskList(Context context, String title) {
    }

    public void openTaskDetail(Context context, String taskId, String title) {
    }

    public void submitTask(String taskId, int status) {
    }

    public void updateTask(String taskId, int status) {
    }

    public void reportTaskEvent(String taskId, String event, int step, int status, String extra) {
    }

    @Override
    public void onSjmAdError(SjmAdError adError) {
        // Routed through notifyError so the null check on the listener applies to base errors as
        // well.
        notifyError(adError);
    }

    @Override
    public void onLoad(List<AdService.Ad> ads) {
    }
}
