/*
 * A one-argument callback that casts its argument to Throwable, ignores it, deletes the held file
 * and returns t7.i_2.a.
 */
package app.di;

import java.io.File;

public final class DeleteFileOnError
  extends f8.k_2
  implements e8.l_2 {
  public final File file;

  public DeleteFileOnError(File file) {

    super(1);

    this.file = file;
  }

  @Override
  public final Object q(Object o) {
    Throwable e = (Throwable) o;

    this.file.delete();

    return t7.i_2.a;
  }
}
