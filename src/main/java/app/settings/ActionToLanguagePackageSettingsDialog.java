/*
 * Navigation directions that move from the language package settings screen to its dialog,
 * carrying one string argument. The navigation library reads getActionId for the destination and
 * getArguments for the bundle the dialog receives. Equality and hashing depend only on that
 * string, since the action id is the same for every instance.
 */
package app.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.util.Strings;

import com.byk.additiveguide.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToLanguagePackageSettingsDialog implements NavDirections {

    public final int actionId = R.id.action_languagePackageSettingsFragment_to_languagePackageSettingsDialogFragment;

    public final String mavericksArg;

    public ActionToLanguagePackageSettingsDialog(String str) {
        // A null argument throws here, so getArguments never stores null.
        Intrinsics.checkNotNullParameter(str, "mavericksArg");
        this.mavericksArg = str;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle keyed "mavericks:arg" is built on each call, so a caller that changes it
        // does not change this object.
        Bundle bundle = new Bundle();
        bundle.putString("mavericks:arg", this.mavericksArg);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToLanguagePackageSettingsDialog)) {
            return false;
        }
        return Intrinsics.areEqual(this.mavericksArg, ((ActionToLanguagePackageSettingsDialog) obj).mavericksArg);
    }

    public final int hashCode() {
        return this.mavericksArg.hashCode();
    }

    public final String toString() {
        return Strings.append(new StringBuilder("ActionLanguagePackageSettingsFragmentToLanguagePackageSettingsDialogFragment(mavericksArg="), this.mavericksArg, ")");
    }
}
