/*
 * Click listener for the start screen that picks one of two navigation targets by an integer
 * action code.
 */
package app.adapter.items;

import android.view.View;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.start.StartFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

public final class StartFragmentClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed.
     */
    public final int action;
    public final StartFragment fragment;

    public StartFragmentClickListener(StartFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 opens the application selection dialog; any other code, for example 1, opens
        // static content for the data privacy statement.
        switch (action) {
            case 0:
                e0.b_2.l(fragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_startFragment_to_applicationSelectionDialogFragment));
                return;
            default:
                androidx.navigation.NavController navController = e0.b_2.l(fragment);
                navController.navigate(new StartToStaticContentAction(StaticContentType.DATA_PRIVACY_STATEMENT));
                return;
        }
    }
}
