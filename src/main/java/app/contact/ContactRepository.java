package app.contact;

import de.miritra.byk.additiveguide.contact.Contact;

import io.reactivex.Observable;

/** The contact data of the last sync (AppComponent's store.ModelStore). */
public interface ContactRepository {

	/** The stored Contact, again on every change; one with no fields while none is stored. */
	Observable<Contact> get();
}
