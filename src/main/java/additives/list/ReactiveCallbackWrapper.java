/*
 * Adapts one Kotlin Function1 to three callback interfaces. d ignores the result, a returns it,
 * and e unboxes it as a boolean. The index given at construction picks a switch branch, but every
 * branch ends by invoking the same function with the same argument. Some branches first read a
 * static field of another class.
 */
package additives.list;

import de.miritra.byk.additiveguide.core.HostViewModel;
import de.miritra.byk.additiveguide.documents.DownloadService;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import kotlin.jvm.functions.Function1;
import app.staticcontent.StaticContentRepositoryImpl;
import app.sync.LanguageSyncManager;
import app.functional.e_2;
import app.functional.f_2;
import app.functional.h_2;

import java.util.Set;

public final class ReactiveCallbackWrapper implements f_2, e_2, h_2 {
    /**
     * The index only selects a branch. It never changes which function is called or what the
     * function receives.
     */
    public final int index;
    public final Function1 function;

    public ReactiveCallbackWrapper(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void d(Object obj) {
        // Index 2 reads HostViewModel.marker first, and 3 and 4 read nothing; any other value, for
        // example 0, takes the default path and reads DownloadService.marker before the call.
        switch (this.index) {
            case 2:
                // Read only so that the class gets initialised.
                int i = HostViewModel.marker;
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            default:
                // Read only so that the class gets initialised.
                int i2 = DownloadService.marker;
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final Object a(Object obj) {
        // Index 11 reads StaticContentRepositoryImpl.content first, while 0, 1, 6, 8, 9 and 10
        // invoke directly; any other value, for example 5, falls to the default and reads
        // LanguageSyncManager.syncableTypes before the call.
        switch (this.index) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            case 6:
                return this.function.invoke(obj);
            case 8:
                return this.function.invoke(obj);
            case 9:
                return this.function.invoke(obj);
            case 10:
                return this.function.invoke(obj);
            case 11: {
                // Read only so that the class gets initialised.
                StaticContent content = StaticContentRepositoryImpl.content;
                return this.function.invoke(obj);
            }
            default: {
                // Read only so that the class gets initialised.
                Set syncableTypes = LanguageSyncManager.syncableTypes;
                return this.function.invoke(obj);
            }
        }
    }

    @Override
    public final boolean e(Object obj) {
        // The function must return a Boolean: null causes a NullPointerException on unboxing, and
        // any other type causes a ClassCastException.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
