/*
 * Injection contract that BaseLocaleReceiver calls once per receiver instance.
 */
package app.di;

import de.miritra.byk.additiveguide.core.LocaleBroadcastReceiver;

public interface LocaleReceiverInjector {
  void injectReceiver(LocaleBroadcastReceiver receiver);
}
