/*
 * Turns broadcast events into calls on the MessageListener given at construction. onReceive reads
 * the "eventId" string and "num" int extras, then switches on the "event" extra and calls the
 * listener method for that name. Unknown or missing names are ignored. The event names match the
 * ones the JS bridges pass to send.
 */
package bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the game's events (broadcasts with action "SjmSDK_Message" and an "event" extra, plus
 * "eventId" and "num") and hands each to the matching MessageListener method.
 */
public class MessageBridge extends BroadcastReceiver {
    /**
     * The action to register this receiver for; onReceive never checks an intent's action, so it
     * handles anything delivered to it.
     */
    public static final String ACTION = "SjmSDK_Message";
    private final MessageListener listener;

    public MessageBridge(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String eventId = intent.getStringExtra("eventId");
        // A missing "num" reads as 0, which is also what the bridges send for events that have no
        // count.
        int num = intent.getIntExtra("num", 0);
        // String.valueOf turns a missing event into "null", which matches no case; switching on a
        // null String would throw NullPointerException instead.
        switch (String.valueOf(intent.getStringExtra("event"))) {
            case "adLoaded":
                listener.onSjmAdLoaded(eventId);
                break;
            case "adClick":
                listener.onSjmAdClick();
                break;
            case "adReward":
                listener.onSjmAdReward(eventId, num);
                break;
            case "reward":
                listener.onSjmAdReward(eventId);
                break;
            case "tradeId":
                listener.onSjmAdTradeId(eventId);
                break;
            case "userBehavior":
                listener.onSjmUserBehavior(eventId);
                break;
            case "gameExit":
                listener.onGameExit(eventId);
                break;
            case "finishTasks":
                listener.onFinishTasks(eventId, num);
                break;
            case "integralNotEnough":
                listener.onIntegralNotEnough(eventId, num);
                break;
            case "integralExpend":
                listener.onIntegralExpend(eventId, num);
                break;
            default:
        }
    }

    /**
     * eventId arrives exactly as broadcast, onSjmAdClick gets nothing, and each int parameter
     * carries num.
     */
    public interface MessageListener {
        void onSjmAdLoaded(String eventId);

        void onSjmAdClick();

        void onSjmAdReward(String eventId, int num);

        void onSjmAdReward(String eventId);

        void onSjmAdTradeId(String eventId);

        void onSjmUserBehavior(String eventId);

        void onGameExit(String eventId);

        void onFinishTasks(String eventId, int taskNum);

        void onIntegralNotEnough(String eventId, int ne);

        void onIntegralExpend(String eventId, int expend);
    }
}
