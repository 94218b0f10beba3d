/*
 * A clickable text span bound to one document UUID. A click passes that UUID to clickListener, and
 * the text is drawn in the paint's link color.
 */
package app.di;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.UUID;

public final class DocumentLinkSpan
  extends ClickableSpan
{
  public final e8.l_2<UUID, t7.i_2> clickListener;

  public DocumentLinkSpan(UUID documentId, e8.l_2<? super UUID, t7.i_2> clickListener)
  {

    super();

    f8.j_2.f(clickListener, "clickListener");

    this.documentId = documentId;

    this.clickListener = (e8.l_2<UUID, t7.i_2>) clickListener;
  }

  public final UUID documentId;

  @Override
  public final void onClick(View widget)
  {
    f8.j_2.f(widget, "widget");

    this.clickListener.q(this.documentId);
  }

  @Override
  public final void updateDrawState(TextPaint ds)
  {
    f8.j_2.f(ds, "ds");

    // super is not called, so ClickableSpan's default underline is not applied and only the color
    // changes.
    ds.setColor(ds.linkColor);
  }
}
