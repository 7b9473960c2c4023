package coroutine.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

@SuppressWarnings("unchecked")
public abstract class CoroutineStarter {

    // Reports the failure to the completion, then rethrows it.
    private static final void resumeWithException(
            Continuation completion, Throwable th) {
        completion.resumeWith(ResultKt.createFailure(th));
        // sneakyThrow never returns normally; the throw keyword only lets the compiler see the
        // method end here.
        throw sneakyThrow(th);
    }

    /**
     * A throwable from any step, including the resume, goes to completion and is then
     * rethrown to the caller.
     */
    public static final void startCoroutine(
            Function2 block,
            Object receiver,
            Continuation completion) {

        try {
            DispatchedContinuationKt.resumeCancellableWith(
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final void startIntercepted(
            Continuation continuation,
            Continuation completion) {

        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
