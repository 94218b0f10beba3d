package de.miritra.byk.additiveguide.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.core.widget.TextViewCompat;

import com.byk.additiveguide.R;

/**
 * Button for dialogs.
 */
public final class DialogButton extends FrameLayout {

	/**
	 * The label view.
	 */
	public final TextView label;

	/**
	 * Creates a new dialog button instance.
	 */
	public DialogButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		inflate(context, R.layout.widget_dialog_button, this);
		setBackgroundResource(R.drawable.dialog_button_background);
		setElevation(p_2.r(1f, context));

		View labelView = findViewById(R.id.label);
		label = (TextView) labelView;

		View iconView = findViewById(R.id.icon);
		ImageView icon = (ImageView) iconView;

		if (attrs != null) {
			// The attribute indexes used here are positions in R.styleable.DialogButton: 1 is the
			// text, 0 the icon resource and 2 the updated flag.
			TypedArray attributeSet = context.obtainStyledAttributes(attrs, R.styleable.DialogButton);

			String text = attributeSet.getString(1);
			int iconResource = attributeSet.getResourceId(0, 0);
			boolean updated = attributeSet.getBoolean(2, false);

			// The values were already copied into locals, so the array can be recycled before they
			// are applied.
			attributeSet.recycle();

			label.setText(text);
			setUpdated(updated);

			// A resource id of 0 means no icon attribute, so the icon from the layout stays.
			if (iconResource != 0) {
				icon.setImageResource(iconResource);
			}
		}
	}


	/**
	 * Sets the updated state of this button.
	 *
	 * @param updated The state.
	 */
	public final void setUpdated(boolean updated) {
		// The marker is the end drawable, at relative position 2 of start, top, end, bottom.
		// getUpdated reads that same slot.
		TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(label, 0, 0, updated ? R.drawable.ic_updated : 0, 0);
	}

	/**
	 * Returns if there are updates for this button.
	 *
	 * @return If there are updates.
	 */
	public final boolean getUpdated() {
		return label.getCompoundDrawablesRelative()[2] != null;
	}

}
