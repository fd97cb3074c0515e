/*
 * Records each tap on the add-article button, then opens the article-import route only when both
 * the login check and the certification check pass.
 */
package com.dalmevan.app.home;

import android.view.View;

import app.links.AppUtils;
import app.links.Navigator;
import tracking.ClickTracker;

/**
 * 首页“添加文章”按钮：登录并通过认证检查后，打开导入公众号文章页。
 */
public class AddArticleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Tracking comes before the checks, so taps that are then refused are still recorded.
        ClickTracker.track(view);
        if (!AppUtils.ensureLoggedIn()) {
            return;
        }
        // Certification is checked only after the login check has passed.
        if (!AppUtils.checkLegalize(view.getContext())) {
            return;
        }
        Navigator.navigate("/app/WxArticleHomeActivity");
    }
}
