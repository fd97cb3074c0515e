package presenter;

import com.renladex.api.gson.JsonBean;
import com.renladex.api.gson.ResultException;

import mvp.MvpView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a request's outcome to the view its presenter holds at the time of the answer, so an
 * answer that arrives after detachView goes nowhere. A successful envelope goes to showData
 * (whole, or its body when unwrap is set); a refused one (the converters throw ResultException
 * with the server's msg) or an HTTP error goes to showFailureMessage; anything else to
 * showErrorMessage.
 */
abstract class ViewCallback<T> implements Callback<JsonBean<T>> {

    private final boolean unwrap;

    ViewCallback(boolean unwrap) {
        this.unwrap = unwrap;
    }

    /** The view attached now, or null once detached. */
    abstract MvpView view();

    @Override
    public void onResponse(Call<JsonBean<T>> call, Response<JsonBean<T>> response) {
        MvpView view = view();
        if (view == null) {
            return;
        }
        view.hideLoading();
        JsonBean<T> bean = response.body();
        if (!response.isSuccessful() || bean == null) {
            view.showFailureMessage(response.isSuccessful() ? "返回数据格式错误！" : response.message());
            return;
        }
        view.showData(unwrap ? bean.getBody() : bean);
    }

    @Override
    public void onFailure(Call<JsonBean<T>> call, Throwable t) {
        MvpView view = view();
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (t instanceof ResultException) {
            view.showFailureMessage(t.getMessage());
        } else {
            view.showErrorMessage();
        }
    }
}
