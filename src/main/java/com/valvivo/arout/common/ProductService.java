/*
 * Routed service that, on addProduct, fetches a product's basic detail and shows a poster dialog
 * built from it; updateProduct does nothing. The service context is cast to BaseActivity, which
 * supplies the loading indicator, the call queue and the dialog's host.
 */
package com.valvivo.arout.common;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.common.IProductService;
import com.dalmevan.common.BaseService;
import com.valvivo.itradeent.bean.shop.ProductItem;

import app.api.ApiService;
import app.dialog2.ProductPosterDialog;
import app.net.RetrofitClient;
import app.net.ToastCallback;

@Route(path = "/app/ProductService", name = "产品")
public class ProductService extends BaseService implements IProductService {
    @Override
    public void updateProduct(String type, String productId, int userProductId, int productType) {
    }

    @Override
    public void addProduct(String productId, String productType, int sourceType) {
        // The caller's context must be a BaseActivity, or this cast throws ClassCastException
        // before any request is sent.
        BaseActivity baseActivity = (BaseActivity) getContext();

        baseActivity.showLoding("");
        baseActivity.enqueueCall(RetrofitClient.getService(ApiService.class)
                .getAdvisProductBasicDetail(productId, productType, false), new ToastCallback<ProductItem>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loader shown before the request was queued.
                baseActivity.hide();
            }

            @Override
            public void onResponse(ProductItem response) {
                super.onResponse(response);
                // The dialog gets the detail URL domain taken from the response, the whole item,
                // and the caller's sourceType unchanged.
                ProductPosterDialog dialog = new ProductPosterDialog(baseActivity, response.getProduct_detail_url_domain(),response, sourceType);
                dialog.show();
            }
        });
    }
}
