/* Stand-in for comScore's SDK context (com.comscore.android.vce): the bridge classes only store it. */
package com.comscore.android.vce;

class ComscoreContext {
}
