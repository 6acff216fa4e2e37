package adscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDKs' full-screen ad activities, which the stand-ins of the SDKs share: a
 * placeholder that fills the screen with the network's name on a solid colour, and a Close button.
 * It tells the SDK that showed it when it is shown, when the ad (tag "ad") is tapped and when Close
 * (tag "close") is tapped; then it finishes.
 */
public final class AdScreenActivity extends Activity {

    /** What the SDK that shows the ad hears. */
    public interface Listener {
        void onShow();

        void onClick();

        void onClose();
    }

    private static final String EXTRA_ID = "adscreen.id";
    private static final String EXTRA_TITLE = "adscreen.title";

    private static final Map<Integer, Listener> listeners = new HashMap<>();
    private static int lastId;

    private Listener listener;
    private boolean shown;

    /** Starts the placeholder of an ad from [title] on [context]; [listener] hears it. */
    public static synchronized void show(Context context, String title, Listener listener) {
        int id = ++lastId;
        listeners.put(id, listener);
        Intent intent = new Intent(context, AdScreenActivity.class).putExtra(EXTRA_ID, id).putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (AdScreenActivity.class) {
            listener = listeners.remove(getIntent().getIntExtra(EXTRA_ID, 0));
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(0x1A, 0x3A, 0x6B));
        TextView ad = new TextView(this);
        ad.setTag("ad");
        ad.setText("Ad: " + getIntent().getStringExtra(EXTRA_TITLE));
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(28);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(view -> {
            if (listener != null) listener.onClick();
        });
        root.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(this);
        close.setTag("close");
        close.setText("Close");
        close.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        close.setTextColor(Color.BLACK);
        close.setOnClickListener(view -> {
            if (listener != null) listener.onClose();
            listener = null;
            finish();
        });
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shown && listener != null) {
            shown = true;
            listener.onShow();
        }
    }
}
