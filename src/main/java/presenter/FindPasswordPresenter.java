package presenter;

import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.dalmevan.itrade_bean.base.SigninCodeBean;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;

import app.api.ApiService;
import app.net.RetrofitClient;
import contract.FindPasswordView;
import mvp.MvpView;

/**
 * Presenter of FindPassWord, the forgot-password screen. Each step's answer goes to
 * FindPasswordView.showData: the area code list and the SMS steps as the whole envelope, the
 * picture captcha as the SigninCodeBean itself.
 */
public class FindPasswordPresenter {

    private FindPasswordView view;

    public void attachView(FindPasswordView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    private ApiService service() {
        if (view != null) {
            view.showLoading();
        }
        return RetrofitClient.getService(ApiService.class);
    }

    /** The country/area phone codes, a JSON array kept as CMS content under contentKey. */
    public void requestTerritoryPhones(String contentKey) {
        service().getTerritoryPhone(contentKey).enqueue(new ViewCallback<TerritoryPhoneBean>(false) {
            @Override
            MvpView view() {
                return view;
            }
        });
    }

    /** A new picture captcha (base64 image and the id that ties the typed text to it). */
    public void getCaptcha() {
        service().sendPicture().enqueue(new ViewCallback<SigninCodeBean>(true) {
            @Override
            MvpView view() {
                return view;
            }
        });
    }

    /** Checks the picture captcha and sends the SMS code to the phone. */
    public void sendSms(BodySmsBean smsBean) {
        service().checkPicSendSms(smsBean).enqueue(new ViewCallback<String>(false) {
            @Override
            MvpView view() {
                return view;
            }
        });
    }

    /** Checks the SMS code sent to phone. */
    public void verifyPhoneCode(String phone, String smsCode) {
        service().checkSms(phone, smsCode).enqueue(new ViewCallback<String>(false) {
            @Override
            MvpView view() {
                return view;
            }
        });
    }
}
