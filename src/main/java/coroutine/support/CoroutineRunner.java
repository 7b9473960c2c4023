package coroutine.support;

import A2.n_2;
import A2.o_2;

import E2.e_2;
import E2.i_2;

import F2.b_2;

import G2.a_2;
import G2.h_2;

import N2.p_2;

import O2.D_2;

import X2.z0_2;

import c3.K_2;
import c3.z_2;

@SuppressWarnings("unchecked")
public abstract class CoroutineRunner {

    public static final void runInterceptedCoroutine(
            p_2 block,
            Object receiver,
            e_2 completion) {

        Object obj;
        e_2 intercepted = h_2.a(completion);

        try {
            i_2 context = intercepted.getContext();
            // The value from K_2.i is handed back to K_2.f in the finally, so the pair holds even
            // when the block throws.
            Object oldState = K_2.i(context, null);

            try {
                h_2.b(intercepted);

                if (!(block instanceof a_2)) {
                    obj = b_2.d(block, receiver, intercepted);
                } else {
                    p_2 typedBlock = (p_2) D_2.a(block, 2);
                    obj = typedBlock.h(receiver, intercepted);
                }
            } finally {
                K_2.f(context, oldState);
            }
        } catch (Throwable e) {
            n_2.a_2 resultCompanion = n_2.l;
            intercepted.f(n_2.a(o_2.a(e)));
            return;
        }

        // A result identical to b_2.e() is not delivered here.
        if (obj == b_2.e()) {
            return;
        }

        n_2.a_2 resultCompanion = n_2.l;
        intercepted.f(n_2.a(obj));
    }
  
    public static final Object invokeSafely(
            z_2 scope,
            Object receiver,
            p_2 block) {

        try {
            Object result;

            try {
                if (!(block instanceof a_2)) {
                    result = b_2.d(block, receiver, scope);
                } else {
                    p_2 typedBlock = (p_2) D_2.a(block, 2);
                    result = typedBlock.h(receiver, scope);
                }
            } catch (Throwable th) {
                // A throw from the block is wrapped and handed to scope.n0 like any other result.
                result = new X2.z_2(th, false, 2, null);
            }

            if (result == b_2.e()) {
                return b_2.e();
            }

            Object state = scope.n0(result);

            if (state == z0_2.b) {
                return b_2.e();
            }

            if (state instanceof X2.z_2) {
                throw ((X2.z_2) state).a;
            } else {
                return z0_2.h(state);
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
