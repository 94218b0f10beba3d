/*
 * Holds imprint, privacy-statement and optional service-agreement texts, read from JSON by a
 * generated Moshi adapter.
 */
package de.miritra.byk.additiveguide.staticcontent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaticContent(
    @JvmField val imprint: String,
    @JvmField val dataPrivacyStatement: String,
    @JvmField val serviceAgreement: String? = null
)
