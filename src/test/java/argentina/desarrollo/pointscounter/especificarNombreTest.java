/*
 * Follows the user's path from the drawer's agregar item through the count to the naming screen.
 * It checks which name fields appear, what the main screen shows after saving, and the naming
 * screen opened with no saved count. Saving names must reset each named group's points and
 * description.
 */
package argentina.desarrollo.pointscounter;

import static argentina.desarrollo.pointscounter.Pantallas.abrir;
import static argentina.desarrollo.pointscounter.Pantallas.escribirEn;
import static argentina.desarrollo.pointscounter.Pantallas.inicio;
import static argentina.desarrollo.pointscounter.Pantallas.leer;
import static argentina.desarrollo.pointscounter.Pantallas.pulsarBoton;
import static argentina.desarrollo.pointscounter.Pantallas.siguiente;
import static argentina.desarrollo.pointscounter.Pantallas.texto;
import static argentina.desarrollo.pointscounter.Pantallas.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class especificarNombreTest {

    /**
     * Field ids in group order, so CAMPOS[n] is group n + 1.
     */
    private static final int[] CAMPOS = {R.id.definicionNombre1, R.id.definicionNombre2, R.id.definicionNombre3,
            R.id.definicionNombre4, R.id.definicionNombre5, R.id.definicionNombre6, R.id.definicionNombre7,
            R.id.definicionNombre8, R.id.definicionNombre9, R.id.definicionNombre10, R.id.definicionNombre11};

    /** From the main screen's drawer: agregar, the count, then the naming screen. */
    private static Activity nombrarDesdeElMenu(String cantidad) throws Exception {
        // Each call starts from a new main screen; siguiente opens whatever the previous screen
        // started.
        MainActivity main = inicio();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.agregar, 0);
        Activity agregar = siguiente(main);
        escribirEn(agregar, R.id.cantidadGrupos, cantidad);
        pulsarBoton(agregar);
        return siguiente(agregar);
    }

    @Test
    public void losNombresQuedanEnLasTarjetasConCeroPuntos() throws Exception {
        // Old points and description for group 2, to show that naming resets them.
        Pantallas.escribir("puntos2.txt", "7");
        Pantallas.escribir("descripcion2.txt", "vieja");
        Activity nombres = nombrarDesdeElMenu("3");
        // A count of 3 shows fields 1 to 3 and hides the rest.
        assertTrue(visible(nombres, R.id.definicionNombre3));
        assertFalse(visible(nombres, R.id.definicionNombre4));
        escribirEn(nombres, R.id.definicionNombre1, "Ana");
        escribirEn(nombres, R.id.definicionNombre2, "Beto");
        escribirEn(nombres, R.id.definicionNombre3, "Caro");
        pulsarBoton(nombres);

        MainActivity main = (MainActivity) siguiente(nombres);
        assertEquals("Ana", texto(main, R.id.groupName1));
        assertEquals("Beto", texto(main, R.id.groupName2));
        assertEquals("Caro", texto(main, R.id.groupName3));
        // Group 2's 7 became 0.
        assertEquals("0", texto(main, R.id.points2));
        assertFalse(visible(main, R.id.linearLayout4));
        // leer gives "" for an existing empty file, so the description was rewritten, not deleted.
        assertEquals("", leer("descripcion2.txt"));
        main.findViewById(R.id.fab).performClick();
        Intent envio = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text lists all three groups, each at 0.
        assertEquals("El equipo Ana tiene 0 puntos.\nEl equipo Beto tiene 0 puntos.\nEl equipo Caro tiene 0 puntos.",
                envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onceGruposMuestranOnceCamposYOnceTarjetas() throws Exception {
        // 11 is the upper bound Agregar accepts, so every field and card must appear.
        Activity nombres = nombrarDesdeElMenu("11");
        for (int n = 0; n < 11; n++) {
            assertTrue(visible(nombres, CAMPOS[n]));
            // Names G1 to G11, so each card can be matched to its field.
            escribirEn(nombres, CAMPOS[n], "G" + (n + 1));
        }
        pulsarBoton(nombres);
        MainActivity main = (MainActivity) siguiente(nombres);
        assertTrue(visible(main, R.id.linearLayout11));
        assertEquals("G11", texto(main, R.id.groupName11));
        // G10 and G11 must land on their own cards, the two-digit group numbers.
        assertEquals("G10", texto(main, R.id.groupName10));
    }

    @Test
    public void sinCantidadGuardadaAvisaYMuestraUnCampo() {
        // Opened directly, so no numeroDeGrupos.txt exists in this test's storage.
        especificarNombre nombres = abrir(especificarNombre.class, null);
        // With no count the screen shows the "No hay grupos" text and just one name field.
        assertEquals("No hay grupos", texto(nombres, R.id.groupName1));
        assertTrue(visible(nombres, R.id.definicionNombre1));
        assertFalse(visible(nombres, R.id.definicionNombre2));
    }
}
