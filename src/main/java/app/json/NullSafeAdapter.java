/*
 * Wraps another adapter so JSON null is handled here. read consumes a null token and returns null
 * without calling the delegate. write emits null for a null value, and every other value goes to
 * the delegate.
 */
package app.json;

import jsonio.TokenReader;
import jsonio.TokenWriter;
import jsonio.ValueAdapter;

public final class NullSafeAdapter<T> extends ValueAdapter<T> {

  public final ValueAdapter<T> delegate;

  public NullSafeAdapter(ValueAdapter<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T read(TokenReader reader) {
    // token 9 marks a JSON null
    if (reader.peek() == 9) {
      reader.nextNull();
      return null;
    }
    return delegate.read(reader);
  }

  @Override
  public final void write(TokenWriter writer, T value) {
    if (value == null) {
      writer.writeNull();
    } else {
      delegate.write(writer, value);
    }
  }

  @Override
  public final String toString() {
    return delegate + ".nullSafe()";
  }
}
