/*
 * Gathers stateless helpers used across the app: cursor column lookups, a null check, network
 * monitoring, context access through a binding, unit conversion, intents, language names,
 * Mavericks view-model wiring and clickable category paths. Each method works alone, except f,
 * which adds every part through appendLink, and DelegateFactory, which is reached only through the
 * shared field h.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.TypedValue;

import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.util.Preconditions;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.Observable;

/**
 * Library statics and the project's own small helpers, which the shrinker merged into one class.
 */
public final class p_2 {

	private p_2() {
	}

	public static int y(Cursor cursor, String column) {
		// Throws IllegalArgumentException when the column is not in the result.
		return CursorUtil.getColumnIndexOrThrow(cursor, column);
	}

	public static int x(Cursor cursor, String column) {
		// Returns -1 for a missing column instead of throwing, so callers must check the index
		// before reading.
		return CursorUtil.getColumnIndex(cursor, column);
	}

	public static <T> T n(T value) {
		// Throws NullPointerException for null; otherwise returns the same value, so the call can
		// be chained.
		return Preconditions.checkNotNull(value);
	}

	public static Observable<Connectivity> H(Context context) {
		// The Observable emits the current connectivity and then each change while it is
		// subscribed.
		return ReactiveNetwork.observeNetworkConnectivity(context);
	}

	/** The context of a binding's views. */
	public static Context z(ViewBinding binding) {
		// Needs a binding whose root view exists; all three binding helpers go through getRoot.
		return binding.getRoot().getContext();
	}

	/** The resources of a binding's views. */
	public static Resources C(ViewBinding binding) {
		return binding.getRoot().getResources();
	}

	/** A string resource, read through a binding's views. */
	public static String D(ViewBinding binding, int resId) {
		return binding.getRoot().getContext().getString(resId);
	}

	/** Density-independent pixels in pixels. */
	public static float r(float dp, Context context) {
		// Scales by the display density; 16 dp on a screen of density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/** Opens the dialer with a phone number. */
	public static Intent A(String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in and does not place the call;
		// "123" becomes the Uri "tel:123".
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
	}

	/** The name of a language, given by its code, in that language, with a capital first letter. */
	public static String F(String code) {
		java.util.Locale locale = new java.util.Locale(code);
		String name = locale.getDisplayLanguage(locale);
		// "fr" gives "français", returned as "Français"; an empty name falls back to the code
		// itself, and for a one-letter name substring(1) is the empty string.
		return name.isEmpty() ? code : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
	}

	/** Opens a link outside the app (the browser); nothing happens for null or when no app handles it. */
	public static void I(Context context, String url) {
		// A null link is ignored without any error.
		if (url == null) {
			return;
		}
		try {
			// When no app can view the Uri, ActivityNotFoundException is caught and nothing is
			// shown.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (android.content.ActivityNotFoundException ignored) {
		}
	}

	/** The Mavericks arguments of a fragment (its "mavericks:arg"), for its view-model context. */
	public static Object d(androidx.fragment.app.Fragment fragment) {
		return com.airbnb.mvrx.MavericksExtensionsKt._fragmentArgsProvider(fragment);
	}

	/** Mavericks' view-model delegate factory (Mavericks.viewModelDelegateFactory), read at each call. */
	public static final DelegateFactory h = new DelegateFactory();

	public static final class DelegateFactory {

		private DelegateFactory() {
		}

		/**
		 * ViewModelDelegateFactory.createLazyViewModel for a new view model (existingViewModel false,
		 * the constant the shrinker dropped); the fragment must be a MavericksView.
		 */
		@SuppressWarnings({"unchecked", "rawtypes"})
		public <VM extends com.airbnb.mvrx.MavericksViewModel<S>, S extends com.airbnb.mvrx.MavericksState> kotlin.Lazy<VM> a(androidx.fragment.app.Fragment fragment, kotlin.reflect.KProperty<?> property,
				kotlin.reflect.KClass<VM> viewModelClass, kotlin.jvm.functions.Function0<String> keyFactory,
				kotlin.reflect.KClass<S> stateClass,
				kotlin.jvm.functions.Function1<? super com.airbnb.mvrx.MavericksStateFactory<VM, S>, ? extends VM> viewModelProvider) {
			com.airbnb.mvrx.ViewModelDelegateFactory factory = com.airbnb.mvrx.Mavericks.INSTANCE.getViewModelDelegateFactory();
			// The casts only bridge the generic bounds the library declares; the returned Lazy
			// obtains the view model only when it is first read.
			return (kotlin.Lazy<VM>) factory.createLazyViewModel(
					(androidx.fragment.app.Fragment & com.airbnb.mvrx.MavericksView) fragment, property,
					(kotlin.reflect.KClass) viewModelClass, keyFactory, (kotlin.reflect.KClass) stateClass, false,
					(kotlin.jvm.functions.Function1) viewModelProvider);
		}
	}

	/**
	 * The path of categories as one text: the root label, then each item's name, after " > ". The root
	 * label is a link to onRoot and each name a link to onItem with the item's id, where they are given.
	 */
	public static CharSequence f(java.util.List<? extends app.markets.Identifiable> items, String rootLabel,
			kotlin.jvm.functions.Function1<? super java.util.UUID, ?> onItem, kotlin.jvm.functions.Function0<?> onRoot) {
		// Items "Fruit" and "Apples" with root "All" give "All > Fruit > Apples"; with a null root
		// they give "Fruit > Apples"; no items and no root give empty text.
		android.text.SpannableStringBuilder path = new android.text.SpannableStringBuilder();
		if (rootLabel != null) {
			// The Kotlin lambda the span takes must return Unit, so the result of onRoot is
			// dropped.
			appendLink(path, rootLabel, onRoot != null ? new app.di.LinkSpan(() -> {
				onRoot.invoke();
				return kotlin.Unit.INSTANCE;
			}) : null);
		}
		for (app.markets.Identifiable item : items) {
			// The separator goes only between parts, so with a null root the first item starts the
			// text.
			if (path.length() > 0) {
				path.append(" > ");
			}
			// Each span carries its item's id and hands it to onItem on a click; the result of
			// onItem is dropped.
			appendLink(path, item.getName(), onItem != null ? new app.di.DocumentLinkSpan(item.getId(), id -> {
				onItem.invoke(id);
				return null;
			}) : null);
		}
		return path;
	}

	private static void appendLink(android.text.SpannableStringBuilder text, String part, Object link) {
		if (link != null) {
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text appended next, such
			// as the following " > ".
			text.append(part, link, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			text.append(part);
		}
	}
}
