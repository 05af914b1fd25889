/*
 * Resolves the launcher activity from the manifest rather than naming MainActivity, runs it
 * through setup and prints the visible cards' names and points. It then draws the decor view into
 * a bitmap and writes it as PNG.
 */
package argentina.desarrollo.pointscounter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the manifest's launcher activity, prints what the main screen
 * shows and saves a picture of it as target/pantalla.png. Surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void iniciar() throws Exception {
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; a manifest with no launcher activity makes get(0) throw.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(lanzador, 0).get(0);
        Class<? extends Activity> pantalla = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the layout is filled from
        // the saved files before anything is read.
        Activity activity = Robolectric.buildActivity(pantalla, lanzador).setup().get();

        // One row per card: its layout, name field and points field, for groups 1 to 11 in order.
        int[][] tarjetas = {
                {R.id.linearLayout1, R.id.groupName1, R.id.points1}, {R.id.linearLayout2, R.id.groupName2, R.id.points2},
                {R.id.linearLayout3, R.id.groupName3, R.id.points3}, {R.id.linearLayout4, R.id.groupName4, R.id.points4},
                {R.id.linearLayout5, R.id.groupName5, R.id.points5}, {R.id.linearLayout6, R.id.groupName6, R.id.points6},
                {R.id.linearLayout7, R.id.groupName7, R.id.points7}, {R.id.linearLayout8, R.id.groupName8, R.id.points8},
                {R.id.linearLayout9, R.id.groupName9, R.id.points9}, {R.id.linearLayout10, R.id.groupName10, R.id.points10},
                {R.id.linearLayout11, R.id.groupName11, R.id.points11}};
        System.out.println("== " + activity.getTitle());
        for (int[] tarjeta : tarjetas) {
            // Hidden cards belong to groups beyond the saved count and are skipped.
            if (activity.findViewById(tarjeta[0]).getVisibility() == View.VISIBLE) {
                System.out.println(Pantallas.texto(activity, tarjeta[1]) + ": " + Pantallas.texto(activity, tarjeta[2]));
            }
        }

        View pantallaCompleta = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap imagen = Bitmap.createBitmap(pantallaCompleta.getWidth(), pantallaCompleta.getHeight(), Bitmap.Config.ARGB_8888);
        pantallaCompleta.draw(new Canvas(imagen));
        // The path is relative to the working directory, which must contain a target folder.
        FileOutputStream salida = new FileOutputStream("target/pantalla.png");
        imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        salida.close();
        System.out.println("== target/pantalla.png");
    }
}
