/*
 * Turns a spinner selection into a callback with the chosen label's mapped value, using the
 * spinner's tag to remember the last value handed on.
 */
package app.markets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import de.miritra.byk.additiveguide.markets.CountrySelectedHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;
    public final Map<String, String> labelToValue;
    public final List<String> labels;
    public final Spinner spinner;

    public MarketSpinnerListener(LinkedHashMap identity, final List labels, final Spinner spinner, final CountrySelectedHandler countrySelectedHandler) {
        labelToValue = identity;
        this.labels = labels;
        this.spinner = spinner;
        callback = countrySelectedHandler;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> object, final View view, final int selectedItemPosition, final long id) {
        // Position indexes labels, so labels must follow the spinner's item order; a label missing
        // from labelToValue makes MapsKt.getValue throw NoSuchElementException.
        final Object value = labels.get(selectedItemPosition);
        final String value2 = (String) kotlin.collections.MapsKt.getValue(labelToValue, (String) value);
        final View spinner = this.spinner;
        // The tag is set before the callback runs, and checking against it keeps a reselection of
        // the tagged value from calling back again.
        if (!f8.j_2.a((Object)value2, (Object)spinner.getTag())) {
            spinner.setTag(value2);
            callback.invoke(value2);
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
