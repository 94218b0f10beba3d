package app.staticcontent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

/**
 * From the service-agreement confirmation to a static page; the page type goes under
 * "mavericks:arg", where StaticContentFragment reads it.
 */
public final class ServiceAgreementConfirmationToStaticContentAction implements NavDirections {
    public final StaticContentType mavericksArg;

    public ServiceAgreementConfirmationToStaticContentAction(StaticContentType mavericksArg) {
        this.mavericksArg = mavericksArg;
    }

    @Override
    public int getActionId() {
        return R.id.action_serviceAgreementConfirmationFragment_to_staticContentFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putSerializable("mavericks:arg", mavericksArg);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceAgreementConfirmationToStaticContentAction
                && mavericksArg == ((ServiceAgreementConfirmationToStaticContentAction) other).mavericksArg;
    }

    @Override
    public int hashCode() {
        return mavericksArg.hashCode();
    }
}
