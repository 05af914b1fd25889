/*
 * Runs the points screen as a user would: tap a card on the main screen, type points and maybe a
 * description, press save and land on a new main screen. The @Before files give two named groups
 * at zero, and relaunching afterwards proves the values come from storage.
 */
package argentina.desarrollo.pointscounter;

import static argentina.desarrollo.pointscounter.Pantallas.escribir;
import static argentina.desarrollo.pointscounter.Pantallas.escribirEn;
import static argentina.desarrollo.pointscounter.Pantallas.inicio;
import static argentina.desarrollo.pointscounter.Pantallas.leer;
import static argentina.desarrollo.pointscounter.Pantallas.pulsarBoton;
import static argentina.desarrollo.pointscounter.Pantallas.siguiente;
import static argentina.desarrollo.pointscounter.Pantallas.texto;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DescripcionTest {

    @Before
    public void dosGruposNombrados() throws Exception {
        escribir("numeroDeGrupos.txt", "2--");
        escribir("nombres.txt", "sAna-Beto---*/");
        escribir("puntos1.txt", "0");
        escribir("puntos2.txt", "0");
    }

    /** Taps the card on the main screen and saves the given points and description. */
    private static MainActivity sumar(MainActivity main, int tarjeta, String puntos, String descripcion) throws Exception {
        // The tap fills TeamData and starts Descripcion, which siguiente then opens with that
        // intent.
        main.findViewById(tarjeta).performClick();
        Activity detalle = siguiente(main);
        escribirEn(detalle, R.id.puntosNuevos, puntos);
        // Null leaves the description the screen loaded from its file.
        if (descripcion != null) escribirEn(detalle, R.id.descripcion, descripcion);
        pulsarBoton(detalle);
        return (MainActivity) siguiente(detalle);
    }

    @Test
    public void sumaYRestaPuntosYGuardaLaDescripcion() throws Exception {
        MainActivity main = sumar(inicio(), R.id.linearLayout2, "5", null);
        assertEquals("5", texto(main, R.id.points2));
        // Group 2 goes 0 + 5 = 5, then 5 + (-2) = 3.
        main = sumar(main, R.id.linearLayout2, "-2", "ganó la final");
        assertEquals("3", texto(main, R.id.points2));
        // Only group 2's file changes; group 1 still reads 0.
        assertEquals("0", texto(main, R.id.points1));
        main.findViewById(R.id.fab).performClick();
        Intent envio = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("El equipo Ana tiene 0 puntos.\nEl equipo Beto tiene 3 puntos.", envio.getStringExtra(Intent.EXTRA_TEXT));

        // A fresh MainActivity rereads the files, so the 3 and the description must have been
        // stored, not just held in memory.
        MainActivity relanzada = inicio();
        relanzada.findViewById(R.id.linearLayout2).performClick();
        Activity detalle = siguiente(relanzada);
        assertEquals("Beto", texto(detalle, R.id.nombreGrupo));
        assertEquals("Puntos: 3", texto(detalle, R.id.puntosTotales));
        assertEquals("ganó la final", texto(detalle, R.id.descripcion));
    }

    @Test
    public void sinPuntosLosDejaComoEstabanYGuardaLaDescripcion() throws Exception {
        escribir("puntos1.txt", "4");
        // An empty entry fails to parse, so 4 is written back unchanged while the description is
        // still saved.
        MainActivity main = sumar(inicio(), R.id.linearLayout1, "", "sin cambios");
        assertEquals("4", texto(main, R.id.points1));
        assertEquals("sin cambios", leer("descripcion1.txt"));
    }
}
