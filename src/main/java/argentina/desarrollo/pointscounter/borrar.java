/*
 * confirmar overwrites each data file with its empty value and restarts the main screen; writeFile
 * is the same overwrite-or-print helper the other screens use.
 */
package argentina.desarrollo.pointscounter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.FileOutputStream;

/**
 * Asks the user to confirm, then returns every data file to its first-run state. Going back
 * instead leaves everything as it was.
 */
public class borrar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrar);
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

    public void confirmar(View v) {
        // The count and names files get the text "falso", which the main screen then shows as the
        // single "No hay grupos" card, as borrarTest checks.
        writeFile("falso", "numeroDeGrupos.txt");
        writeFile("falso", "nombres.txt");
        // Runs 1 to 11, the largest count Agregar accepts, so every possible group's points become
        // 0 and its description empty.
        for (int n = 1; n <= 11; n++) {
            writeFile("0", "puntos" + n + ".txt");
            writeFile("", "descripcion" + n + ".txt");
        }
        Intent otraVentana = new Intent(this, MainActivity.class);
        otraVentana.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(otraVentana);
    }
}
