package libraries;

import com.mikepenz.aboutlibraries.entity.Scm;

/** A library's source repository (AboutLibraries' Scm): its link. */
public final class SourceRepository {
    public final String url;

    public SourceRepository(Scm scm) {
        this.url = scm.getUrl();
    }
}
