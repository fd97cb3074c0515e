package home;

import com.dalmevan.itrade_bean.base.ListBean;
import com.dalmevan.itrade_bean.home.BaseHomeFundData;
import com.dalmevan.itrade_bean.home.BeanProType;
import com.dalmevan.itrade_bean.home.BeanProductIndex;
import com.renladex.api.gson.JsonBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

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

    /**
     * The home page of one product type (HomeProActivity): banners, query buttons and hot products.
     */
    @GET("/app/product/index")
    Call<JsonBean<BeanProductIndex>> getProductIndex(@Query("app_product_type") String appProductType);

    /**
     * The home page of public funds or insurance (HomePublicFundActivity).
     */
    @GET("/app/product/fund/index")
    Call<JsonBean<BaseHomeFundData>> getFundIndex(@Query("app_product_type") String appProductType);
}
