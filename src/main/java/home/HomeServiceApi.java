package home;

import com.dalmevan.itrade_bean.base.ListBean;
import com.dalmevan.itrade_bean.home.BeanProType;
import com.renladex.api.gson.JsonBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit interface of the home product pages, served from the "domain" host like
 * app.api.ApiService. The path starts with "/", so it resolves from the host root.
 */
public interface HomeServiceApi {

    /**
     * The product category menu: each app_product_type with its second-level groups.
     */
    @GET("/app/product/type/list")
    Call<JsonBean<ListBean<BeanProType>>> getProductTypes();
}
