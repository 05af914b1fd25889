/*
 * Test helpers over Robolectric. escribir and leer touch the same private files the activities
 * use, and abrir and siguiente run screens through setup and follow the intents they start. texto,
 * escribirEn, pulsarBoton and visible read and drive views.
 */
package argentina.desarrollo.pointscounter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the app's files, its screens as a user opens them, and what they show. */
final class Pantallas {

    static void escribir(String archivo, String texto) throws Exception {
        // MODE_PRIVATE overwrites, so calling it again replaces the file rather than appending.
        FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(archivo, Context.MODE_PRIVATE);
        out.write(texto.getBytes());
        out.close();
    }

    /** The whole file, or null when it does not exist. */
    static String leer(String archivo) throws Exception {
        // Returning null for a missing file lets tests tell a file that was never written from an
        // empty one, which gives "".
        if (!RuntimeEnvironment.getApplication().getFileStreamPath(archivo).exists()) return null;
        BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().openFileInput(archivo)));
        StringBuilder texto = new StringBuilder();
        // Reads char by char so newlines come back exactly as written.
        for (int c; (c = in.read()) != -1; ) texto.append((char) c);
        in.close();
        return texto.toString();
    }

    /** Starts the screen as the launcher or another screen would, and forgets the launch capture's intent. */
    static <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
        T activity = Robolectric.buildActivity(pantalla, intent).setup().get();
        // Clears the application-wide queue, so only starts made after this call show up, e.g. the
        // card tap instead of MainActivity's launch-time view intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    static MainActivity inicio() {
        return abrir(MainActivity.class, null);
    }

    /** Opens the screen that the given one started last. */
    static Activity siguiente(Activity desde) throws Exception {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        // The started intent is passed on so the next screen gets its extras; when nothing was
        // started the intent is null and this line throws.
        return abrir(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void escribirEn(Activity activity, int id, String texto) {
        ((TextView) activity.findViewById(id)).setText(texto);
    }

    /** Taps the screen's only button. */
    static void pulsarBoton(Activity activity) {
        boton(activity.getWindow().getDecorView()).performClick();
    }

    private static View boton(View view) {
        // Depth-first, in child order; with several buttons the first one found in the tree is
        // returned.
        if (view instanceof Button) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View encontrado = boton(((ViewGroup) view).getChildAt(i));
                if (encontrado != null) return encontrado;
            }
        }
        // null when no Button exists; pulsarBoton would then throw.
        return null;
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
