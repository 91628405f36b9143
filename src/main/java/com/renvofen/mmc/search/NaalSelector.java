/*
 * Dialog that lets the user pick one entry from a button grid. By default the grid shows the 27
 * names in naalNames; otherwise it shows a list a caller put into the intent with putList.
 * onCreate first applies the dialog theme and layout, then sets the Manorama font and the default
 * labels on all 27 buttons. Only after that do the intent's names and title override labels and
 * hide leftover buttons. The shared click listener is attached last, to all 27 buttons including
 * hidden ones, and a back press always answers with src "naal", whatever src putList stored.
 */
package com.renvofen.mmc.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

/**
 * Dialog with 27 buttons, naal1 to naal27, each labelled from naalNames. Clicks go to
 * NaalPickClickListener, and back returns a cancelled result.
 */
public class NaalSelector extends Activity {
    /**
     * Heading above the grid; it is replaced by the intent's title only when a names list was
     * passed.
     */
    private TextView naalsLabel;
    /**
     * Fields naal1Button to naal27Button hold ids naal1 to naal27. The override loop finds the
     * same views again by building each id name, so the fields and that loop always address the
     * same buttons.
     */
    private Button naal1Button;
    private Button naal2Button;
    private Button naal3Button;
    private Button naal4Button;
    private Button naal5Button;
    private Button naal6Button;
    private Button naal7Button;
    private Button naal8Button;
    private Button naal9Button;
    private Button naal10Button;
    private Button naal11Button;
    private Button naal12Button;
    private Button naal13Button;
    private Button naal14Button;
    private Button naal15Button;
    private Button naal16Button;
    private Button naal17Button;
    private Button naal18Button;
    private Button naal19Button;
    private Button naal20Button;
    private Button naal21Button;
    private Button naal22Button;
    private Button naal23Button;
    private Button naal24Button;
    private Button naal25Button;
    private Button naal26Button;
    private Button naal27Button;
    /**
     * Loaded in onCreate and applied to the heading and all 27 buttons; override labels keep it
     * because only their text changes.
     */
    private Typeface typeface;
    /**
     * A single instance shared by every button.
     */
    private View.OnClickListener naalClickListener;
    /**
     * One name per button in button order, 27 in all. Some entries end in a space, and it is kept
     * in the button text.
     */
    String[] naalNames = {
            "അശ്വതി ",
            "ഭരണി",
            "കാർത്തിക",
            "രോഹിണി ",
            "മകയിരം",
            "തിരുവാതിര",
            "പുണർതം",
            "പൂയം",
            "ആയില്യം",
            "മകം",
            "പൂരം",
            "ഉത്രം",
            "അത്തം",
            "ചിത്തിര",
            "ചോതി",
            "വിശാഖം",
            "അനിഴം",
            "തൃക്കേട്ട",
            "മൂലം",
            "പൂരാടം",
            "ഉത്രാടം",
            "തിരുവോണം",
            "അവിട്ടം",
            "ചതയം",
            "പൂരുരുട്ടാതി",
            "ഉതൃട്ടാതി",
            "രേവതി"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SettingsReader settings = new SettingsReader(this);
        int theme = settings.getSelectedTheme();
        // Dialog variant of the saved theme, applied before the layout is inflated.
        ThemeApplier.applyDialogTheme(this, theme);
        setContentView(R.layout.naal_selector);
        naalsLabel = (TextView)findViewById(R.id.naals);
        naal1Button = (Button) findViewById(R.id.naal1);
        naal2Button = (Button) findViewById(R.id.naal2);
        naal3Button = (Button) findViewById(R.id.naal3);
        naal4Button = (Button) findViewById(R.id.naal4);
        naal5Button = (Button) findViewById(R.id.naal5);
        naal6Button = (Button) findViewById(R.id.naal6);
        naal7Button = (Button) findViewById(R.id.naal7);
        naal8Button = (Button) findViewById(R.id.naal8);
        naal9Button = (Button) findViewById(R.id.naal9);
        naal10Button = (Button) findViewById(R.id.naal10);
        naal11Button = (Button) findViewById(R.id.naal11);
        naal12Button = (Button) findViewById(R.id.naal12);
        naal13Button = (Button) findViewById(R.id.naal13);
        naal14Button = (Button) findViewById(R.id.naal14);
        naal15Button = (Button) findViewById(R.id.naal15);
        naal16Button = (Button) findViewById(R.id.naal16);
        naal17Button = (Button) findViewById(R.id.naal17);
        naal18Button = (Button) findViewById(R.id.naal18);
        naal19Button = (Button) findViewById(R.id.naal19);
        naal20Button = (Button) findViewById(R.id.naal20);
        naal21Button = (Button) findViewById(R.id.naal21);
        naal22Button = (Button) findViewById(R.id.naal22);
        naal23Button = (Button) findViewById(R.id.naal23);
        naal24Button = (Button) findViewById(R.id.naal24);
        naal25Button = (Button) findViewById(R.id.naal25);
        naal26Button = (Button) findViewById(R.id.naal26);
        naal27Button = (Button) findViewById(R.id.naal27);
        // Read from the assets on each create.
        typeface=Typeface.createFromAsset(getAssets(), "fonts/Manorama.otf");
        naalsLabel.setTypeface(typeface);
        naal1Button.setTypeface(typeface);
        naal2Button.setTypeface(typeface);
        naal3Button.setTypeface(typeface);
        naal4Button.setTypeface(typeface);
        naal5Button.setTypeface(typeface);
        naal6Button.setTypeface(typeface);
        naal7Button.setTypeface(typeface);
        naal8Button.setTypeface(typeface);
        naal9Button.setTypeface(typeface);
        naal10Button.setTypeface(typeface);
        naal11Button.setTypeface(typeface);
        naal12Button.setTypeface(typeface);
        naal13Button.setTypeface(typeface);
        naal14Button.setTypeface(typeface);
        naal15Button.setTypeface(typeface);
        naal16Button.setTypeface(typeface);
        naal17Button.setTypeface(typeface);
        naal18Button.setTypeface(typeface);
        naal19Button.setTypeface(typeface);
        naal20Button.setTypeface(typeface);
        naal21Button.setTypeface(typeface);
        naal22Button.setTypeface(typeface);
        naal23Button.setTypeface(typeface);
        naal24Button.setTypeface(typeface);
        naal25Button.setTypeface(typeface);
        naal26Button.setTypeface(typeface);
        naal27Button.setTypeface(typeface);
        // Defaults are always set first, so a names list only has to cover the buttons it changes.
        naal1Button.setText(naalNames[0]);
        naal2Button.setText(naalNames[1]);
        naal3Button.setText(naalNames[2]);
        naal4Button.setText(naalNames[3]);
        naal5Button.setText(naalNames[4]);
        naal6Button.setText(naalNames[5]);
        naal7Button.setText(naalNames[6]);
        naal8Button.setText(naalNames[7]);
        naal9Button.setText(naalNames[8]);
        naal10Button.setText(naalNames[9]);
        naal11Button.setText(naalNames[10]);
        naal12Button.setText(naalNames[11]);
        naal13Button.setText(naalNames[12]);
        naal14Button.setText(naalNames[13]);
        naal15Button.setText(naalNames[14]);
        naal16Button.setText(naalNames[15]);
        naal17Button.setText(naalNames[16]);
        naal18Button.setText(naalNames[17]);
        naal19Button.setText(naalNames[18]);
        naal20Button.setText(naalNames[19]);
        naal21Button.setText(naalNames[20]);
        naal22Button.setText(naalNames[21]);
        naal23Button.setText(naalNames[22]);
        naal24Button.setText(naalNames[23]);
        naal25Button.setText(naalNames[24]);
        naal26Button.setText(naalNames[25]);
        naal27Button.setText(naalNames[26]);
        // A thidhi or weekday pick (putList) shows its own names on the first buttons and hides the rest.
        String[] names = getIntent().getStringArrayExtra("names");
        // Runs only when names was passed, and stops after 27 buttons whatever the list length.
        // For example 15 names relabel naal1 to naal15 and hide naal16 to naal27, while more than
        // 27 names show only the first 27.
        for (int i = 0; names != null && i < naalNames.length; i++) {
            // Finds the button by its id name, "naal" + (i + 1), so index i lands on the same
            // button that showed naalNames[i].
            Button button = (Button) findViewById(getResources().getIdentifier("naal" + (i + 1), "id", getPackageName()));
            if (i < names.length)
                button.setText(names[i]);
            else
                button.setVisibility(View.GONE);
        }
        // The title follows the same rule as the names: with no list, the heading is left
        // unchanged.
        if (names != null)
            naalsLabel.setText(getIntent().getStringExtra("title"));
        // Attached after the override loop. Hidden buttons keep the listener but take no clicks
        // while gone.
        naalClickListener = new NaalPickClickListener(this);
        naal1Button.setOnClickListener(naalClickListener);
        naal2Button.setOnClickListener(naalClickListener);
        naal3Button.setOnClickListener(naalClickListener);
        naal4Button.setOnClickListener(naalClickListener);
        naal5Button.setOnClickListener(naalClickListener);
        naal6Button.setOnClickListener(naalClickListener);
        naal7Button.setOnClickListener(naalClickListener);
        naal8Button.setOnClickListener(naalClickListener);
        naal9Button.setOnClickListener(naalClickListener);
        naal10Button.setOnClickListener(naalClickListener);
        naal11Button.setOnClickListener(naalClickListener);
        naal12Button.setOnClickListener(naalClickListener);
        naal13Button.setOnClickListener(naalClickListener);
        naal14Button.setOnClickListener(naalClickListener);
        naal15Button.setOnClickListener(naalClickListener);
        naal16Button.setOnClickListener(naalClickListener);
        naal17Button.setOnClickListener(naalClickListener);
        naal18Button.setOnClickListener(naalClickListener);
        naal19Button.setOnClickListener(naalClickListener);
        naal20Button.setOnClickListener(naalClickListener);
        naal21Button.setOnClickListener(naalClickListener);
        naal22Button.setOnClickListener(naalClickListener);
        naal23Button.setOnClickListener(naalClickListener);
        naal24Button.setOnClickListener(naalClickListener);
        naal25Button.setOnClickListener(naalClickListener);
        naal26Button.setOnClickListener(naalClickListener);
        naal27Button.setOnClickListener(naalClickListener);
    }

    /** Makes the picker list names (1-based picks) under title, and answer with "src" = src. */
    public static void putList(Intent intent, String src, String[] names, String title) {
        intent.putExtra("src", src).putExtra("names", names).putExtra("title", title);
    }

    @Override
    public void onBackPressed() {
        // Reported as RESULT_CANCELED with Resultdata "-1", and src is always "naal" here, even
        // when putList set another src.
        Intent data = new Intent();
        data.putExtra("src", "naal");
        data.putExtra("Resultdata", "-1");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
