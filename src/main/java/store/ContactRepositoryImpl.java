/*
 * Exposes the stored contact as an Observable by asking the model repository to observe the
 * Contact model type, passing NO_CONTACT along.
 */
package store;

import app.contact.ContactRepository;
import app.sync3.ModelRepository;

import de.miritra.byk.additiveguide.contact.Contact;

import io.reactivex.Observable;

import kotlin.jvm.internal.Reflection;

/** The contact repository on the single models a sync stores (PreferenceModelRepository). */
public final class ContactRepositoryImpl implements ContactRepository {
	/**
	 * A contact with every field null, shared across calls as the second argument to observe.
	 */
	private static final Contact NO_CONTACT = new Contact(null, null, null, null, null);

	public final ModelRepository modelRepository;

	public ContactRepositoryImpl(ModelRepository modelRepository) {
		this.modelRepository = modelRepository;
	}

	@Override
	public Observable<Contact> get() {
		return modelRepository.observe(Reflection.getOrCreateKotlinClass(Contact.class), NO_CONTACT);
	}
}
