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
		return CursorUtil.getColumnIndexOrThrow(cursor, column);
	}

	public static int x(Cursor cursor, String column) {
		return CursorUtil.getColumnIndex(cursor, column);
	}

	public static <T> T n(T value) {
		return Preconditions.checkNotNull(value);
	}

	public static Observable<Connectivity> H(Context context) {
		return ReactiveNetwork.observeNetworkConnectivity(context);
	}

	/** The context of a binding's views. */
	public static Context z(ViewBinding binding) {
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
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/** Opens the dialer with a phone number. */
	public static Intent A(String phone) {
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
	}

	/** The name of a language, given by its code, in that language, with a capital first letter. */
	public static String F(String code) {
		java.util.Locale locale = new java.util.Locale(code);
		String name = locale.getDisplayLanguage(locale);
		return name.isEmpty() ? code : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
	}

	/** The arguments Mavericks hands to a fragment's view model: the "mavericks:arg" entry. */
	public static Object d(androidx.fragment.app.Fragment fragment) {
		return com.airbnb.mvrx.MavericksExtensionsKt._fragmentArgsProvider(fragment);
	}

	/** Mavericks.viewModelDelegateFactory, whose a(...) makes a fragment's view-model delegate. */
	public static final ViewModelDelegates h = new ViewModelDelegates();

	public static final class ViewModelDelegates {

		/** createLazyViewModel(fragment, ...) for a new view model (existingViewModel false); the
		 * fragment must be a MavericksView. */
		@SuppressWarnings({"rawtypes", "unchecked"})
		public kotlin.Lazy a(androidx.fragment.app.Fragment fragment, kotlin.reflect.KProperty property,
				kotlin.reflect.KClass viewModelClass, kotlin.jvm.functions.Function0 keyFactory,
				kotlin.reflect.KClass stateClass, kotlin.jvm.functions.Function1 viewModelProvider) {
			return com.airbnb.mvrx.Mavericks.INSTANCE.getViewModelDelegateFactory().createLazyViewModel(
					(androidx.fragment.app.Fragment & com.airbnb.mvrx.MavericksView) fragment, property,
					viewModelClass, keyFactory, stateClass, false, viewModelProvider);
		}
	}

	/**
	 * A category path: rootLabel (if any), then each item's name, joined by " > ". With a callback,
	 * the root (LinkSpan) and each item (DocumentLinkSpan, given the item's id) are links.
	 */
	public static CharSequence f(java.util.List<? extends app.markets.Identifiable> items, String rootLabel,
			kotlin.jvm.functions.Function1<? super java.util.UUID, kotlin.Unit> onItem,
			kotlin.jvm.functions.Function0<kotlin.Unit> onRoot) {
		android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder();
		if (rootLabel != null) {
			text.append(rootLabel);
			if (onRoot != null) {
				text.setSpan(new app.di.LinkSpan(onRoot), 0, text.length(),
						android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		for (app.markets.Identifiable item : items) {
			if (text.length() > 0) {
				text.append(" > ");
			}
			int start = text.length();
			text.append(item.getName());
			if (onItem != null) {
				text.setSpan(new app.di.DocumentLinkSpan(item.getId(), (e8.l_2) id -> onItem.invoke((java.util.UUID) id)), start, text.length(),
						android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return text;
	}
}
