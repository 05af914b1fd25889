/*
 * Reads the typed group count, rejects anything outside the range, writes the accepted count to
 * app-private storage and then starts the naming screen; aceptar is the button handler and
 * writeFile makes its only write.
 */
package argentina.desarrollo.pointscounter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;

/**
 * Asks how many groups there are, stores the count in numeroDeGrupos.txt as one or two digits
 * followed by "--", and opens especificarNombre to name them.
 */
public class Agregar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar);
    }

    public void writeFile(String text, String file) {
        try {
            // MODE_PRIVATE replaces any earlier content; a failed write is only printed, and
            // aceptar still goes on to the next screen.
            FileOutputStream escritor = openFileOutput(file, Context.MODE_PRIVATE);
            escritor.write(text.getBytes());
            escritor.close();
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    /**
     * An empty entry, or a count outside 1 to 11, stores nothing and only tells the user.
     */
    public void aceptar(View v) {
        String texto = ((EditText) findViewById(R.id.cantidadGrupos)).getText().toString();
        int cantidad = 0;
        try {
            // Trimming lets " 3 " through; non-numeric text, an empty entry included, becomes 0
            // and so fails the check below.
            cantidad = Integer.parseInt(texto.trim());
        } catch (NumberFormatException e) {
            cantidad = 0;
        }
        if (cantidad < 1 || cantidad > 11) {
            Toast.makeText(this, R.string.cantidadInvalida, Toast.LENGTH_SHORT).show();
            return;
        }
        writeFile(cantidad + "--", "numeroDeGrupos.txt");
        Intent i = new Intent(this, especificarNombre.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
}
