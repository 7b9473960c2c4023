package coroutine.support;

import A2.n_2;
import A2.o_2;
import A2.t_2;

import E2.e_2;

import F2.b_2;

import N2.p_2;

import c3.i_2;

@SuppressWarnings("unchecked")
public abstract class CoroutineStarter {

    // Reports the failure to the completion, then rethrows it.
    private static final void resumeWithException(
            e_2 completion, Throwable th) {
        n_2.a_2 resultCompanion = n_2.l;
        completion.f(n_2.a(o_2.a(th)));
        // sneakyThrow never returns normally; the throw keyword only lets the compiler see the
        // method end here.
        throw sneakyThrow(th);
    }

    /**
     * A throwable from any step, including the call on i_2, goes to completion and is then
     * rethrown to the caller.
     */
    public static final void startCoroutine(
            p_2 block,
            Object receiver,
            e_2 completion) {

        try {
            i_2.b(b_2.c(b_2.a(block, receiver, completion)), n_2.a(t_2.a));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final void startIntercepted(
            e_2 continuation,
            e_2 completion) {

        try {
            e_2 intercepted = b_2.c(continuation);
            n_2.a_2 resultCompanion = n_2.l;
            i_2.b(intercepted, n_2.a(t_2.a));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
