/*
 * Adapts Retrofit's callback to a RepositoryCallback. Subclasses override onResponse, call super
 * first so that any non-2xx reply goes through handleError, and then deal with the successful body
 * themselves. Network failures go straight to onFailed with an empty error code and the
 * throwable's message. The repository callback may be null, and then nothing is reported to it.
 */
package ro.weldanix.padapp.repository;

import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.networking.response.ModelErrorResponse;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;

/**
 * Base Retrofit callback that reports failed requests and unsuccessful responses
 * to a {@link RepositoryCallback}.
 *
 * @param <T> -> the entity object
 */
public abstract class RepositoryRetrofitCallback<T> implements Callback<T> {
    private final RepositoryCallback<?> repositoryCallback;

    protected RepositoryRetrofitCallback(RepositoryCallback<?> repositoryCallback) {
        this.repositoryCallback = repositoryCallback;
    }

    /**
     * The error body is parsed into an error code and a message. The toast and the clearing of
     * user data happen even when there is no callback to notify. onFailed is called last, after
     * those side effects.
     */
    private void handleError(@NonNull final Response<T> httpResponse) {
        ModelErrorResponse response = ModelErrorResponse.fromErrorBody(httpResponse);

        //show error message in server issues
        if(ModelErrorResponse.isServerError(response.getError())){
            Toast.makeText(WeldaNixApp.getAppContext(), response.message, Toast.LENGTH_SHORT).show();
        }

        //drop user data
        if(ModelErrorResponse.isSessionInvalid(response.getError())){
            // An invalid-session code clears the stored user through the user repository
            // singleton, whatever request failed.
            UserRepositoryImpl.getInstance().deleteAll();
        }

        if (repositoryCallback != null) {
            repositoryCallback.onFailed(response.getError(), response.getMessage());
        }
    }

    @Override
    public void onFailure(@NonNull final Call<T> call, @NonNull final Throwable throwable) {
        // A null callback means the failure is dropped silently.
        if (repositoryCallback == null) return;

        repositoryCallback.onFailed("", throwable.getMessage());
    }

    @CallSuper
    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> httpResponse) {
        // Only unsuccessful replies are handled here; for a 2xx reply this does nothing, so
        // subclasses must report the result themselves.
        if (!httpResponse.isSuccessful()) handleError(httpResponse);
    }
}
