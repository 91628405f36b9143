package com.renvofen.mmc.organizer;

import android.app.Activity;

/**
 * The birth-date list as a screen of its own, the form the flippers' class checks name. The list
 * now shows inside MainActivity as DinaphalamListFragment, so nothing starts this Activity and
 * those checks are false; DayPageLongClickListener finds the list by its flipper instead.
 */
public final class DhinaphalamListedPage extends Activity {
}
