/*
 * Edits one group's points and description. onCreate builds the group's file names from TeamData
 * and fills the screen; guardar adds the entered points to the total shown, rewrites both files
 * and reopens the main screen. TeamData must already hold the tapped group, since every file name
 * and shown value comes from it.
 */
package argentina.desarrollo.pointscounter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Shows the group in TeamData with its description, adds the points the user enters (a negative
 * number takes points away) and stores the new total and the description.
 */
public class Descripcion extends AppCompatActivity {

    /**
     * Per-group file names, e.g. puntos2.txt and descripcion2.txt for group 2, set in onCreate
     * before guardar uses them.
     */
    String puntosFile;
    String descripcionFile;

    /**
     * Returns every line of the file. A missing or empty file gives "".
     */
    private String readFile(String file) {
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(openFileInput(file)));
            String linea;
            while ((linea = fin.readLine()) != null) {
                // A newline is added only once text is non-empty, so a trailing newline is lost
                // and leading blank lines collapse.
                if (text.length() > 0) text.append('\n');
                text.append(linea);
            }
            fin.close();
        } catch (Exception ex) {
            // Any read failure, a missing file included, is logged and whatever was read so far is
            // returned.
            Log.e("Ficheros", "Error al leer fichero desde memoria interna");
        }
        return text.toString();
    }

    public void writeFile(String text, String file) {
        try {
            FileOutputStream escritor = openFileOutput(file, Context.MODE_PRIVATE);
            escritor.write(text.getBytes());
            escritor.close();
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descripcion);
        puntosFile = "puntos" + TeamData.groupNumber + ".txt";
        descripcionFile = "descripcion" + TeamData.groupNumber + ".txt";
        ((TextView) findViewById(R.id.nombreGrupo)).setText(TeamData.teamName);
        ((TextView) findViewById(R.id.puntosTotales)).setText(getResources().getString(R.string.puntosdirect) + TeamData.totalPoints);
        ((EditText) findViewById(R.id.descripcion)).setText(readFile(descripcionFile));
    }

    /**
     * An empty or unreadable points entry keeps the total; the description is saved either way.
     */
    public void guardar(View v) {
        String puntos = ((EditText) findViewById(R.id.puntosNuevos)).getText().toString().trim();
        int total = TeamData.totalPoints;
        try {
            // Adds to the total captured when the screen opened, e.g. 3 plus "-2" stores 1; a
            // value past int range also lands in the catch.
            total += Integer.parseInt(puntos);
        } catch (NumberFormatException e) {
            Log.i("Descripcion", "Sin puntos para sumar");
        }
        // The total is rewritten even when unchanged, and before the new MainActivity is started,
        // so that screen shows the new value.
        writeFile("" + total, puntosFile);
        writeFile(((EditText) findViewById(R.id.descripcion)).getText().toString(), descripcionFile);
        Intent otraVentana = new Intent(this, MainActivity.class);
        otraVentana.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(otraVentana);
    }
}
