// Stand-in for the searchable spinner library: a plain Spinner whose title is its prompt.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {
    private String positiveButton;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }

    /**
     * Only stored here; the library shows it on its search dialog.
     */
    public void setPositiveButton(String text) {
        positiveButton = text;
    }
}
