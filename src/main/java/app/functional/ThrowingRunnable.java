/*
 * Runnable-like action whose run may throw download or file-not-found checked exceptions.
 */
package app.functional;

import app.di.FileDownloadException;

import java.io.FileNotFoundException;

public interface ThrowingRunnable {
    void run() throws FileDownloadException, FileNotFoundException;
}
