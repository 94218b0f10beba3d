package app.sync;

import de.miritra.byk.additiveguide.sync.Changes;

import o9.t_2;

import t6.o_2;

public interface ChangesService {

	/**
	 * Both force flags are primitives, so they are sent with every request.
	 */
	@o9.f_2("changes")
	o_2<Changes> fetchChanges(
									   @t_2("since") final Long since,
									   @t_2("force_full_personal_sync") final boolean forceFullPersonalSync,
									   @t_2("force_full_translation_sync") final boolean forceFullTranslationSync,
									   @o9.i_2("Accept-Language") final String locale);
}
