package contract;

import mvp.MvpView;

/**
 * The view of the forgot-password screen (FindPassWord). FindPasswordPresenter hands it, in
 * showData, the answer of whichever step was asked last: the area code list, the captcha, the
 * SMS send or the SMS code check.
 */
public interface FindPasswordView extends MvpView {
}
