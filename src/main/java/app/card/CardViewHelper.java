/*
 * Builds and maintains the drawables of a MaterialCardView: the shape background, a foreground and
 * a content layer holding a ripple, the checked shape and a checked icon. The constructor reads
 * styled attributes to set corner sizes and motion values, then installs the shape model on every
 * shape drawable through setShapeAppearance. Compat padding and corner overlap settings drive the
 * inset math shared by createInsetBackground, updateLayerInsets and updateInsets, all based on
 * getMaxCornerInset. animateCheckedState moves checkedProgress between 0 and 1, either at once or
 * with checkAnimator.
 */
package app.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

import b2.o_2;

import com.byk.additiveguide.R;
import com.google.android.material.card.MaterialCardView;

import app.view.h0_2;

import v4.d_2;
import v4.f_2;
import v4.h_2;
import v4.i_2;

public final class CardViewHelper {

  public static final ColorDrawable PRE_P_BACKGROUND;
  /**
   * Used for round corner insets, (1 - cos 45°) times the radius, roughly 0.293 of it.
   */
  public static final double COS_45 = Math.cos(Math.toRadians(45));

  public final MaterialCardView cardView;
  public final f_2 shapeDrawable;

  public final Rect rectBounds;
  public final f_2 checkedShapeDrawable;
  public final TimeInterpolator checkInterpolator;
  public final int checkedDurationIn;
  public final int checkedDurationOut;

  public boolean pendingFlag;
  public boolean backgroundSuppressed = false;
  public float checkedProgress = 0;

  public int extraInset;
  public int baseInset;
  public int padding;
  public int gravity;

  public Drawable fgDrawable;
  public Drawable checkedIconDrawable;
  public ColorStateList checkedIconTint;
  public i_2 shapeAppearanceModel;
  public ColorStateList strokeColorStateList;

  public RippleDrawable rippleDrawable;
  public LayerDrawable contentLayer;
  public f_2 rippleShape;
  public ColorStateList rippleColor;

  public ValueAnimator checkAnimator;

  static {
    // On API 28 and lower this is an empty ColorDrawable; on newer versions it is null and is used
    // as the checked icon when none is set.
    PRE_P_BACKGROUND = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;
  }

  public CardViewHelper(MaterialCardView card, AttributeSet attrs) {
    rectBounds = new Rect();
    cardView = card;
    shapeDrawable = new f_2(card.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
    shapeDrawable.k(card.getContext());
    shapeDrawable.q();
    i_2 shapeAppearanceModel = shapeDrawable.g.a;
    i_2.a_2 builder = new i_2.a_2(shapeAppearanceModel);
    TypedArray attributes =
            card.getContext().obtainStyledAttributes(attrs, u3.a_2.g, R.attr.materialCardViewStyle, R.style.CardView);
    // Attribute index 3 is a corner size that, when present, replaces all four corners with the
    // same value.
    if (attributes.hasValue(3)) {
      float cornerSize = attributes.getDimension(3, 0);
      builder.e = new v4.a_2(cornerSize);
      builder.f = new v4.a_2(cornerSize);
      builder.g = new v4.a_2(cornerSize);
      builder.h = new v4.a_2(cornerSize);
    }
    checkedShapeDrawable = new f_2();
    // checkedShapeDrawable already exists here, so it receives the model, while rippleShape is
    // still null and is skipped.
    setShapeAppearance(new i_2(builder));
    checkInterpolator = o4.a_2.d(card.getContext(), R.attr.motionEasingLinearInterpolator, v3.a_2.a);
    checkedDurationIn = o4.a_2.c(card.getContext(), R.attr.motionDurationShort2, 300);
    checkedDurationOut = o4.a_2.c(card.getContext(), R.attr.motionDurationShort1, 300);
    // The TypedArray is recycled only after all values are read from it.
    attributes.recycle();
  }

  /**
   * Round treatments (h_2) give (1 - cos 45°) × radius, d_2 gives half the radius, and any other
   * treatment gives 0; for radius 10 that is about 2.93, 5 or 0.
   */
  public static float getCornerInset(a.a_2 cornerTreatment, float radius) {
    if (cornerTreatment instanceof h_2) {
      return (float) ((1 - COS_45) * radius);
    } else if (cornerTreatment instanceof d_2) {
      return radius / 2;
    }

    return 0;
  }

  /**
   * Takes the largest of the four corner insets; the first corner uses shape.j() and the other
   * three resolve their size from shape.h().
   */
  public final float getMaxCornerInset() {
    i_2 model = shapeAppearanceModel;
    f_2 shape = shapeDrawable;
    return Math.max(
            Math.max(
                    getCornerInset(model.a, shape.j()),
                    getCornerInset(model.b, shape.g.a.f.a(shape.h()))),
            Math.max(
                    getCornerInset(model.c, shape.g.a.g.a(shape.h())),
                    getCornerInset(model.d, shape.g.a.h.a(shape.h()))));
  }

  /**
   * Get the content layer to apply into our MaterialCardView when adding the various drawables.
   *
   * @return The LayerDrawable that will have padding applied.
   */
  public final LayerDrawable getContentLayer() {
    // The ripple and its shape are created lazily on first call, with the current shape model and
    // ripple color.
    if (rippleDrawable == null) {
      rippleShape = new f_2(shapeAppearanceModel);
      rippleDrawable = new RippleDrawable(rippleColor, null, rippleShape);
    }

    if (contentLayer == null) {
      contentLayer =
              new LayerDrawable(new Drawable[]{rippleDrawable, checkedShapeDrawable, checkedIconDrawable});
      // Layer 2 gets this id so that setCheckedIcon can later swap the icon by id.
      contentLayer.setId(2, R.id.mtrl_card_checked_layer_id);
    }

    return contentLayer;
  }

  /**
   * Wraps a drawable of the card in an inset container that leaves room for the card's shadow when
   * compat padding is used.
   *
   * @param backgroundDrawable The background drawable to apply inset to.
   * @return An inset drawable containing the given drawable.
   */
  public final InsetCardDrawable createInsetBackground(Drawable backgroundDrawable) {
    int leftInset = 0;
    int rightInset = 0;
    int topInset = 0;
    int bottomInset = 0;

    if (cardView.getUseCompatPadding()) {
      float maxInset =
              shouldApplyCornerPadding()
                      ? this.getMaxCornerInset()
                      : 0;

      // Top and bottom get 1.5 × max elevation plus the corner inset, left and right get 1 ×
      // elevation plus it; for elevation 4 and inset 2.93 that is ceil(8.93)=9 and ceil(6.93)=7.
      topInset = (int) Math.ceil(cardView.getMaxCardElevation() * 1.5f + maxInset);
      rightInset = (int) Math.ceil(cardView.getMaxCardElevation() + maxInset);

      bottomInset = topInset;
      leftInset = rightInset;
    }

    return new InsetCardDrawable(backgroundDrawable, leftInset, topInset, rightInset, bottomInset);
  }

  /**
   * Update the insets on the layer drawable that we set.
   *
   * @param width  is the width of the new bounds.
   * @param height is the height of the new bounds.
   */
  public final void updateLayerInsets(int width, int height) {
    if (contentLayer != null) {
      int topOffset = 0;
      int rightOffset = 0;
      int bottomOffset = 0;
      int leftOffset = 0;

      if (cardView.getUseCompatPadding()) {
        float maxInset = shouldApplyCornerPadding() ? getMaxCornerInset() : 0;
        // Offsets here are twice the background insets; with the same numbers, top becomes
        // ceil(17.86)=18 and right ceil(13.86)=14.
        topOffset = (int) Math.ceil((maxInset + (cardView.getMaxCardElevation() * 1.5f)) * 2);
        rightOffset = (int) Math.ceil((maxInset + cardView.getMaxCardElevation()) * 2);

        bottomOffset = topOffset;
        leftOffset = rightOffset;
      }

      int left;
      int top;
      int right;
      int bottom;

      // For END gravity, left takes the width minus insets and offset while right is baseInset;
      // for width 100, baseInset 8, extraInset 24 and no offset, the icon spans 68 to 92,
      // otherwise 8 to 32.
      if ((gravity & Gravity.END) == Gravity.END) {
        left = width - baseInset - extraInset - leftOffset;

      } else {
        left = baseInset;
      }

      if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        top = height - baseInset - extraInset - topOffset;
      } else {
        top = baseInset;
      }

      if ((gravity & Gravity.END) == Gravity.END) {
        right = baseInset;
      } else {
        right = width - baseInset - extraInset - rightOffset;
      }

      if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        bottom = baseInset;
      } else {
        bottom = height - baseInset - extraInset - bottomOffset;
      }

      // In right-to-left layouts left and right are swapped, so END still places the icon on the
      // visual end side.
      if (h0_2.e_2.d(cardView) == View.LAYOUT_DIRECTION_RTL) {
        contentLayer.setLayerInset(2, right, top, left, bottom);
      } else {
        contentLayer.setLayerInset(2, left, top, right, bottom);
      }
    }
  }

  public final void animateCheckedState(boolean isChecked, boolean animate) {
    // Without a checked icon nothing happens, and checkedProgress keeps its value.
    if (this.checkedIconDrawable != null) {
      float endProgress = isChecked ? 1.0f : 0.0f;
      if (!animate) {
        this.checkedIconDrawable.setAlpha(isChecked ? 255 : 0);
        this.checkedProgress = isChecked ? 1.0F : 0.0F;
      } else {
        // Duration scales with the distance left to travel; checking from progress 0.25 takes 0.75
        // × checkedDurationIn, so 225 for a value of 300.
        float transitionPercent = isChecked ? 1.0F - this.checkedProgress : this.checkedProgress;
        if (this.checkAnimator != null) {
          // A running animation is cancelled first, so the new one starts from the current
          // checkedProgress.
          this.checkAnimator.cancel();
          this.checkAnimator = null;
        }
        this.checkAnimator = ValueAnimator.ofFloat(this.checkedProgress, endProgress);
        this.checkAnimator.addUpdateListener(new o_2(1, this));
        this.checkAnimator.setInterpolator(this.checkInterpolator);
        this.checkAnimator.setDuration(isChecked ? (long) ((float) this.checkedDurationIn * transitionPercent) :
                (long) ((float) this.checkedDurationOut * transitionPercent));
        this.checkAnimator.start();

      }
    }
  }

  /**
   * Set the drawable to use for the 'check' icon.
   *
   * @param checkedIcon the icon drawable, or null for none.
   */
  public final void setCheckedIcon(Drawable checkedIcon) {
    if (checkedIcon != null) {
      // mutate() gives the icon its own state, so the tint set next does not reach other users of
      // the same drawable.
      checkedIconDrawable = g0.a_2.g(checkedIcon).mutate();
      g0.a_2.b_2.h(checkedIconDrawable, checkedIconTint);
      boolean checked = cardView.isChecked();
      // The new icon is set to the card's current checked state without animation.
      animateCheckedState(checked, false);
    } else {
      checkedIconDrawable = PRE_P_BACKGROUND;
    }

    LayerDrawable layers = contentLayer;
    if (layers != null) {
      // The layer swap happens only once getContentLayer has created contentLayer; before that,
      // the new icon is picked up when the layer is built.
      layers.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedIconDrawable);
    }
  }

  public final void setShapeAppearance(i_2 shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;
    shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    shapeDrawable.B = !shapeDrawable.l();
    if (checkedShapeDrawable != null) {
      checkedShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (rippleShape != null) {
      rippleShape.setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  public final boolean shouldApplyCornerPadding() {
    // Corner padding applies only when overlap prevention, shapeDrawable.l() and compat padding
    // all hold.
    return cardView.getPreventCornerOverlap() && shapeDrawable.l() && cardView.getUseCompatPadding();
  }

  public final void updateInsets() {
    float roundedCornerPadding =
            (cardView.getPreventCornerOverlap() && !shapeDrawable.l()) || shouldApplyCornerPadding()
                    ? getMaxCornerInset()
                    : 0;
    float contentPadding =
            cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
                    ? (float) ((1 - COS_45) * cardView.getCardViewRadius())
                    : 0;
    // The difference between corner inset and content padding is truncated to int and added to all
    // four sides of rectBounds.
    int verticalOffset = (int) (roundedCornerPadding - contentPadding);
    cardView.i.set(
            rectBounds.left + verticalOffset,
            rectBounds.top + verticalOffset,
            rectBounds.right + verticalOffset,
            rectBounds.bottom + verticalOffset);
    CardView.m.O(cardView.k);
  }

  public final void updateBackground() {
    // When backgroundSuppressed is set only the background is skipped; the foreground is still
    // wrapped and set.
    if (!backgroundSuppressed) {
      cardView.setBackgroundInternal(createInsetBackground(this.shapeDrawable));
    }
    cardView.setForeground(createInsetBackground(this.fgDrawable));
  }

}
