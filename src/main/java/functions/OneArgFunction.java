package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1. */
public interface OneArgFunction extends Function1 {
}
