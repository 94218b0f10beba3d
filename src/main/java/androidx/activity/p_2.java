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

	/** Mavericks' view-model delegate factory, whose a(...) is createLazyViewModel. */
	public static final ViewModelDelegates h = new ViewModelDelegates();

	/** The fragment's Mavericks arguments (MavericksExtensionsKt._fragmentArgsProvider). */
	public static Object d(androidx.fragment.app.Fragment fragment) {
		return com.airbnb.mvrx.MavericksExtensionsKt._fragmentArgsProvider(fragment);
	}

	/** Mavericks.viewModelDelegateFactory, read when a fragment's view-model delegate is made. */
	public static final class ViewModelDelegates {

		/** createLazyViewModel(fragment, property, viewModelClass, key, stateClass, existingViewModel = false, provider). */
		@SuppressWarnings({"rawtypes", "unchecked"})
		public kotlin.Lazy a(androidx.fragment.app.Fragment fragment, kotlin.reflect.KProperty property,
				kotlin.reflect.KClass viewModelClass, kotlin.jvm.functions.Function0 keyFactory,
				kotlin.reflect.KClass stateClass, kotlin.jvm.functions.Function1 viewModelProvider) {
			com.airbnb.mvrx.ViewModelDelegateFactory factory = com.airbnb.mvrx.Mavericks.INSTANCE.getViewModelDelegateFactory();
			return factory.createLazyViewModel((androidx.fragment.app.Fragment & com.airbnb.mvrx.MavericksView) fragment, property, viewModelClass, keyFactory, stateClass, false, viewModelProvider);
		}
	}
}
