/*
 * Lets a Kotlin Function1 be used where RxJava expects a Function: apply passes its argument to
 * invoke and returns the result unchanged.
 */
package ir.telraro.dunro.dataaccess.remote;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Adapter implements Function {
    private final Function1 function;

    Function1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object arg) {
        return this.function.invoke(arg);
    }
}
