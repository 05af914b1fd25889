/*
 * Checks the main screen against the files written by @Before: one card per group with name and
 * points, the share and contact intents, card taps, the drawer menu, back handling, the
 * launch-time screenshot and the ad view's lifecycle calls. Each test starts from fresh app
 * storage, so only the files written here exist.
 */
package argentina.desarrollo.pointscounter;

import static argentina.desarrollo.pointscounter.Pantallas.escribir;
import static argentina.desarrollo.pointscounter.Pantallas.inicio;
import static argentina.desarrollo.pointscounter.Pantallas.texto;
import static argentina.desarrollo.pointscounter.Pantallas.visible;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void dosGrupos() throws Exception {
        escribir("numeroDeGrupos.txt", "2--");
        escribir("nombres.txt", "sAna-Beto---*/");
        // Only group 1 gets a points file; group 2 has none, which the screen shows as 0.
        escribir("puntos1.txt", "4");
    }

    @Test
    public void muestraUnaTarjetaPorGrupoConNombreYPuntos() {
        MainActivity main = inicio();
        assertEquals("Ana", texto(main, R.id.groupName1));
        assertEquals("Beto", texto(main, R.id.groupName2));
        // The label next to the points number holds only the text, with no number in it.
        assertEquals("Puntos: ", texto(main, R.id.posicion2));
        assertEquals("4", texto(main, R.id.points1));
        assertEquals("0", texto(main, R.id.points2));
        assertTrue(visible(main, R.id.linearLayout2));
        // With a count of 2, cards 3 through 11 stay hidden.
        assertFalse(visible(main, R.id.linearLayout3));
        assertFalse(visible(main, R.id.linearLayout11));
    }

    @Test
    public void sinGruposMuestraUnaTarjetaVacia() {
        // Removes what @Before wrote, so the screen starts as on a first run with no files at all.
        for (String archivo : new String[]{"numeroDeGrupos.txt", "nombres.txt", "puntos1.txt"}) {
            RuntimeEnvironment.getApplication().deleteFile(archivo);
        }
        MainActivity main = inicio();
        assertEquals("No hay grupos", texto(main, R.id.groupName1));
        assertEquals("0", texto(main, R.id.points1));
        assertFalse(visible(main, R.id.linearLayout2));
    }

    @Test
    public void compartirEnviaUnaLineaPorGrupo() {
        MainActivity main = inicio();
        main.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir en", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", envio.getType());
        // One line per group, joined by a newline with none at the end; group 2's missing file
        // counts as 0.
        assertEquals("El equipo Ana tiene 4 puntos.\nEl equipo Beto tiene 0 puntos.", envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tocarUnaTarjetaAbreSuDescripcion() {
        MainActivity main = inicio();
        main.findViewById(R.id.linearLayout1).performClick();
        // The tap stores the group number, name and total in TeamData before starting Descripcion.
        assertEquals(1, TeamData.groupNumber);
        assertEquals("Ana", TeamData.teamName);
        assertEquals(4, TeamData.totalPoints);
        assertEquals(Descripcion.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Robolectric draws no frames, so a drawer's animation is stepped by hand. */
    private static void avanzarAnimacion(DrawerLayout drawer) {
        // 30 steps of 16 ms move the clock 480 ms, calling computeScroll after each so the
        // drawer's scroller reaches its end position.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void elMenuLateralAbreAgregarYBorrarYAtrasLoCierra() {
        MainActivity main = inicio();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView menu = main.findViewById(R.id.nav_view);

        // false opens the drawer at once, with no animation to wait for.
        drawer.openDrawer(GravityCompat.START, false);
        // The inicio item must close the drawer and start nothing.
        menu.getMenu().performIdentifierAction(R.id.inicio, 0);
        avanzarAnimacion(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(main).getNextStartedActivity());
        // agregar and borrarTodo each start their own screen, checked one start at a time.
        menu.getMenu().performIdentifierAction(R.id.agregar, 0);
        assertEquals(Agregar.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.getMenu().performIdentifierAction(R.id.borrarTodo, 0);
        assertEquals(borrar.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer; the second, with the drawer shut,
        // finishes the activity.
        main.onBackPressed();
        avanzarAnimacion(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void contactoAbreUnCorreo() {
        MainActivity main = inicio();
        // The true return means the options menu handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("Enviar correo con", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent correo = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", correo.getType());
        assertArrayEquals(new String[]{"contacto@example.com"}, correo.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Contador de puntos", correo.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hola, les escribo por el contador de puntos.", correo.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void alIniciarGuardaYAbreUnaCapturaDeLaPantalla() {
        // Built directly instead of through abrir, so the view intent started at launch is not
        // cleared and can be read below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File captura = new File(Environment.getExternalStorageDirectory(), "prueba.jpg");
        // The screenshot file must exist with content in external storage.
        assertTrue(captura.length() > 0);
        Intent ver = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("image/*", ver.getType());
        assertEquals(Uri.fromFile(captura), ver.getData());
    }

    @Test
    public void elAnuncioCargaSePausaYSeReanuda() {
        // Expected trace: MainActivity's setup logs loadAd and resume, then pause and resume
        // follow; especificarNombre's setup adds a second loadAd with no resume.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        Robolectric.buildActivity(especificarNombre.class).setup();
        List<String> llamadas = new ArrayList<>();
        // ShadowLog keeps every entry of the test, so calls from both activities land in one
        // ordered list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) llamadas.add(item.msg);
        assertEquals(List.of("loadAd", "resume", "pause", "resume", "loadAd"), llamadas);
    }
}
