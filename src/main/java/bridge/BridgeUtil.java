package bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.torrino.sjmsdk.SjmGameActivity;
import com.torrino.sjmsdk.SjmUser;
import com.torrino.sjmsdk.core.DeviceId.SjmDeviceId;

public class BridgeUtil {

    /**
     * Keep the returned bridge for unregister. Each call registers a new receiver, so calling
     * twice delivers every message twice.
     */
    public static MessageBridge register(Context context, MessageBridge.MessageListener listener) {
        MessageBridge bridge = new MessageBridge(listener);
        IntentFilter filter = new IntentFilter(MessageBridge.ACTION);
        // From API 33 a runtime receiver must say whether other apps may reach it: only the game may.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(bridge, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(bridge, filter);
        }
        return bridge;
    }

    /** A bridge that was never registered (or is already gone) is null: nothing to do. */
    public static void unregister(Context context, MessageBridge bridge) {
        if (bridge != null) {
            // Unregistering the same bridge twice throws IllegalArgumentException, so pass null
            // once it is gone.
            context.unregisterReceiver(bridge);
        }
    }

    /** Opens the game: url is the unit's, ext the position id, appId the one given to SjmSdk.init. */
    public static void startGame(Context context, SjmUser user, String url, String ext, String appId) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context must be an Activity.
        Intent intent = new Intent(context, SjmGameActivity.class);
        // user must not be null; all of its fields are read here.
        intent.putExtra("uId", user.id);
        intent.putExtra("uName", user.name);
        intent.putExtra("uAvatar", user.avatar);
        intent.putExtra("uIntegral", user.integral);
        // The user's ext goes out as "ext", and the position id as "adId" just below. Don't swap
        // them.
        intent.putExtra("ext", user.ext);
        intent.putExtra("url", url);
        intent.putExtra("adId", ext);
        intent.putExtra("appId", appId);
        intent.putExtra("ptype", "android");
        // The device id is read afresh on every launch.
        intent.putExtra("deviceid", SjmDeviceId.getDeviceId(context));
        context.startActivity(intent);
    }

    /** Tells the app an event of the game, as MessageBridge hears it. */
    public static void send(Context context, String event, String eventId, int num) {
        // The extra names here must match what MessageBridge reads. With RECEIVER_NOT_EXPORTED
        // from API 33, only this app's broadcasts reach it.
        Intent intent = new Intent(MessageBridge.ACTION);
        intent.putExtra("event", event);
        intent.putExtra("eventId", eventId);
        intent.putExtra("num", num);
        context.sendBroadcast(intent);
    }
}
