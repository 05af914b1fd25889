/*
 * Starts from three named groups with points and a description. It then checks that confirming
 * borrar from the drawer resets every file and the main screen, and that leaving with back changes
 * nothing.
 */
package argentina.desarrollo.pointscounter;

import static argentina.desarrollo.pointscounter.Pantallas.abrir;
import static argentina.desarrollo.pointscounter.Pantallas.escribir;
import static argentina.desarrollo.pointscounter.Pantallas.inicio;
import static argentina.desarrollo.pointscounter.Pantallas.leer;
import static argentina.desarrollo.pointscounter.Pantallas.pulsarBoton;
import static argentina.desarrollo.pointscounter.Pantallas.siguiente;
import static argentina.desarrollo.pointscounter.Pantallas.texto;
import static argentina.desarrollo.pointscounter.Pantallas.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class borrarTest {

    @Before
    public void tresGruposConPuntos() throws Exception {
        escribir("numeroDeGrupos.txt", "3--");
        escribir("nombres.txt", "sAna-Beto-Caro--*/");
        // Group 2 has no points file; groups 1 and 3 hold values that the reset must turn into 0.
        escribir("puntos1.txt", "8");
        escribir("puntos3.txt", "2");
        escribir("descripcion1.txt", "ganó la final");
    }

    @Test
    public void confirmarBorraTodoDesdeElMenu() throws Exception {
        MainActivity main = inicio();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.borrarTodo, 0);
        // The borrarTodo menu item starts borrar, which siguiente opens.
        Activity borrado = siguiente(main);
        // pulsarBoton presses the first Button, which must be the one wired to confirmar.
        pulsarBoton(borrado);

        main = (MainActivity) siguiente(borrado);
        assertEquals("No hay grupos", texto(main, R.id.groupName1));
        assertEquals("0", texto(main, R.id.points1));
        assertFalse(visible(main, R.id.linearLayout2));
        assertEquals("falso", leer("numeroDeGrupos.txt"));
        assertEquals("falso", leer("nombres.txt"));
        // Group 3 went from 2 to 0.
        assertEquals("0", leer("puntos3.txt"));
        main.findViewById(R.id.linearLayout1).performClick();
        // Opening card 1 shows descripcion1.txt, emptied from "ganó la final".
        assertEquals("", texto(siguiente(main), R.id.descripcion));
    }

    @Test
    public void volverSinConfirmarNoCambiaNada() throws Exception {
        borrar borrado = abrir(borrar.class, null);
        borrado.onBackPressed();
        // Back finishes the screen without confirmar, so the files keep their @Before values.
        assertTrue(borrado.isFinishing());
        assertEquals("3--", leer("numeroDeGrupos.txt"));
        assertEquals("8", leer("puntos1.txt"));
        assertEquals("ganó la final", leer("descripcion1.txt"));
    }
}
