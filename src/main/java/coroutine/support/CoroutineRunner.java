/*
 * Starts a coroutine block at once on the calling thread, without a dispatcher, in two forms that
 * share the same branch on whether the block is already a BaseContinuationImpl. startUndispatched
 * installs the completion's context on the thread, runs the block, and hands a returned value or a
 * throw to the completion rather than to its caller. startUndispatchedOrReturn runs the block with
 * the scope as its continuation, passes the result through the scope's completing step, and
 * returns the value, throws the failure or returns the suspension marker to its caller.
 */
package coroutine.support;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

@SuppressWarnings("unchecked")
public abstract class CoroutineRunner {

    public static final void startUndispatched(
            Function2 block,
            Object receiver,
            Continuation completion) {

        Object obj;
        Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);

        try {
            CoroutineContext context = actualCompletion.getContext();
            // The value from updateThreadContext is handed back to restoreThreadContext in the
            // finally, so the pair holds even when the block throws.
            Object oldState = ThreadContextKt.updateThreadContext(context, null);

            try {
                DebugProbesKt.probeCoroutineResumed(actualCompletion);

                // A block that is not a BaseContinuationImpl is wrapped first; one that is gets
                // invoked directly with the receiver and actualCompletion as its continuation, and
                // either way it runs on this thread until it returns a value or
                // COROUTINE_SUSPENDED.
                if (!(block instanceof BaseContinuationImpl)) {
                    obj = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, actualCompletion);
                } else {
                    Function2 typedBlock = (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                    obj = typedBlock.invoke(receiver, actualCompletion);
                }
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldState);
            }
        } catch (Throwable e) {
            // Any throw, from the block or from the context setup, reaches the completion as a
            // failed result and is not rethrown to the caller.
            actualCompletion.resumeWith(ResultKt.createFailure(e));
            return;
        }

        // A suspended block (COROUTINE_SUSPENDED) delivers its result later, not here.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }

        actualCompletion.resumeWith(obj);
    }
  
    /**
     * Unlike startUndispatched, this installs no thread context and calls no debug probe; the
     * scope itself serves as the block's continuation.
     */
    public static final Object startUndispatchedOrReturn(
            ScopeCoroutine scope,
            Object receiver,
            Function2 block) {

        try {
            Object result;

            try {
                if (!(block instanceof BaseContinuationImpl)) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, scope);
                } else {
                    Function2 typedBlock = (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                    result = typedBlock.invoke(receiver, scope);
                }
            } catch (Throwable th) {
                // A throw from the block is wrapped and handed to makeCompletingOnce like any other result.
                result = new CompletedExceptionally(th, false);
            }

            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }

            Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);

            // When the scope reports COMPLETING_WAITING_CHILDREN, the caller gets the suspension
            // marker rather than a value.
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }

            if (state instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) state).cause;
            } else {
                return JobSupportKt.unboxState(state);
            }
        } catch (Throwable th2) {
            // Everything thrown in the try, including the cause rethrown above, passes through
            // unchanged, so checked exceptions escape without being wrapped.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never fails, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
