/*
 * Drives Agregar through Pantallas: a valid count must be written and open the naming screen, and
 * invalid counts must write nothing, start nothing and show the warning.
 */
package argentina.desarrollo.pointscounter;

import static argentina.desarrollo.pointscounter.Pantallas.abrir;
import static argentina.desarrollo.pointscounter.Pantallas.escribirEn;
import static argentina.desarrollo.pointscounter.Pantallas.leer;
import static argentina.desarrollo.pointscounter.Pantallas.pulsarBoton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgregarTest {

    @Test
    public void guardaLaCantidadYAbreLosNombres() throws Exception {
        Agregar agregar = abrir(Agregar.class, null);
        escribirEn(agregar, R.id.cantidadGrupos, "3");
        pulsarBoton(agregar);
        assertEquals("3--", leer("numeroDeGrupos.txt"));
        // The one started activity must be especificarNombre.
        assertEquals(especificarNombre.class.getName(), shadowOf(agregar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unaCantidadVaciaOFueraDeRangoNoGuardaNadaYAvisa() throws Exception {
        Agregar agregar = abrir(Agregar.class, null);
        for (String cantidad : new String[]{"", "12"}) {
            // Clears toasts from the previous pass so each check sees this entry's own warning.
            ShadowToast.reset();
            escribirEn(agregar, R.id.cantidadGrupos, cantidad);
            pulsarBoton(agregar);
            assertEquals("Escribí un número de grupos del 1 al 11", ShadowToast.getTextOfLatestToast());
        }
        // Null means the file was never created; Robolectric gives every test fresh app storage,
        // so a write by either attempt would show here.
        assertNull(leer("numeroDeGrupos.txt"));
        assertNull(shadowOf(agregar).getNextStartedActivity());
    }
}
