/*
 * Adapts one Kotlin Function1 to two callback interfaces: d ignores the result, and a returns it.
 * The index given at construction selects a switch branch, yet every branch invokes the same
 * function with the same argument, and a few branches first read a static field of another class.
 */
package additives.list;

import de.miritra.byk.additiveguide.documents.DownloadService;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import kotlin.jvm.functions.Function1;
import app.markets.ProductPageViewModel;
import app.staticcontent.StaticContentRepositoryImpl;
import app.functional.e_2;
import app.functional.f_2;

public final class RxCallbackWrapper implements f_2, e_2 {
    public final int index;
    public final Function1 function;

    public RxCallbackWrapper(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    @Override
    public final void d(Object obj) {
        // Both branches act the same way: whatever the index, DownloadService.marker is read and
        // then the function is called.
        switch (this.index) {
            case 6:
                // Read only so that the class gets initialised.
                int i = DownloadService.marker;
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
        // Only index 10, which reads ProductPageViewModel.marker, and index 13, which reads
        // StaticContentRepositoryImpl.content, do anything before the call; any other value, such
        // as 7, falls to the default and invokes directly.
        switch (this.index) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            case 2:
                return this.function.invoke(obj);
            case 3:
                return this.function.invoke(obj);
            case 4:
                return this.function.invoke(obj);
            case 5:
                return this.function.invoke(obj);
            case 8:
                return this.function.invoke(obj);
            case 9:
                return this.function.invoke(obj);
            case 10: {
                // Read only so that the class gets initialised.
                int i = ProductPageViewModel.marker;
                return this.function.invoke(obj);
            }
            case 11:
                return this.function.invoke(obj);
            case 12:
                return this.function.invoke(obj);
            case 13: {
                // Read only so that the class gets initialised.
                StaticContent content = StaticContentRepositoryImpl.content;
                return this.function.invoke(obj);
            }
            default:
                return this.function.invoke(obj);
        }
    }
}
