/*
 * Dialog for choosing a month, either all months or one of twelve, with Malayalam and English
 * radio options drawn in the Manorama font. Thirteen buttons share one MonthPickClickListener, and
 * each radio gets its own toggle listener, all built around this activity. The caller's passingSrc
 * extra decides whether the English radio stays. A back press returns monthFlag, src "malmonth"
 * and Resultdata "-1".
 */
package com.renvofen.mmc.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.renvofen.mmc.settings.SettingsReader;
import com.renvofen.mmc.theme.ThemeApplier;
import com.renvofen.mmc.year.R;

public class MalmonthSelector extends Activity {
    private RadioButton malayalamRadio;
    private RadioButton englishRadio;
    /**
     * Only weekdaySearch is read here. It is the one source value that keeps the English toggle
     * visible.
     */
    final int naalSearch = 1;
    final int thidhiSearch = 2;
    final int weekdaySearch = 3;
    /**
     * Thirteen buttons, mth0 to mth12, the same count as each name array below.
     */
    Button month0Button;
    Button month1Button;
    Button month2Button;
    Button month3Button;
    Button month4Button;
    Button month5Button;
    Button month6Button;
    Button month7Button;
    Button month8Button;
    Button month9Button;
    Button month10Button;
    Button month11Button;
    Button month12Button;
    private Typeface typeface;
    private View.OnClickListener monthClickListener;
    /**
     * Starts at 0 and is sent back as text on a back press.
     */
    int monthFlag = 0;
    /**
     * Both arrays have 13 entries: index 0 is the all-months label, and 1 to 12 run January to
     * December here and Chingam to Karkidakam in the Malayalam list.
     */
    String[] gregorianMonths = {"എല്ലാ മാസങ്ങളിലും","ജനുവരി", "ഫെബ്രുവരി","മാർച്ച്","ഏപ്രിൽ","മേയ്","ജൂൺ","ജൂലൈ","ഓഗസ്റ്റ്","സെപ്റ്റംബർ","ഒക്ടോബർ","നവംബർ","ഡിസംബർ"};
    String[] malayalamMonths = {"എല്ലാ മാസങ്ങളിലും","ചിങ്ങം","കന്നി","തുലാം","വൃശ്ചികം","ധനു","മകരം","കുംഭം","മീനം","മേടം","ഇടവം","മിഥുനം","കർക്കിടകം"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SettingsReader settings = new SettingsReader(this);
        int theme = settings.getSelectedTheme();
        // Dialog variant of the saved theme, applied before the layout is set.
        ThemeApplier.applyDialogTheme(this,theme);
        setContentView(R.layout.malayalam_month_selector);
        malayalamRadio = (RadioButton) findViewById(R.id.mths);
        englishRadio = (RadioButton) findViewById(R.id.mthsEng);
        month0Button = (Button) findViewById(R.id.mth0);
        month1Button = (Button) findViewById(R.id.mth1);
        month2Button = (Button) findViewById(R.id.mth2);
        month3Button = (Button) findViewById(R.id.mth3);
        month4Button = (Button) findViewById(R.id.mth4);
        month5Button = (Button) findViewById(R.id.mth5);
        month6Button = (Button) findViewById(R.id.mth6);
        month7Button = (Button) findViewById(R.id.mth7);
        month8Button = (Button) findViewById(R.id.mth8);
        month9Button = (Button) findViewById(R.id.mth9);
        month10Button = (Button) findViewById(R.id.mth10);
        month11Button = (Button) findViewById(R.id.mth11);
        month12Button = (Button) findViewById(R.id.mth12);
        // Loaded from the assets on each create and applied to both radios and every month button.
        typeface=Typeface.createFromAsset(getAssets(), "fonts/Manorama.otf");
        malayalamRadio.setTypeface(typeface);
        englishRadio.setTypeface(typeface);
        month0Button.setTypeface(typeface);
        month1Button.setTypeface(typeface);
        month2Button.setTypeface(typeface);
        month3Button.setTypeface(typeface);
        month4Button.setTypeface(typeface);
        month5Button.setTypeface(typeface);
        month6Button.setTypeface(typeface);
        month7Button.setTypeface(typeface);
        month8Button.setTypeface(typeface);
        month9Button.setTypeface(typeface);
        month10Button.setTypeface(typeface);
        month11Button.setTypeface(typeface);
        month12Button.setTypeface(typeface);
        String passingSrc = null;
        // The source comes from the intent, which a recreated activity gets again; nothing is saved
        // under it.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
           passingSrc= null;
        } else {
            // getInt gives 0 when the key is absent, and the number becomes text here only to be
            // parsed back on the next line. For example 3 keeps the English radio, while 1, 2 or a
            // missing key hides it.
            passingSrc= extras.getInt("passingSrc")+"";
        }
        int data = Integer.parseInt(passingSrc);
        if(data!=weekdaySearch){
            englishRadio.setVisibility(View.GONE);
        }

        // One listener instance serves all thirteen buttons.
        monthClickListener = new MonthPickClickListener(this);
        month0Button.setOnClickListener(monthClickListener);
        month1Button.setOnClickListener(monthClickListener);
        month2Button.setOnClickListener(monthClickListener);
        month3Button.setOnClickListener(monthClickListener);
        month4Button.setOnClickListener(monthClickListener);
        month5Button.setOnClickListener(monthClickListener);
        month6Button.setOnClickListener(monthClickListener);
        month7Button.setOnClickListener(monthClickListener);
        month8Button.setOnClickListener(monthClickListener);
        month9Button.setOnClickListener(monthClickListener);
        month10Button.setOnClickListener(monthClickListener);
        month11Button.setOnClickListener(monthClickListener);
        month12Button.setOnClickListener(monthClickListener);
        englishRadio.setOnClickListener(new EnglishToggleListener(this));
        malayalamRadio.setOnClickListener(new MalayalamToggleListener(this));
   }

    @Override
    public void onBackPressed() {
        // Back is reported with RESULT_OK rather than RESULT_CANCELED, carrying "-1" in Resultdata
        // and the current monthFlag.
        Intent data = new Intent();
        data.putExtra("monthFlag", monthFlag +"");
        data.putExtra("src", "malmonth");
        data.putExtra("Resultdata", "-1");
        setResult(RESULT_OK, data);
        finish();
    }
}
