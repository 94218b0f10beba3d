package de.miritra.byk.additiveguide.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.adapter.items.StartToStaticContentAction
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.staticcontent.StaticContentType

/** The markets button: the application selection (market, then category). */
object StartToProductListingPageAction :
    NavDirections by ActionOnlyNavDirections(R.id.action_startFragment_to_applicationSelectionDialogFragment)

/** The privacy button: the privacy statement page. */
object StartToPrivacyPageAction :
    NavDirections by StartToStaticContentAction(StaticContentType.DATA_PRIVACY_STATEMENT)

/** The imprint button: the imprint page. */
object StartToImprintPageAction : NavDirections by StartToStaticContentAction(StaticContentType.IMPRINT)

/** The service-agreement button: the service agreement page. */
object StartToServiceAgreementPageAction :
    NavDirections by StartToStaticContentAction(StaticContentType.SERVICE_AGREEMENT)
