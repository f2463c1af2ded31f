/*
 * Runs the app once, headless, and records what the home screen shows. The splash loads the config
 * from the server, and the intent it starts is used to build HomeActivity. Once the grid has items
 * and thumbnails have had time to load, the decor view is drawn to target/start/screen.png and its
 * visible view tree is written to target/start/screen.txt. Native graphics mode and the 360x640 dp
 * qualifiers give the drawing real pixels at a fixed phone size.
 */
package start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melberel.redroseflowerwallpaper.presentation.main.HomeActivity;
import com.melberel.redroseflowerwallpaper.presentation.main.SplashActivity;
import config.AdsConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start (run by tools/start.sh, not part of the test suite): it does the host's part only.
 * Robolectric has already created App, as Android does; the stand-in server is started and the settings
 * pointed at it before the launcher activity starts. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        AdsConfig.baseUrl = server.baseUrl();
        AdsConfig.adsList = Collections.singletonList(server.configUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        // Building HomeActivity from the intent the splash started keeps any extras the splash
        // passed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> {
            RecyclerView grid = find(home.getWindow().getDecorView(), RecyclerView.class);
            // null means not ready yet, so waitFor keeps polling until the grid exists and its
            // adapter reports items.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0 ? grid : null;
        });
        Thread.sleep(1500); // let Glide's thumbnails arrive
        // Idling after the sleep runs callbacks posted meanwhile, such as finished image loads,
        // before the view is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        File dir = new File("target/start");
        // The path is relative to the directory the test runner starts in.
        dir.mkdirs();
        View root = home.getWindow().getDecorView();
        // The bitmap has the size of the laid-out decor view, so drawing the root fills it
        // exactly.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so Android ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"))) {
            out.println("activity: " + home.getClass().getSimpleName());
            dump(root, "", out);
        }
        server.close();
    }

    private interface Probe<T> { T get(); }

    private static <T> T waitFor(Probe<T> probe) {
        // At most 300 rounds with 50 ms sleeps, about 15 seconds; gives null on timeout or when
        // the sleep is interrupted.
        for (int i = 0; i < 300; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            try { Thread.sleep(50); } catch (InterruptedException e) { return null; }
        }
        return null;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // Depth-first and pre-order: the root itself counts, and the first match in child order
        // wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // Views that are not VISIBLE are skipped with their whole subtree, so screen.txt lists
        // only what can appear on screen.
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids made at runtime are positive too but have no resource name; safeName then gives an
        // empty string instead of throwing.
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String items = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? " items=" + ((RecyclerView) view).getAdapter().getItemCount() : "";
        // Each line is the indent, the simple class name, then " #name", quoted text and "
        // items=N" where they apply; children are indented two spaces more.
        out.println(indent + view.getClass().getSimpleName() + id + text + items);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
