/*
 * Shows up to eleven team cards with names and point totals restored from small text files in
 * app-private storage, and lets the user share the standings, open other screens or compose an
 * email to an address held in resources. onCreate first makes sure the data files exist. It then
 * reads numeroDeGrupos.txt to decide how many card rows stay visible and parses nombres.txt into
 * the group name fields. It reads puntos1.txt to puntos11.txt for the point labels and for the
 * shareable summary kept in shareText. Tapping a card copies that card's number, name and points
 * into TeamData's static fields before opening Descripcion, and the ad view follows the activity's
 * pause, resume and destroy callbacks.
 */
package argentina.desarrollo.pointscounter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.AlarmClock;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crash.FirebaseCrash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The activity is its own drawer listener, so onNavigationItemSelected receives drawer taps once
 * onCreate registers this instance with the NavigationView.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate before anything else and set again in onOptionsItemSelected. The FAB
     * listener and the share text builder read strings through it, so it must hold a value before
     * either of them runs.
     */
    Resources resources;


    /**
     * Set only for names found in nombres.txt, and the others stay empty, as their cards are.
     */
    String group1Name = "";
    /**
     * The share text builder in onCreate reads these fields. A group that numeroDeGrupos.txt
     * counts but that has no parsed name is therefore shared with an empty name.
     */
    String group2Name = "";
    String group3Name = "";
    String group4Name = "";
    String group5Name = "";
    String group6Name = "";
    String group7Name = "";
    String group8Name = "";
    String group9Name = "";
    String group10Name = "";
    String group11Name = "";

    /**
     * Built near the end of onCreate from the group names and the point files. The FAB listener
     * reads this field at click time, which is why it is a field rather than a local. It stays
     * null on a fresh activity when the stored count matches none of the cases 1 to 11.
     */
    String shareText;
    private void openImageFile(File file) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "image/*");
            startActivity(intent);
    }
    /**
     * Returns the first line of a file in the app's private files directory, or "0" when opening
     * or reading throws. A puntosN.txt that was never written therefore counts as zero points. The
     * failure is logged to Firebase crash reporting without the file name. A file that exists but
     * holds no line gives null from readLine rather than "0".
     */
    private String readStoredValue(String fileName){
        String value;
        try {
            BufferedReader input = new BufferedReader(new InputStreamReader(openFileInput(fileName)));
            value = input.readLine();
            input.close();
        } catch (Exception e) {
            FirebaseCrash.log("Ficheros Error al leer fichero desde memoria interna");
            value = "0";
        }
        return value;
    }
    /**
     * Reads the same way as readStoredValue but returns null on any failure instead of "0". This
     * lets the name parser in onCreate tell a missing nombres.txt apart from real content. Any
     * line that is read comes back unchanged.
     */
    private String readStoredLine(String fileName){
        String value = null;
        try {
            BufferedReader input = new BufferedReader(new InputStreamReader(openFileInput(fileName)));
            value = input.readLine();
            input.close();
        } catch (Exception e) {
            FirebaseCrash.log("Ficheros Error al leer fichero desde memoria interna");
        }
        return value;
    }
    /**
     * Creates an empty file unless one already exists. In that case createNewFile returns false
     * and the result is ignored, so existing content is never touched. An IOException is only
     * logged, together with the file name. onCreate calls this for descripcion1.txt through
     * descripcion11.txt.
     */
    public void createDataFile(String fileName){
        // The path is relative, with no leading slash, and spells out the package name; it is not
        // derived from getFilesDir.
        File fichero = new File("data/data/argentina.desarrollo.pointscounter/files/" + fileName);
        try {
            fichero.createNewFile();
        } catch (IOException e) {
            Log.e("Exception", "Error al crear \"" + fileName + "\"");
        }
    }
    /**
     * Makes the text the whole content of the named private file, because openFileOutput in
     * MODE_PRIVATE replaces any earlier content. The bytes come from getBytes with the platform
     * default charset. Any exception is printed and otherwise ignored, so a caller cannot tell
     * whether the write happened.
     */
    public void writeFile(String textToStore, String fileName){
        try {
            FileOutputStream fileout=openFileOutput(fileName, MODE_PRIVATE);
            fileout.write(textToStore.getBytes());
            fileout.close();
        }
        catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Opens Agregar or borrar for the matching drawer entries, and inicio does nothing here. Every
     * path closes the drawer and returns true, which marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.inicio) {
        } else if (id == R.id.agregar) {
            Intent i = new Intent(this, Agregar.class);
            // The extra carries the int resource id android.R.id.message under AlarmClock's
            // EXTRA_MESSAGE key, and the intent carries no other data.
            i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
            startActivity(i);
        } else if (id == R.id.borrarTodo) {
            Intent i = new Intent(this, borrar.class);
            i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
            startActivity(i);
        }

        // Reached after every branch, including an unrecognised id, so the drawer closes after any
        // tap.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Public and taking one View, which is the signature Android requires for a handler named in a
     * layout's onClick attribute. It passes the selection to Descripcion through TeamData's static
     * fields rather than through intent extras.
     */
    public void clicktarjeta1(View view){
        // groupNumber is the card's 1-based position, the same N as the puntosN.txt file whose
        // value this card shows.
        TeamData.groupNumber = 1;
        // The name is read from the card's TextView, so it is whatever that view shows: the parsed
        // name, the layout's own text, or "No hay grupos" on card 1.
        TeamData.teamName = ((TextView)findViewById(R.id.groupName1)).getText().toString();
        // Parses the text that onCreate put in points1, which was formatted from an int, so the
        // parse round-trips. For example, a puntos1.txt line "007" is shown as "7" and comes back
        // here as 7.
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points1)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    /**
     * Same steps as clicktarjeta1 for card 2. The eleven handlers differ only in the number and
     * the view ids, so a change to the pattern has to be repeated in each of them.
     */
    public void clicktarjeta2(View view){
        TeamData.groupNumber = 2;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName2)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points2)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    /**
     * Card 3 version of the same handler.
     */
    public void clicktarjeta3(View view){
        TeamData.groupNumber = 3;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName3)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points3)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    public void clicktarjeta4(View view){
        TeamData.groupNumber = 4;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName4)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points4)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    public void clicktarjeta5(View view){
        TeamData.groupNumber = 5;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName5)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points5)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    public void clicktarjeta6(View view){
        TeamData.groupNumber = 6;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName6)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points6)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    public void clicktarjeta7(View view){
        TeamData.groupNumber = 7;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName7)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points7)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    public void clicktarjeta8(View view){
        TeamData.groupNumber = 8;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName8)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points8)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    public void clicktarjeta9(View view){
        TeamData.groupNumber = 9;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName9)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points9)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }

    public void clicktarjeta10(View view){
        TeamData.groupNumber = 10;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName10)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points10)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }
    /**
     * Card 11's row stays visible only when the stored count is 11, or a count that no switch case
     * matches.
     */
    public void clicktarjeta11(View view){
        TeamData.groupNumber = 11;
        TeamData.teamName = ((TextView)findViewById(R.id.groupName11)).getText().toString();
        TeamData.totalPoints = Integer.parseInt(((TextView) findViewById(R.id.points11)).getText().toString());
        Intent i = new Intent(this,Descripcion.class);
        i.putExtra(AlarmClock.EXTRA_MESSAGE, android.R.id.message);
        startActivity(i);
    }

    /**
     * Creates numeroDeGrupos.txt, iniciado.txt and nombres.txt when they are missing, and seeds
     * each newly created file with "falso". A file that already exists makes createNewFile return
     * false and keeps its content, so data from earlier runs survives. With "falso" in place, the
     * count parser finds no "--" and the name parser sees no leading 's', so a first launch shows
     * one card reading "No hay grupos".
     */
    public void ensureDataFiles(){
        // A single flag is reused for all three files, and each createNewFile result replaces it
        // just before its matching if.
        boolean checker = false;
        // Uses the same relative path form as createDataFile, while writeFile below writes by bare
        // name through openFileOutput.
        File Grupos = new File("data/data/argentina.desarrollo.pointscounter/files/numeroDeGrupos.txt");
        File Iniciado = new File("data/data/argentina.desarrollo.pointscounter/files/iniciado.txt");
        File Nombres = new File("data/data/argentina.desarrollo.pointscounter/files/nombres.txt");
        try {
            checker = Grupos.createNewFile();
        } catch (IOException e) {
            Log.e("Exception", "Error al crear \"Grupos\"");
        }
        // Seeds the file only when it was created just now.
        if(checker)
            writeFile("falso","numeroDeGrupos.txt");
        try {
            checker = Iniciado.createNewFile();
        } catch (IOException e) {
            Log.e("Exception", "Error al crear \"Iniciado\"");
        }
        if(checker)
            writeFile("falso","iniciado.txt");
        try {
            checker = Nombres.createNewFile();
        } catch (IOException e) {
            Log.e("Exception", "Error al crear \"Nombres\"");
        }
        if(checker)
            writeFile("falso","nombres.txt");
    }

    /**
     * A Back press closes an open drawer first. Only when the drawer is already closed does Back
     * reach the default handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in one pass: toolbar, share button and drawer, then data files, visible
     * cards, names, share text, point labels, a posted screenshot and finally the ad request. The
     * share switch depends on both the group count and the parsed names, so it has to come after
     * both of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate. getResources already works here because an activity's
        // base context is attached before onCreate is called.
        resources = getResources();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The listener reads shareText when clicked, not now, so it sends the summary built later
        // in this method, with a chooser title taken from resources.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, shareText);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(i, resources.getString(R.string.compartirEn)));
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer. syncState then sets the
        // button's indicator to match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        ((TextView) findViewById(R.id.posicion1)).setText(getResources().getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion2)).setText(getResources().getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion3)).setText(getResources().getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion4)).setText(getResources().getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion5)).setText(getResources().getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion6)).setText(resources.getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion7)).setText(resources.getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion8)).setText(resources.getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion9)).setText(resources.getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion10)).setText(resources.getString(R.string.puntosdirect));
        ((TextView) findViewById(R.id.posicion11)).setText(resources.getString(R.string.puntosdirect));


        // Has to run before the reads below, so that numeroDeGrupos.txt and nombres.txt exist. On
        // a first launch they then hold "falso" instead of being absent.
        ensureDataFiles();

        // These descripcion files are only created here; this class never reads or writes them.
        createDataFile("descripcion1.txt");
        createDataFile("descripcion2.txt");
        createDataFile("descripcion3.txt");
        createDataFile("descripcion4.txt");
        createDataFile("descripcion5.txt");
        createDataFile("descripcion6.txt");
        createDataFile("descripcion7.txt");
        createDataFile("descripcion8.txt");
        createDataFile("descripcion9.txt");
        createDataFile("descripcion10.txt");
        createDataFile("descripcion11.txt");

        // The group count is stored as one or two digits followed by "--"
        String numeroDeGruposString = readStoredValue("numeroDeGrupos.txt");
        // One card is the default. It is kept when the stored value has no "--", for example
        // "falso" or the "0" returned for a missing file.
        int numberOfGroups = 1;

        // Null only when the file exists but holds no line, since readStoredValue turns failures
        // into "0".
        if(numeroDeGruposString != null)
        {
            int len = numeroDeGruposString.length();
            final char [] numeroDeGruposChars = numeroDeGruposString.toCharArray();
            boolean tieneUnaCifra = false;
            boolean hayDobleGuion = false;
            int index = 0;
            // Scans for the first "--" pair. index is moved past the first dash inside the loop,
            // so when hayDobleGuion is set it holds the position of the second dash.
            while(index != len){
                if(numeroDeGruposChars[index] == '-') {
                    index++;
                    if(numeroDeGruposChars[index] == '-'){
                        //Se encontro el doble guion
                        hayDobleGuion = true;
                        if(index == 2)
                            tieneUnaCifra = true;
                    }
                }
                if(hayDobleGuion) {
                    break;
                }
                index++;
            }

            // No "--" was found, so card 1 reports that there are no groups and numberOfGroups
            // stays 1. The name parser below can still replace this text when nombres.txt starts
            // with 's'.
            if(!hayDobleGuion) {
                ((TextView)findViewById(R.id.groupName1)).setText("No hay grupos");
            }
            else{
                // tieneUnaCifra is true when the second dash sits at index 2, which means exactly
                // one digit comes before "--", so only numeroDeGruposChars[0] is parsed. For "5--"
                // the dashes are at 1 and 2, giving 5.
                if(tieneUnaCifra){
                    numberOfGroups = Integer.parseInt(""+numeroDeGruposChars[0]);
                }
                else{
                    // The second dash is not at index 2, so two digits are read. For "11--" the
                    // dashes sit at 2 and 3, index ends at 3, and chars 0 and 1 give 11.
                    numberOfGroups = Integer.parseInt(""+numeroDeGruposChars[0] + numeroDeGruposChars[1]);
                }
            }

        }

        // Hides the card rows from numberOfGroups+1 up to 11; for 3 that is linearLayout4 to
        // linearLayout11, and row 1 is never hidden. A count with no matching case, such as 0 or
        // 12, hides nothing, so all eleven rows stay visible.
        switch (numberOfGroups){
            case 1:
                ((LinearLayout)findViewById(R.id.linearLayout2)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout3)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout4)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout5)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout6)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout7)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 2:
                ((LinearLayout)findViewById(R.id.linearLayout3)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout4)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout5)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout6)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout7)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 3:
                ((LinearLayout)findViewById(R.id.linearLayout4)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout5)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout6)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout7)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 4:
                ((LinearLayout)findViewById(R.id.linearLayout5)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout6)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout7)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 5:
                ((LinearLayout)findViewById(R.id.linearLayout6)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout7)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 6:
                ((LinearLayout)findViewById(R.id.linearLayout7)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 7:
                ((LinearLayout)findViewById(R.id.linearLayout8)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 8:
                ((LinearLayout)findViewById(R.id.linearLayout9)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 9:
                ((LinearLayout)findViewById(R.id.linearLayout10)).setVisibility(LinearLayout.GONE);
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            case 10:
                ((LinearLayout)findViewById(R.id.linearLayout11)).setVisibility(LinearLayout.GONE);
                break;
            // Eleven groups use every row, so nothing is hidden.
            case 11:
                break;
        }


        // Names are stored as 's' followed by names each ending in '-'
        String equipoData = readStoredLine("nombres.txt");

        // The 200-char array only gives text a non-null value. When a line was read it is replaced
        // by that line's characters, so its length becomes the line's length.
        char [] text = new char[200];
        // One scratch buffer per name. new String(buffer, 0, j) keeps just the j characters copied
        // into it.
        char [] nombre = new char[200];
        char [] nombre2 = new char[200];
        char [] nombre3 = new char[200];
        char [] nombre4 = new char[200];
        char [] nombre5 = new char[200];
        char [] nombre6 = new char[200];
        char [] nombre7 = new char[200];
        char [] nombre8 = new char[200];
        char [] nombre9 = new char[200];
        char [] nombre10 = new char[200];
        char [] nombre11 = new char[200];
        // i walks text across all the names and, between names, points at the dash that ended the
        // last one read.
        int i = 0;
        if(equipoData != null)
            text = equipoData.toCharArray();
        // A line is parsed only when it starts with 's', which rules out the "falso" seed. Example
        // "sRojo-Azul--": i stops at the dash at 5, giving "Rojo", then moves to 6 and reads
        // "Azul" up to the dash at 10. It then finds another dash at 11, so check turns false and
        // cards 3 to 11 keep their layout text.
        if(equipoData != null && text[0]=='s'){
            // Skips the leading 's'.
            i = 1;
            int j = 0;
            // Parsing stops at the first empty name
            boolean check = true;
            // The first name has no emptiness check, so a line starting "s-" gives group1Name the
            // empty string and blanks card 1's label.
            while(text[i] != '-'){
                nombre[j] = text[i];
                i++;
                j++;
            }
            group1Name = new String(nombre, 0, j);
            ((TextView)findViewById(R.id.groupName1)).setText(group1Name);
            j = 0;
            // Steps over the dash that ended the previous name; the same step comes before every
            // later name.
            i++;
            // Because && short-circuits, text[i] is no longer read once check is false. The
            // remaining steps only advance i without looking at the line.
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre2[j] = text[i];
                    i++;
                    j++;
                }
                group2Name = new String(nombre2, 0, j);
                ((TextView)findViewById(R.id.groupName2)).setText(group2Name);
            } else {
                // An empty name, meaning two dashes in a row, ends parsing for this card and every
                // card after it.
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre3[j] = text[i];
                    i++;
                    j++;
                }
                group3Name = new String(nombre3, 0, j);
                ((TextView)findViewById(R.id.groupName3)).setText(group3Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre4[j] = text[i];
                    i++;
                    j++;
                }
                group4Name = new String(nombre4, 0, j);
                ((TextView)findViewById(R.id.groupName4)).setText(group4Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre5[j] = text[i];
                    i++;
                    j++;
                }
                group5Name = new String(nombre5, 0, j);
                ((TextView)findViewById(R.id.groupName5)).setText(group5Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre6[j] = text[i];
                    i++;
                    j++;
                }
                group6Name = new String(nombre6, 0, j);
                ((TextView)findViewById(R.id.groupName6)).setText(group6Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre7[j] = text[i];
                    i++;
                    j++;
                }
                group7Name = new String(nombre7, 0, j);
                ((TextView)findViewById(R.id.groupName7)).setText(group7Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre8[j] = text[i];
                    i++;
                    j++;
                }
                group8Name = new String(nombre8, 0, j);
                ((TextView)findViewById(R.id.groupName8)).setText(group8Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre9[j] = text[i];
                    i++;
                    j++;
                }
                group9Name = new String(nombre9, 0, j);
                ((TextView)findViewById(R.id.groupName9)).setText(group9Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre10[j] = text[i];
                    i++;
                    j++;
                }
                group10Name = new String(nombre10, 0, j);
                ((TextView)findViewById(R.id.groupName10)).setText(group10Name);
            } else {
                check = false;
            }
            i++;
            j = 0;
            // The eleventh name is the last one, so its branch has no else that would turn check
            // off.
            if(check && text[i] != '-'){
                while(text[i] != '-'){
                    nombre11[j] = text[i];
                    i++;
                    j++;
                }
                group11Name = new String(nombre11, 0, j);
                ((TextView)findViewById(R.id.groupName11)).setText(group11Name);
            }
        }
        ///Compartido
        switch (numberOfGroups){
            // Each case joins one entry per counted group, in card order. Each entry is elequipo,
            // the name, tiene and the points. Points are read from the puntosN.txt files again
            // here, separately from the labels filled after this switch.
            case 1:
                // A single entry, ended by puntosjava.
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 2:
                // Every entry except the last ends with puntosSalto and then "\n", and only the
                // last ends with puntosjava; the longer cases repeat this pattern.
                // Integer.parseInt turns each stored line into its int form, so "007" is shared as
                // 7.
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt")))+ resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + Integer.parseInt(readStoredValue("puntos2.txt")) + resources.getString(R.string.puntosjava);
                break;
            case 3:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 4:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 5:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 6:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group6Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos6.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 7:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group6Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos6.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group7Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos7.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 8:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group6Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos6.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group7Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos7.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group8Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos8.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 9:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group6Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos6.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group7Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos7.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group8Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos8.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group9Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos9.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 10:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group6Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos6.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group7Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos7.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group8Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos8.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group9Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos9.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group10Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos10.txt"))) + resources.getString(R.string.puntosjava);
                break;
            case 11:
                shareText = resources.getString(R.string.elequipo) + group1Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos1.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group2Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos2.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group3Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos3.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group4Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos4.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group5Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos5.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group6Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos6.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group7Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos7.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group8Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos8.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group9Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos9.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group10Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos10.txt"))) + resources.getString(R.string.puntosSalto) + "\n" + resources.getString(R.string.elequipo) + group11Name + resources.getString(R.string.tiene) + (Integer.parseInt(readStoredValue("puntos11.txt"))) + resources.getString(R.string.puntosjava);
                break;
        }

        ((TextView)findViewById(R.id.points1)).setText(""+(Integer.parseInt(readStoredValue("puntos1.txt"))));
        ((TextView)findViewById(R.id.points2)).setText(""+(Integer.parseInt(readStoredValue("puntos2.txt"))));
        ((TextView)findViewById(R.id.points3)).setText(""+(Integer.parseInt(readStoredValue("puntos3.txt"))));
        ((TextView)findViewById(R.id.points4)).setText(""+(Integer.parseInt(readStoredValue("puntos4.txt"))));
        ((TextView)findViewById(R.id.points5)).setText(""+(Integer.parseInt(readStoredValue("puntos5.txt"))));
        ((TextView)findViewById(R.id.points6)).setText(""+(Integer.parseInt(readStoredValue("puntos6.txt"))));
        ((TextView)findViewById(R.id.points7)).setText(""+(Integer.parseInt(readStoredValue("puntos7.txt"))));
        ((TextView)findViewById(R.id.points8)).setText(""+(Integer.parseInt(readStoredValue("puntos8.txt"))));
        ((TextView)findViewById(R.id.points9)).setText(""+(Integer.parseInt(readStoredValue("puntos9.txt"))));
        ((TextView)findViewById(R.id.points10)).setText(""+(Integer.parseInt(readStoredValue("puntos10.txt"))));
        ((TextView)findViewById(R.id.points11)).setText(""+(Integer.parseInt(readStoredValue("puntos11.txt"))));
        // Save a screenshot of the window to external storage and open it, once the window has
        // been laid out: before that the drawing cache is null.
        getWindow().getDecorView().post(new Runnable() {
            // Runs on the main thread when the decor view's message queue reaches it, which is
            // after onCreate has returned.
            @Override
            public void run() {
                try
                {
                    // The image goes to the external storage root as prueba.jpg. Each run
                    // overwrites the earlier image, since FileOutputStream truncates an existing
                    // file.
                    String imagePath = Environment.getExternalStorageDirectory().toString() + "/prueba.jpg";
                    View rootView = getWindow().getDecorView().getRootView();
                    // The drawing cache is switched on only for the capture and switched off again
                    // right after createBitmap reads it.
                    rootView.setDrawingCacheEnabled(true);
                    // Takes its pixels from the cache bitmap. If the cache is null, the call
                    // throws and control lands in the catch below.
                    Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                    rootView.setDrawingCacheEnabled(false);
                    File imageFile = new File(imagePath);
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    // Uses JPEG at quality 100, the top of the 0 to 100 range that compress
                    // accepts.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // Flushed and closed before openImageFile, so the viewer receives the complete
                    // file.
                    outputStream.flush();
                    outputStream.close();
                    openImageFile(imageFile);
                }
                catch (Throwable throwable)
                {
                    // Throwable is caught so that any failure while capturing, writing or opening the
                    // image, errors included, is only printed.
                    throwable.printStackTrace();
                }
            }
        });
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates R.menu.main into the options menu, and returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    /**
     * Destroys the ad view before super.onDestroy runs, while the view can still be found by id.
     */
    @Override
    public void onDestroy() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Handles only action_settings here, opening a chooser for an email whose recipient, subject
     * and body all come from string resources. Every other item goes to the superclass, and its
     * result is returned as is.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refreshes the cached Resources before the strings below are read.
        resources = getResources();
        if (item.getItemId() == R.id.action_settings) {
            Intent sendEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{resources.getString(R.string.email)});
            sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.subject));
            sendEmailIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.extraText));
            // The message/rfc822 type limits the chooser to apps that accept email messages.
            sendEmailIntent.setType("message/rfc822");

            startActivity(Intent.createChooser(sendEmailIntent, resources.getString(R.string.server)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the ad view before super.onPause, the reverse of onResume, which calls super first
     * and then resumes the ad view.
     */
    @Override
    public void onPause(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Resumes the ad view that onPause paused.
        ((AdView) findViewById(R.id.adView)).resume();
    }
}
