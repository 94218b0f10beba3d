/*
 * Supplies the start screen's view binding factory, forwarding inflater, parent and attach flag to
 * FragmentStartBinding.inflate.
 */
package de.miritra.byk.additiveguide.start

import android.view.LayoutInflater
import android.view.ViewGroup
import de.miritra.byk.additiveguide.databinding.FragmentStartBinding

internal val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStartBinding =
    { layoutInflater, container, attachToParent ->
        FragmentStartBinding.inflate(layoutInflater, container, attachToParent)
    }
