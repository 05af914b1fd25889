/*
 * Lets the user name up to eleven groups, then resets every group's points and description and
 * opens MainActivity. onCreate reads the group count from numeroDeGrupos.txt into groupCount and
 * hides the name fields past that count. Later, returnar calls saveNames, which uses the same
 * groupCount to decide how many names to pack into nombres.txt. All storage goes through readFile
 * and writeFile on the app's private internal files, so groupCount has to be set by onCreate
 * before saveNames runs.
 */
package argentina.desarrollo.pointscounter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class especificarNombre extends AppCompatActivity {

    /**
     * Set at the start of onCreate and used only to look up the no-groups message string.
     */
    Resources resources;
    /**
     * Number of groups whose names are edited. It stays at 1 when numeroDeGrupos.txt has no "--"
     * marker. Both switches key on it: values 1 to 11 pick a case, while any other value hides no
     * field and makes saveNames write its error text.
     */
    int groupCount = 1;
    private AdView adView;

    /**
     * Returns only the first line of an internal-storage file, or null from readLine if the file
     * has no lines. If opening or reading throws, it logs the error and returns the empty string
     * it started with.
     */
    private String readFile(String file){
        String text = "";
        try {
            BufferedReader fin = new BufferedReader(
                    new InputStreamReader(
                            openFileInput(file)));

            text = fin.readLine();
            fin.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al leer fichero desde memoria interna");
        }
        return text;
    }

    /**
     * MODE_PRIVATE replaces any existing contents. The stream is opened before text.getBytes()
     * runs, so a null text truncates the file and the resulting NullPointerException is caught and
     * printed, leaving an empty file. The bytes use the platform default charset.
     */
    public void writeFile(String text, String file) {
        try (FileOutputStream escritor = openFileOutput(file, Context.MODE_PRIVATE)) {
            escritor.write(text.getBytes());

        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    /**
     * Reads all eleven name fields, hidden or not, but keeps only the first groupCount of them in
     * the line written to nombres.txt.
     */
    public void saveNames(){
        EditText txt1 = (EditText)findViewById(R.id.definicionNombre1);
        EditText txt2 = (EditText)findViewById(R.id.definicionNombre2);
        EditText txt3 = (EditText)findViewById(R.id.definicionNombre3);
        EditText txt4 = (EditText)findViewById(R.id.definicionNombre4);
        EditText txt5 = (EditText)findViewById(R.id.definicionNombre5);
        EditText txt6 = (EditText)findViewById(R.id.definicionNombre6);
        EditText txt7 = (EditText)findViewById(R.id.definicionNombre7);
        EditText txt8 = (EditText)findViewById(R.id.definicionNombre8);
        EditText txt9 = (EditText)findViewById(R.id.definicionNombre9);
        EditText txt10 = (EditText)findViewById(R.id.definicionNombre10);
        EditText txt11 = (EditText)findViewById(R.id.definicionNombre11);

        // Only indexes 0 to 10 are ever filled; the rest stay null and are never read.
        String[] listaString = new String[20];
        listaString[0]=txt1.getText().toString();
        listaString[1]=txt2.getText().toString();
        listaString[2]=txt3.getText().toString();
        listaString[3]=txt4.getText().toString();
        listaString[4]=txt5.getText().toString();
        listaString[5]=txt6.getText().toString();
        listaString[6]=txt7.getText().toString();
        listaString[7]=txt8.getText().toString();
        listaString[8]=txt9.getText().toString();
        listaString[9]=txt10.getText().toString();
        listaString[10]=txt11.getText().toString();


        // Stays as the written text when groupCount is outside 1 to 11, because no case matches.
        String textoNombres = "Error switch. [Esp. Nombre]";
        switch(groupCount) {
            case 1: textoNombres = "s" + listaString[0] + "--*/";
                break;
            case 2: textoNombres = "s" + listaString[0] +  "-" + listaString[1] + "---*/";
                break;
            case 3: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "--*/";
                break;
            case 4: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "--*/";
                break;
            case 5: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "--*/";
                break;
            case 6: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "-" + listaString[5] + "--*/";
                break;
            case 7: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "-" + listaString[5] + "-" + listaString[6] + "--*/";
                break;
            case 8: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "-" + listaString[5] + "-" + listaString[6] + "-" + listaString[7] + "--*/";
                break;
            case 9: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "-" + listaString[5] + "-" + listaString[6] + "-" + listaString[7] + "-" + listaString[8] + "--*/";
                break;
            case 10: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "-" + listaString[5] + "-" + listaString[6] + "-" + listaString[7] + "-" + listaString[8] + "-" + listaString[9] + "--*/";
                break;
            case 11: textoNombres = "s" + listaString[0] + "-" + listaString[1] + "-" + listaString[2] + "-" + listaString[3] + "-" + listaString[4] + "-" + listaString[5] + "-" + listaString[6] + "-" + listaString[7] + "-" + listaString[8] + "-" + listaString[9] + "-" + listaString[10] + "---*/";
                break;
        }

        // Overwrites the whole previous names file with the single built line.
        writeFile(textoNombres, "nombres.txt");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the lookup object is fetched here; strings are read from it later, after the layout
        // is set.
        resources = getResources();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_especificar_nombre);

        // The ad is requested before the group count is read, so a missing count file does not
        // stop it loading.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // A missing or unreadable file comes back as "", so len is 0, the loop never runs, and the
        // no-groups branch is taken.
        String numeroDeGruposString = readFile("numeroDeGrupos.txt");
        int len = numeroDeGruposString.length();
        char[] numeroDeGruposChars = numeroDeGruposString.toCharArray();

        // El número de grupos se guarda como una o dos cifras seguidas de "--"
        boolean hayDobleGuion = false;
        boolean tieneUnaCifra = false;
        // Trace for "3--": the '-' is found at h=1, then ++h moves to 2, which is also '-', so
        // both flags are set. For "11--": the first '-' is at 2, ++h gives 3, so it is treated as
        // two digits.
        for (int h = 0; h != len; h++) {
            if (numeroDeGruposChars[h] == '-') {
                // The pre-increment moves past the first dash so its partner is checked. After the
                // increment, h is the index of the second dash, and a value of 2 means exactly one
                // digit came before the marker.
                if (numeroDeGruposChars[++h] == '-') {
                    hayDobleGuion = true;
                    if(h == 2){
                        tieneUnaCifra = true;
                    }
                }
            }
            // Stops at the first "--", so any later dashes in the line are ignored.
            if (hayDobleGuion) break;
        }
        // groupCount keeps its default of 1, so below only the first name field stays visible
        // under the no-groups message.
        if(!hayDobleGuion){
            TextView texto = (TextView) findViewById(R.id.groupName1);
            texto.setText(resources.getString(R.string.noHayGrupos));
        }else{
            if(tieneUnaCifra){
                // Concatenating the char with "" makes a one-character string for parseInt, so
                // "3--" gives 3.
                groupCount = Integer.parseInt(numeroDeGruposChars[0] + "");
            }else{
                // Joins the first two characters, so "11--" parses as 11. The digits must be the
                // line's first two characters.
                groupCount = Integer.parseInt(numeroDeGruposChars[0] + "" + numeroDeGruposChars[1]);
            }
        }

        // Hides every field after the groupCount-th one; GONE also removes it from the layout
        // space. There is no case 11 and no default, so 11, or any other value, leaves all eleven
        // fields visible.
        switch(groupCount){
            case 1:
                EditText group2 = (EditText)findViewById(R.id.definicionNombre2);
                group2.setVisibility(View.GONE);
                EditText group3 = (EditText)findViewById(R.id.definicionNombre3);
                group3.setVisibility(View.GONE);
                EditText group4 = (EditText)findViewById(R.id.definicionNombre4);
                group4.setVisibility(View.GONE);
                EditText group5 = (EditText)findViewById(R.id.definicionNombre5);
                group5.setVisibility(View.GONE);
                EditText group6 = (EditText)findViewById(R.id.definicionNombre6);
                group6.setVisibility(View.GONE);
                EditText group7 = (EditText)findViewById(R.id.definicionNombre7);
                group7.setVisibility(View.GONE);
                EditText group8 = (EditText)findViewById(R.id.definicionNombre8);
                group8.setVisibility(View.GONE);
                EditText group9 = (EditText)findViewById(R.id.definicionNombre9);
                group9.setVisibility(View.GONE);
                EditText group10 = (EditText)findViewById(R.id.definicionNombre10);
                group10.setVisibility(View.GONE);
                EditText group11 = (EditText)findViewById(R.id.definicionNombre11);
                group11.setVisibility(View.GONE);
                break;
            case 2:
                EditText group3_2 = (EditText)findViewById(R.id.definicionNombre3);
                group3_2.setVisibility(View.GONE);
                EditText group4_2 = (EditText)findViewById(R.id.definicionNombre4);
                group4_2.setVisibility(View.GONE);
                EditText group5_2 = (EditText)findViewById(R.id.definicionNombre5);
                group5_2.setVisibility(View.GONE);
                EditText group6_2 = (EditText)findViewById(R.id.definicionNombre6);
                group6_2.setVisibility(View.GONE);
                EditText group7_2 = (EditText)findViewById(R.id.definicionNombre7);
                group7_2.setVisibility(View.GONE);
                EditText group8_2 = (EditText)findViewById(R.id.definicionNombre8);
                group8_2.setVisibility(View.GONE);
                EditText group9_2 = (EditText)findViewById(R.id.definicionNombre9);
                group9_2.setVisibility(View.GONE);
                EditText group10_2 = (EditText)findViewById(R.id.definicionNombre10);
                group10_2.setVisibility(View.GONE);
                EditText group11_2 = (EditText)findViewById(R.id.definicionNombre11);
                group11_2.setVisibility(View.GONE);
                break;
            case 3:
                EditText group4_3 = (EditText)findViewById(R.id.definicionNombre4);
                group4_3.setVisibility(View.GONE);
                EditText group5_3 = (EditText)findViewById(R.id.definicionNombre5);
                group5_3.setVisibility(View.GONE);
                EditText group6_3 = (EditText)findViewById(R.id.definicionNombre6);
                group6_3.setVisibility(View.GONE);
                EditText group7_3 = (EditText)findViewById(R.id.definicionNombre7);
                group7_3.setVisibility(View.GONE);
                EditText group8_3 = (EditText)findViewById(R.id.definicionNombre8);
                group8_3.setVisibility(View.GONE);
                EditText group9_3 = (EditText)findViewById(R.id.definicionNombre9);
                group9_3.setVisibility(View.GONE);
                EditText group10_3 = (EditText)findViewById(R.id.definicionNombre10);
                group10_3.setVisibility(View.GONE);
                EditText group11_3 = (EditText)findViewById(R.id.definicionNombre11);
                group11_3.setVisibility(View.GONE);
                break;
            case 4:
                EditText group5_4 = (EditText)findViewById(R.id.definicionNombre5);
                group5_4.setVisibility(View.GONE);
                EditText group6_4 = (EditText)findViewById(R.id.definicionNombre6);
                group6_4.setVisibility(View.GONE);
                EditText group7_4 = (EditText)findViewById(R.id.definicionNombre7);
                group7_4.setVisibility(View.GONE);
                EditText group8_4 = (EditText)findViewById(R.id.definicionNombre8);
                group8_4.setVisibility(View.GONE);
                EditText group9_4 = (EditText)findViewById(R.id.definicionNombre9);
                group9_4.setVisibility(View.GONE);
                EditText group10_4 = (EditText)findViewById(R.id.definicionNombre10);
                group10_4.setVisibility(View.GONE);
                EditText group11_4 = (EditText)findViewById(R.id.definicionNombre11);
                group11_4.setVisibility(View.GONE);
                break;
            case 5:
                EditText group6_5 = (EditText)findViewById(R.id.definicionNombre6);
                group6_5.setVisibility(View.GONE);
                EditText group7_5 = (EditText)findViewById(R.id.definicionNombre7);
                group7_5.setVisibility(View.GONE);
                EditText group8_5 = (EditText)findViewById(R.id.definicionNombre8);
                group8_5.setVisibility(View.GONE);
                EditText group9_5 = (EditText)findViewById(R.id.definicionNombre9);
                group9_5.setVisibility(View.GONE);
                EditText group10_5 = (EditText)findViewById(R.id.definicionNombre10);
                group10_5.setVisibility(View.GONE);
                EditText group11_5 = (EditText)findViewById(R.id.definicionNombre11);
                group11_5.setVisibility(View.GONE);
                break;
            case 6:
                EditText group7_6 = (EditText)findViewById(R.id.definicionNombre7);
                group7_6.setVisibility(View.GONE);
                EditText group8_6 = (EditText)findViewById(R.id.definicionNombre8);
                group8_6.setVisibility(View.GONE);
                EditText group9_6 = (EditText)findViewById(R.id.definicionNombre9);
                group9_6.setVisibility(View.GONE);
                EditText group10_6 = (EditText)findViewById(R.id.definicionNombre10);
                group10_6.setVisibility(View.GONE);
                EditText group11_6 = (EditText)findViewById(R.id.definicionNombre11);
                group11_6.setVisibility(View.GONE);
                break;
            case 7:
                EditText group8_7 = (EditText)findViewById(R.id.definicionNombre8);
                group8_7.setVisibility(View.GONE);
                EditText group9_7 = (EditText)findViewById(R.id.definicionNombre9);
                group9_7.setVisibility(View.GONE);
                EditText group10_7 = (EditText)findViewById(R.id.definicionNombre10);
                group10_7.setVisibility(View.GONE);
                EditText group11_7 = (EditText)findViewById(R.id.definicionNombre11);
                group11_7.setVisibility(View.GONE);
                break;
            case 8:
                EditText group9_8 = (EditText)findViewById(R.id.definicionNombre9);
                group9_8.setVisibility(View.GONE);
                EditText group10_8 = (EditText)findViewById(R.id.definicionNombre10);
                group10_8.setVisibility(View.GONE);
                EditText group11_8 = (EditText)findViewById(R.id.definicionNombre11);
                group11_8.setVisibility(View.GONE);
                break;
            case 9:
                EditText group10_9 = (EditText)findViewById(R.id.definicionNombre10);
                group10_9.setVisibility(View.GONE);
                EditText group11_9 = (EditText)findViewById(R.id.definicionNombre11);
                group11_9.setVisibility(View.GONE);
                break;
            case 10:
                EditText group11_10 = (EditText)findViewById(R.id.definicionNombre11);
                group11_10.setVisibility(View.GONE);
                break;
        }




    }

    /**
     * Persists the names first, then resets all eleven points files to "0" and all eleven
     * description files, whatever groupCount is. Only after that does it open MainActivity.
     */
    public void returnar(View v){
        saveNames();
        writeFile("0", "puntos1.txt");
        writeFile("0", "puntos2.txt");
        writeFile("0", "puntos3.txt");
        writeFile("0", "puntos4.txt");
        writeFile("0", "puntos5.txt");
        writeFile("0", "puntos6.txt");
        writeFile("0", "puntos7.txt");
        writeFile("0", "puntos8.txt");
        writeFile("0", "puntos9.txt");
        writeFile("0", "puntos10.txt");
        writeFile("0", "puntos11.txt");
        // Passing null makes writeFile leave each description file empty, as its comment explains.
        writeFile(null, "descripcion1.txt");
        writeFile(null, "descripcion2.txt");
        writeFile(null, "descripcion3.txt");
        writeFile(null, "descripcion4.txt");
        writeFile(null, "descripcion5.txt");
        writeFile(null, "descripcion6.txt");
        writeFile(null, "descripcion7.txt");
        writeFile(null, "descripcion8.txt");
        writeFile(null, "descripcion9.txt");
        writeFile(null, "descripcion10.txt");
        writeFile(null, "descripcion11.txt");
        Intent otraVentana = new Intent(this, MainActivity.class);
        // The extra's value is the int resource id android.R.id.message, stored under the
        // AlarmClock.EXTRA_MESSAGE key, not any text from this screen.
        otraVentana.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(otraVentana);
    }
}
