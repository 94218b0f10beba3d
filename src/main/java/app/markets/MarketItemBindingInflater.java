/*
 * Inflates base_market_item as a three-argument function reference to
 * BaseMarketItemBinding.inflate. The view is inflated detached and added to the parent only when
 * the flag is true. The image and the text view are then required in that order. The first one
 * missing raises a NullPointerException that names it.
 */
package app.markets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseMarketItemBinding;

public final class MarketItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {
    public static final MarketItemBindingInflater INSTANCE = new MarketItemBindingInflater();

    public MarketItemBindingInflater() {
        super(3, BaseMarketItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseMarketItemBinding;", 0);
    }

    @Override
    public final Object m(Object arg0, Object arg1, Object arg2) {
        LayoutInflater inflater = (LayoutInflater) arg0;
        ViewGroup parent = (ViewGroup) arg1;
        boolean attached = (Boolean) arg2;
        f8.j_2.f(inflater, "p0");
        // attachToRoot is false, so view is the card itself; a null parent with attached true
        // would throw at addView.
        View view = inflater.inflate(R.layout.base_market_item, parent, false);
        if (attached) {
            parent.addView(view);
        }
        // Id of the first required child that could not be found
        int missingId = R.id.imageViewMarkt;
        ImageView imageViewMarkt = (ImageView) a9.f_2.p(view, R.id.imageViewMarkt);
        if (imageViewMarkt != null) {
            // This is set only after imageViewMarkt was found, so a failure here names
            // textViewMarkt.
            missingId = R.id.textViewMarkt;
            TextView textViewMarkt = (TextView) a9.f_2.p(view, R.id.textViewMarkt);
            if (textViewMarkt != null) {
                // The root must be a CardView, or this cast throws ClassCastException.
                return new BaseMarketItemBinding((CardView) view, imageViewMarkt, textViewMarkt);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
