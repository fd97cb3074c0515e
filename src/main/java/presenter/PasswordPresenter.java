package presenter;

import com.prinotor.itrade.api.bean.postbody.BodyReSetBean;

import app.api.ApiService;
import app.net.RetrofitClient;
import mvp.MvpView;

/**
 * Presenter of SetPswordActivity: sends the new password (twice) of the forgot-password flow and
 * hands the answer envelope (body "true" on success) to the view.
 */
public class PasswordPresenter {

    private MvpView view;

    public void attachView(MvpView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void resetPassword(BodyReSetBean body) {
        if (view != null) {
            view.showLoading();
        }
        RetrofitClient.getService(ApiService.class).resetPassword(body).enqueue(new ViewCallback<String>(false) {
            @Override
            MvpView view() {
                return view;
            }
        });
    }
}
