/*
 * Maps document UUIDs to PDF files in one directory and deletes the files whose names start with
 * given ids.
 */
package app.document.db;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

public final class DocumentFileStore {
    public final File directory;

    public DocumentFileStore(File file) {
        this.directory = file;
    }

    /**
     * The name is the UUID's string form plus ".pdf", placed directly inside directory.
     */
    public final File fileFor(UUID uuid) {
        f8.j_2.f(uuid, "id");
        File file = this.directory;
        StringBuilder builder = new StringBuilder();
        builder.append(uuid);
        builder.append(".pdf");
        return new File(file, builder.toString());
    }

    public final void deleteForIds(Iterable<UUID> iterable) {
        f8.j_2.f(iterable, "ids");
        File[] listFiles = this.directory.listFiles(new IdFilenameFilter(iterable));
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        if (listFiles != null) {
            deleteFiles(kotlin.collections.ArraysKt.toSet(listFiles));
        }
    }

    public static void deleteFiles(Set set) {
        Iterator it = set.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // Files already gone by deletion time are skipped.
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
