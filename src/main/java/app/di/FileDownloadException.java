package app.di;

public final class FileDownloadException
  extends java.lang.Exception
{
  /**
   * Never carries a message; callers read the cause, which may be null.
   */
  public FileDownloadException(Exception innerException, int mask)
  {
    // Bit 0 of mask leaves the cause at its default (null).
    super(null, (mask & 1) != 0 ? null : innerException);
  }
}
