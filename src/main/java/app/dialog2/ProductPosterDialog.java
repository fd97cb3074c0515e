/*
 * Shows a full-screen dialog that pages through one or more product posters and lets the user
 * share the current one to WeChat, save it to the gallery, or copy the product link. show() first
 * asks the server for a QR code image URL, then for the user's card summary, and only then
 * attaches PosterPagerAdapter, so every page is built with shareUrl and cardUser already set. Each
 * page is either the poster image or a product card built from ProductItem fields, followed by a
 * strip with the user's name, phone and QR code. Sharing and saving capture the current page's
 * ScrollView into a bitmap on a worker thread and return to the UI thread to show dialogs or
 * toasts. Analytics events are chosen by sourceType and, for poster-level events, by the data_id
 * of the page currently shown.
 */
package app.dialog2;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.CardUserSimple;
import com.dalmevan.wieght.glide.RoundCornersTransformation;
import com.valvivo.itradeent.bean.ProPoster;
import com.valvivo.itradeent.bean.shop.ProductItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.common.DialogHelper;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.util.ScreenshotUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;
import com.renladex.api.gson.JsonBean;
import retrofit2.Call;
import tracking.ClickTracker;

/**
 * One onClick handles every button registered in initViews, and any view id without its own case,
 * such as tv_cancel, falls to the default branch and dismisses the dialog.
 */
public class ProductPosterDialog extends Dialog implements View.OnClickListener {
    /**
     * Values for sourceType; each selects an analytics prefix (today_zone_prd_item, shop_prd_item
     * or product_detail) in the click and share callbacks, and a value that no branch matches logs
     * nothing but still runs the action.
     */
    public static final int TYPE_TODAY_ZONE = 1632;
    public static final int TYPE_SHOP = 1633;
    public static final int TYPE_UNUSED = 1634;
    public static final int TYPE_PRODUCT_DETAIL = 1635;

    private BaseActivity activity;
    /**
     * Joined with the investor URL through UrlBuilder.joinUrlTrimmed to form the link that is
     * copied and the link that is shared as a web page or mini-program fallback.
     */
    private String referralCode;
    private ProductItem productItem;
    /**
     * Set by show() from the QR code response and loaded as an image URL into each page's QR code
     * view, so pages built before it is set would show no code.
     */
    private String shareUrl;
    /**
     * Set from the card summary response; its name and phone fill each page's bottom strip, and
     * while it is null those text views keep their inflated text.
     */
    private CardUserSimple cardUser;
    /**
     * Taken from the product in both constructors; initViews replaces a null or empty list with a
     * single poster, so the adapter always has at least one page.
     */
    public List<ProPoster> posters;
    /**
     * Pixel size of a poster page, set in initViews: the width is 287dp and the height is four
     * thirds of it.
     */
    public int posterWidth;
    public int posterHeight;
    private ViewPager viewPager;
    /**
     * Page selected once the adapter is attached; the three-argument constructor stores -1, and
     * ViewPager clamps an index below zero to the first page.
     */
    private Integer initialPosition;
    public ImageView leftArrow;
    public ImageView rightArrow;
    private int sourceType;


    /**
     * Builds the dialog with no preferred starting page; all fields must be set before initViews,
     * which reads productItem and posters.
     */
    public ProductPosterDialog(BaseActivity activity, String referralCode, ProductItem productItem, int sourceType) {
        super(activity, R.style.dialog);
        this.sourceType=sourceType;
        this.activity = activity;
        this.referralCode = referralCode;
        this.productItem = productItem;
        this.posters = productItem.getFinance_poster_list();
        initialPosition = -1;
        initViews();
    }
    /**
     * Same as the other constructor but opens on the given poster index once the adapter is
     * attached in show().
     */
    public ProductPosterDialog(BaseActivity activity, String referralCode, ProductItem productItem, int position,int sourceType) {
        super(activity, R.style.dialog);
        this.sourceType=sourceType;
        this.activity = activity;
        this.referralCode = referralCode;
        this.productItem = productItem;
        this.posters = productItem.getFinance_poster_list();
        initialPosition = position;
        initViews();
    }

    /**
     * Shares the referral-joined investor URL as a WeChat web page titled with the product name,
     * an empty description and the app logo; "only" targets a friend chat and "circle" targets
     * moments, the same target strings passed to shareImage.
     */
    private void shareWeb(boolean isWxFriend) {
        String investorUrl = productItem.getProduct_detail_investor_url();
        String url = UrlBuilder.joinUrlTrimmed(referralCode, investorUrl);
        WeChatShare.shareWebpage(productItem.getProduct_name(), "", R.mipmap.ico_bg_logo, url, isWxFriend ? "only" : "circle");
    }

    /**
     * Picks the mini-program page path by product type and lets UrlBuilder append the product id
     * and type; for example type "4" matches no branch and gets the finance details page. The
     * product type must be non-null because equals is called on it.
     */
    private String buildPageUrl() {
        String productType = productItem.getProduct_type();
        String url = null;
        if (productType.equals("3") || productType.equals("5")) {
            url = "pages/product_detail/main";
            return UrlBuilder.buildProductPageUrl(url, productItem.getProduct_id(), productItem.getProduct_type());
        } else if (productType.equals("2")) {
            url = "pages/estate/product/product_detail/main";
            return UrlBuilder.buildProductPageUrl(url, productItem.getProduct_id(), productItem.getProduct_type());
        } else if (productType.equals("6")) {
            url = "pages/collect_details/main";
            return UrlBuilder.buildProductPageUrl(url, productItem.getProduct_id(), productItem.getProduct_type());
        }
        //理财 类型的产品列表默认
        url = "pages/finance_details_page/main";
        return UrlBuilder.buildProductPageUrl(url, productItem.getProduct_id(), productItem.getProduct_type());
    }

    /**
     * Sets up the window and the static controls; the pager is left without an adapter here
     * because its pages need data that show() fetches.
     */
    private void initViews() {
        // Fallback for products without a poster list: one poster whose image is the product post
        // URL, and if that URL is empty too the adapter builds the generated product card instead.
        if (posters == null || posters.size() == 0) {
            posters = new ArrayList<>();
            ProPoster poster = new ProPoster();
            poster.setPoster_image(productItem.getProduct_post_url());
            posters.add(poster);
        }
        // Must run before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar now, and the listener below reapplies the full immersive flag
        // set each time the system changes UI visibility, for example when a touch brings the bars
        // back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiChanged(visibility));
        setContentView(R.layout.layout_dilog_wx_invest);
        // Touches outside do not close the dialog, so it closes only through the cancel button,
        // the default click branch or the back key.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        int w = ScreenUtils2.getMinScreenSide();
        int h = ScreenUtils2.getMaxScreenSide();
        window.setLayout(w, h);
        // Leaves the window filling the whole screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the next two blocks this lets content draw under a transparent status bar
        // on versions that support it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Example at density 3: 287dp is 861px wide, and 861 * 4 / 3 gives a height of 1148px with
        // integer division.
        posterWidth = ScreenUtils2.dpToPx(287);
        posterHeight = posterWidth * 4 / 3;
        viewPager = findViewById(R.id.vp_poster);
        leftArrow = findViewById(R.id.iv_left);
        rightArrow = findViewById(R.id.iv_right);
        // The paging arrows are shown only when there is more than one poster; with a single page
        // both are removed from layout.
        leftArrow.setVisibility(posters.size() > 1 ? View.VISIBLE : View.GONE);
        rightArrow.setVisibility(posters.size() > 1 ? View.VISIBLE : View.GONE);
        // tv_cancel has no case in onClick, so its click reaches the default branch and dismisses.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);
        findViewById(R.id.tv_share_wx_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_save).setOnClickListener(this);
        findViewById(R.id.tv_share_copy).setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

    }

    /**
     * Ignores the visibility value it receives and always sets the full flag set, using sticky
     * immersive mode on KitKat and later and low-profile mode before it.
     */
    private void onSystemUiChanged(int visibility) {
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * Runs on the UI thread with the captured page bitmap; a null bitmap only shows a failure
     * toast. For a friend share the poster dialog is dismissed first and a choice dialog follows:
     * with qr_code_type "1" cancel sends a mini-program card and confirm sends the image,
     * otherwise cancel sends the web link and confirm sends the image. A moments share keeps this
     * dialog open and offers the web link on cancel or the image on confirm.
     */
    private void sharePoster(Bitmap bitmap, boolean isWxFriend) {
        if (bitmap != null) {
            if (isWxFriend) {//到微信好友
                dismiss();
                if (productItem.getQr_code_type().equals("1")) {//微信小程序码
                      new DialogHelper().showWxShareDialog(activity, new DialogHelper.DialogCallback() {
                          @Override
                          public void onCancelDismiss() {
                              if (TYPE_TODAY_ZONE==sourceType) {
                                  activity.onStatistics("today_zone_prd_item:send_to_friend_min_card_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                              }else if (TYPE_SHOP == sourceType) {
                                  activity.onStatistics("shop_prd_item:send_to_friend_min_card_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                              }else if (TYPE_PRODUCT_DETAIL == sourceType) {
                                  activity.onStatistics("product_detail:send_to_friend_min_card_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                              }
                              // Routed through the static helper because this anonymous callback
                              // reaches the private shareMiniProgram through the dialog instance.
                              runShareMiniProgram(ProductPosterDialog.this);
                          }

                          @Override
                          public void onConfirmDismiss() {
                              if (TYPE_TODAY_ZONE==sourceType) {
                                  activity.onStatistics("today_zone_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                              }else if (TYPE_SHOP == sourceType) {
                                  activity.onStatistics("shop_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                                  // Safe to index here because the pager's page count equals
                                  // posters.size(), so the current item is always a valid poster
                                  // index.
                                  activity.onStatistics("shop_prd_item:send_poster_to_friend:click",posters.get(viewPager.getCurrentItem()).getData_id());
                              }else if (TYPE_PRODUCT_DETAIL == sourceType) {
                                  activity.onStatistics("product_detail:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                                  activity.onStatistics("product_detail:send_poster_to_friend:click",posters.get(viewPager.getCurrentItem()).getData_id());
                              }
                              // The same bitmap captured before the choice dialog is sent, so the
                              // image matches the page that was visible when the share button was
                              // pressed.
                              WeChatShare.shareImage(bitmap, "only", WeChatShare.MODE_IMAGE);
                          }
                      });
                } else {
                    new DialogHelper().showProductLinkShareDialog(activity, new DialogHelper.DialogCallback() {
                        @Override
                        public void onCancelDismiss() {
                            if (TYPE_SHOP == sourceType) {
                                activity.onStatistics("shop_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                            }else if (TYPE_PRODUCT_DETAIL == sourceType) {
                                activity.onStatistics("product_detail:send_to_friend_product_url_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                            }
                            runShareWeb(ProductPosterDialog.this, true);
                        }

                        @Override
                        public void onConfirmDismiss() {
                            if (TYPE_TODAY_ZONE==sourceType) {
                                activity.onStatistics("today_zone_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                            }
                            else if (TYPE_SHOP == sourceType) {
                                activity.onStatistics("shop_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                                activity.onStatistics("shop_prd_item:send_poster_to_friend:click",posters.get(viewPager.getCurrentItem()).getData_id());
                            }else if (TYPE_PRODUCT_DETAIL == sourceType) {
                                activity.onStatistics("product_detail:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                                activity.onStatistics("product_detail:send_poster_to_friend:click",posters.get(viewPager.getCurrentItem()).getData_id());
                            }
                            WeChatShare.shareImage(bitmap, "only", WeChatShare.MODE_IMAGE);
                        }
                    });
                }
            } else {// 微信朋友圈
                new DialogHelper().showProductLinkShareDialog(activity, new DialogHelper.DialogCallback() {
                    @Override
                    public void onCancelDismiss() {
                        if (TYPE_SHOP == sourceType) {
                            activity.onStatistics("shop_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                        }else if (TYPE_PRODUCT_DETAIL == sourceType) {
                            activity.onStatistics("shop_prd_item:send_to_friend_product_poster_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                        }
                        // false selects the moments target inside shareWeb.
                        runShareWeb(ProductPosterDialog.this, false);
                    }

                    @Override
                    public void onConfirmDismiss() {
                        if (TYPE_TODAY_ZONE==sourceType) {
                            activity.onStatistics("today_zone_prd_item:send_to_zone_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                        }
                        else if (TYPE_SHOP == sourceType) {
                            activity.onStatistics("shop_prd_item:send_to_zone_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                            activity.onStatistics("shop_prd_item:send_poster_to_zone:click",posters.get(viewPager.getCurrentItem()).getData_id());
                        }else if (TYPE_PRODUCT_DETAIL == sourceType) {
                            activity.onStatistics("product_detail:send_to_zone_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                            activity.onStatistics("product_detail:send_poster_to_zone:click",posters.get(viewPager.getCurrentItem()).getData_id());
                        }
                        // Sends the captured image to moments rather than to a single chat.
                        WeChatShare.shareImage(bitmap, "circle", WeChatShare.MODE_IMAGE);
                    }
                });
            }
        } else {
            // Reached only when sharePoster is called with a null bitmap from the capture step.
            AppUtils.showToast("获取海报失败");
        }
    }



    /**
     * Runs on a worker thread started by saveImageInBackground. It takes the cached view of the
     * current page, captures the whole ScrollView content into a bitmap and writes it to the
     * gallery; the result toast is posted to the UI thread, with a null file meaning failure.
     */
    private void savePosterImage() {
        try {
            PosterPagerAdapter adapter = (PosterPagerAdapter) viewPager.getAdapter();
            // Returns null if the page at this index was never built, and if the adapter is not
            // attached yet the call itself throws; both cases end in the catch block with no
            // toast.
            View currentView = adapter.getView(viewPager.getCurrentItem());
            // 生成 Bitmap（从 ScrollView）
            ScrollView scrollView = currentView.findViewById(R.id.scroll_view);
            Bitmap bitmap = ScreenshotUtils.captureScrollView(scrollView);
            // 保存到相册
            File imgUrl = ScreenshotUtils.saveBitmapToGallery(activity, bitmap);
            activity.runOnUiThread(() -> {
                if (imgUrl != null) {
                    AppUtils.showToast("保存成功");
                } else {
                    AppUtils.showToast("保存失败");
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a worker thread started by shareInBackground: captures the current page the same way
     * as savePosterImage, then hands the bitmap to sharePoster on the UI thread because that
     * method dismisses the dialog and shows new ones.
     */
    private void captureAndShare(boolean isWxFriend) {
        try {
            PosterPagerAdapter adapter = (PosterPagerAdapter) viewPager.getAdapter();
            View currentView = adapter.getView(viewPager.getCurrentItem());
            // 生成 Bitmap（从 ScrollView）
            ScrollView scrollView = currentView.findViewById(R.id.scroll_view);
            Bitmap bitmap = ScreenshotUtils.captureScrollView(scrollView);
            // Capture happens before this post, so a capture failure skips sharing entirely and is
            // only printed by the catch block.
            activity.runOnUiThread(() -> sharePoster(bitmap, isWxFriend));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds each poster page from the dialog's posters, posterWidth, posterHeight, shareUrl and
     * cardUser. Built pages are kept in cachedViews by position so the capture code can fetch the
     * current page through getView; destroyItem only detaches a view, and instantiateItem re-adds
     * the cached one instead of building it again.
     */
    public class PosterPagerAdapter extends PagerAdapter {
        /**
         * Index equals page position; slots for pages not yet built hold null.
         */
        private ArrayList<View> cachedViews = new ArrayList<>();
        /**
         * Returns null both for a position past the end of the cache and for a slot that was
         * padded but not yet built.
         */
        public View getView(int position) {
            if (position < cachedViews.size()) {
                 return cachedViews.get(position);

            }
            return null;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Never zero after initViews, since that method guarantees at least one poster.
            return posters == null ? 0 : posters.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is also its own key, matching what instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View convertView;
            // An index with no cached view is built and stored at its own slot. Otherwise the
            // cached view is reused.
            if (cachedViews == null || position >= cachedViews.size() || cachedViews.get(position) == null) {
                convertView = View.inflate(getActivity(ProductPosterDialog.this), R.layout.module_activity_poster_item, null);
                String posterUrl = posters.get(position).getPoster_image();
                LinearLayout llContent = convertView.findViewById(R.id.ll_content);
                ScrollView scrollView = convertView.findViewById(R.id.scroll_view);
                // A non-empty poster image URL selects the image layout; an empty one selects the
                // generated product card below.
                if (!TextUtils.isEmpty(posterUrl)) {
                    // The scroll view is fixed to the poster width and the image view starts at
                    // posterWidth by posterHeight before the real size is known.
                    scrollView.getLayoutParams().width = posterWidth;
                    ImageView posterView = new ImageView(getContext());
                    llContent.addView(posterView, new ViewGroup.LayoutParams(posterWidth, posterHeight));
                    RequestOptions options = GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(8), RoundCornersTransformation.CornerType.TOP)
                            .placeholder(R.mipmap.default_img);
                    // The first load only measures the bitmap; the callback then loads the same
                    // URL again into posterView with a size chosen from the image's aspect ratio.
                    Glide.with(getActivity(ProductPosterDialog.this))
                            .asBitmap()
                            .load(posterUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int bitmapWidth = resource.getWidth();
                                    int bitmapHeight = resource.getHeight();
                                    // Height the image takes when scaled to posterWidth. Example:
                                    // a 750x1500 bitmap with posterWidth 861 gives 1500 * 1.148 =
                                    // 1722, taller than 1148, so the view grows to 861x1722 and
                                    // the poster scrolls; a 750x900 bitmap gives 1033, shorter, so
                                    // the request is sized to the fixed 861x1148.
                                    int realHeight = (int) (bitmapHeight * (posterWidth * 1.0f / bitmapWidth));
                                    if (realHeight < posterHeight) {
                                        RequestOptions myoptiions = (RequestOptions) options.override(posterWidth, posterHeight);
                                        Glide.with(getActivity(ProductPosterDialog.this))
                                                .asBitmap()
                                                .load(posterUrl)
                                                .apply(myoptiions)
                                                .into(posterView);
                                    } else {
                                        // Changing the existing layout params object resizes the
                                        // view on its next layout pass without calling
                                        // setLayoutParams.
                                        ViewGroup.LayoutParams layoutParams = posterView.getLayoutParams();
                                        layoutParams.width = posterWidth;
                                        layoutParams.height = realHeight;
                                        RequestOptions myoptiions = (RequestOptions) options.override(posterWidth, realHeight);
                                        Glide.with(getActivity(ProductPosterDialog.this))
                                                .asBitmap()
                                                .load(posterUrl)
                                                .apply(myoptiions)
                                                .into(posterView);
                                    }
                                }
                            });
                    // Bottom strip with the user's name, phone and QR code, spaced 12dp below the
                    // poster and 10dp above the end of the content.
                    View posterButtomView = View.inflate(getContext(), R.layout.layout_dialog_wx_invest_bottom, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = ScreenUtils2.dpToPx(12);
                    params.bottomMargin = ScreenUtils2.dpToPx(10);
                    TextView tvTitle = posterButtomView.findViewById(R.id.tv_title);
                    TextView tvTel = posterButtomView.findViewById(R.id.tv_phone);
                    ImageView ivCode = posterButtomView.findViewById(R.id.iv_qr_code);
                    if (cardUser != null) {
                        tvTitle.setText(cardUser.getName());
                        tvTel.setText(cardUser.getPhone());
                    }
                    // shareUrl is loaded as the QR code image, which is why the adapter is
                    // attached only after show() has stored it.
                    Glide.with(getActivity(ProductPosterDialog.this))
                            .load(shareUrl).apply(GlideOptions.fitCenterOptions())
                            .into(ivCode);
                    llContent.addView(posterButtomView, params);
                } else {
                    // The cast holds only while the scroll view's parent in the page layout is a
                    // LinearLayout.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    linearParams.width = posterWidth;
                    RelativeLayout itemLayout = (RelativeLayout) View.inflate(getContext(), R.layout.layout_item_shop_pro1_share, null);
                    llContent.addView(itemLayout);
                    itemLayout.setBackgroundResource(R.mipmap.ic_shop_share_bg);
                    TextView itemCompanyName = itemLayout.findViewById(R.id.tv_item_company);
                    ImageView itemmProLogo = itemLayout.findViewById(R.id.iv_item_pro_logo);
                    TextView itemProName = itemLayout.findViewById(R.id.tv_item_pro_name);
                    TextView tvItemValue = itemLayout.findViewById(R.id.tv_item_value);
                    TextView tvItemValueDesc = itemLayout.findViewById(R.id.tv_item_value_desc);
                    LinearLayout llItemTags = itemLayout.findViewById(R.id.ll_item_tags);
                    // Type "2" products get an extra image above the logo. Example: with
                    // posterWidth 861 at density 3 the width is 861 - 108 = 753 and the height 753
                    // * 133 / 250 = 400 after integer division.
                    if (getProductItem(ProductPosterDialog.this).getProduct_type().equals("2")) {
                        ImageView proImage = new ImageView(getContext());
                        // The view needs an id so the logo and company name can be placed below it
                        // with RelativeLayout.BELOW.
                        proImage.setId(R.id.iv_item_image);
                        int wid = posterWidth - ScreenUtils2.dpToPx(36);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, wid * 133 / 250);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        params.topMargin = ScreenUtils2.dpToPx(8);
                        itemLayout.addView(proImage, params);

                        RelativeLayout.LayoutParams remoteLayoutParams = (RelativeLayout.LayoutParams) itemmProLogo.getLayoutParams();
                        remoteLayoutParams.addRule(RelativeLayout.BELOW, proImage.getId());
                        remoteLayoutParams.topMargin = ScreenUtils2.dpToPx(10);
                        itemmProLogo.setLayoutParams(remoteLayoutParams);
                        RelativeLayout.LayoutParams itemCompanyNameParams = (RelativeLayout.LayoutParams) itemCompanyName.getLayoutParams();
                        itemCompanyNameParams.addRule(RelativeLayout.BELOW, proImage.getId());
                        itemCompanyNameParams.topMargin = ScreenUtils2.dpToPx(10);
                        itemCompanyName.setLayoutParams(itemCompanyNameParams);

                        // Top corners rounded by 8dp and the request sized to exactly the image
                        // view's pixel size.
                        RequestOptions options5 = GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(8), RoundCornersTransformation.CornerType.TOP)
                                .placeholder(R.mipmap.default_img)
                                .override(params.width, params.height);
                        Glide.with(getActivity(ProductPosterDialog.this))
                                .asBitmap()
                                .load(getProductItem(ProductPosterDialog.this).getProduct_logo())
                                .apply(options5)
                                .into(proImage);
                    }
                    // The management logo is shown cropped to a circle for every product type.
                    Glide.with(getActivity(ProductPosterDialog.this))
                            .asBitmap()
                            .load(getProductItem(ProductPosterDialog.this).getManagement_logo())
                            .apply(GlideOptions.circleOptions())
                            .into(itemmProLogo);
                    // Bottom strip for the generated card, with its own background and a top
                    // margin of -1dp that pulls it up so it overlaps the card above by one dp.
                    View posterButtomView = View.inflate(getContext(), R.layout.layout_dialog_wx_invest_bottom, null);
                    posterButtomView.setBackgroundResource(R.mipmap.ic_shop_share_bg2);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = -ScreenUtils2.dpToPx(1);
                    TextView tvTitle = posterButtomView.findViewById(R.id.tv_title);
                    TextView tvTel = posterButtomView.findViewById(R.id.tv_phone);
                    ImageView ivCode = posterButtomView.findViewById(R.id.iv_qr_code);
                    ImageView iv_hint_img = posterButtomView.findViewById(R.id.iv_hint_img);
                    // Same qr_code_type test that show() uses to choose between a mini-program
                    // code and a plain QR code, so the hint image matches the kind of code shown.
                    if (getProductItem(ProductPosterDialog.this).getQr_code_type().equals("1")) {
                        iv_hint_img.setImageResource(R.mipmap.ic_hint_prass);
                    } else {
                        iv_hint_img.setImageResource(R.mipmap.ic_hint_prass2);
                    }
                    if (cardUser != null) {
                        tvTitle.setText(cardUser.getName());
                        tvTel.setText(cardUser.getPhone());
                    }
                    Glide.with(getActivity(ProductPosterDialog.this))
                            .load(shareUrl).apply(GlideOptions.fitCenterOptions())
                            .into(ivCode);
                    // The margins are changed on the inflated params before the strip is added, so
                    // they take effect in its first layout.
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                    layoutParams1.topMargin = ScreenUtils2.dpToPx(15);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ivCode.getLayoutParams();
                    layoutParams2.topMargin = ScreenUtils2.dpToPx(15);
                    llContent.addView(posterButtomView, params);

                    itemCompanyName.setText(getProductItem(ProductPosterDialog.this).getManagement_name());
                    itemProName.setText(getProductItem(ProductPosterDialog.this).getProduct_name());

                    String product_type = getProductItem(ProductPosterDialog.this).getProduct_type();
                    // Chooses the headline value and its label by product type: "1" and unknown
                    // types show the return rate, "3" and "5" the insurance class, "2" the amount
                    // with a 14dp suffix, "4" the minimum investment, "6" and "8" the three-month
                    // rise, and "9" the return rate with the sale start time on a second line. The
                    // type must be non-null, since switching on a null string throws.
                    switch (product_type) {
                        case "1":
                            tvItemValue.setText(getProductItem(ProductPosterDialog.this).getReturn_rate());
                            tvItemValueDesc.setText("预计年化");
                            break;
                        case "3":
                        case "5":
                            tvItemValue.setText(getProductItem(ProductPosterDialog.this).getMid_class());
                            tvItemValueDesc.setText("险种");
                            break;
                        case "2":
                            SpanTextBuilder.create()
                                    .append(getProductItem(ProductPosterDialog.this).getAmount())
                                    .appendSized(ScreenUtils2.dpToPx(14), "万起")
                                    .applyTo(tvItemValue);
                            tvItemValueDesc.setText("总价");
                            break;
                        case "4":
                            SpanTextBuilder.create().append(getProductItem(ProductPosterDialog.this).getMinimum_invest_amount()).applyTo(tvItemValue);
                            tvItemValueDesc.setText("起投金额");
                            break;
                        case "6":
                        case "8":
                            tvItemValueDesc.setText("近三个月涨幅");
                            tvItemValue.setText(getProductItem(ProductPosterDialog.this).getLast_three_months_increase());
                            break;
                        case "9":
                            tvItemValue.setText(getProductItem(ProductPosterDialog.this).getReturn_rate());
                            tvItemValueDesc.setText("预计收益\n起售时间：" + getProductItem(ProductPosterDialog.this).getRaise_start_time());
                            break;
                        default:
                            tvItemValue.setText(getProductItem(ProductPosterDialog.this).getReturn_rate());
                            tvItemValueDesc.setText("预计年化");
                            break;
                    }
                    // Cleared first so the tag row holds only the tags built here; with a null or
                    // empty feature list the row is hidden.
                    llItemTags.removeAllViews();
                    List<String> mTagList = getProductItem(ProductPosterDialog.this).getFeature_list();
                    if (mTagList != null && mTagList.size() > 0) {
                        llItemTags.setVisibility(View.VISIBLE);
                        for (String tagStr : mTagList) {
                            TextView tv = new TextView(getActivity(ProductPosterDialog.this));
                            tv.setText(tagStr);
                            int pix4 = ScreenUtils2.dpToPx(4);
                            tv.setPadding(pix4, pix4, pix4, pix4);
                            tv.setTextColor(getActivity(ProductPosterDialog.this).getResources().getColor(R.color.color_99));
                            tv.setBackgroundResource(R.drawable.module_shape_radius_2);
                            tv.setSingleLine(true);
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                            // setTextSize with one argument uses scaled pixels, so the tags follow
                            // the user's font size setting.
                            tv.setTextSize(12);
                            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params5.rightMargin = ScreenUtils2.dpToPx(4);
                            llItemTags.addView(tv, params5);
                        }
                    } else {
                        llItemTags.setVisibility(View.GONE);
                    }
                }
                // Stored at its page index, so the cache index always matches the page.
                while (cachedViews.size() <= position) {
                    cachedViews.add(null);
                }
                cachedViews.set(position, convertView);
            } else {
                // The cached view was detached in destroyItem, so it has no parent and can be
                // added to the container again.
                convertView = cachedViews.get(position);
            }
            // The returned view is the key that isViewFromObject and destroyItem receive for this
            // page.
            container.addView(convertView);
            return convertView;
        }

    }

    /**
     * A new thread per click keeps the capture and the file write off the UI thread;
     * savePosterImage posts its own toast back.
     */
    private void saveImageInBackground() {
        new Thread(() -> savePosterImage()).start();
    }

    /**
     * A new thread per click does the capture; captureAndShare posts the share step back to the UI
     * thread.
     */
    private void shareInBackground(boolean isWxFriend) {
        new Thread(() -> captureAndShare(isWxFriend)).start();
    }

    /**
     * Static helpers let the anonymous callbacks reach the private save, web share and
     * mini-program share methods through a dialog reference.
     */
    public static void runSaveImage(ProductPosterDialog dialog) {
        dialog.saveImageInBackground();
    }

    public static void runShareWeb(ProductPosterDialog dialog, boolean isWxFriend) {
        dialog.shareWeb(isWxFriend);
    }

    public static void runShareMiniProgram(ProductPosterDialog dialog) {
        dialog.shareMiniProgram();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the tracker before it is dispatched by view id.
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // Moves back one page unless the first page is already shown.
                if (posters != null && posters.size() > 0) {
                    if (viewPager != null && viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
                break;
            case R.id.iv_right:
                if (posters != null && posters.size() > 0) {
                    // Moves forward unless the last page is shown; with three posters, index 2
                    // does not move.
                    if (viewPager != null && viewPager.getCurrentItem() != posters.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
                break;
            // Logs a copy event for the source screen, then puts the referral-joined investor URL
            // on the clipboard as plain text with no label.
            case R.id.tv_share_copy:
                if (sourceType == TYPE_TODAY_ZONE) {//专区过来是 today_zone_prd_item
                    activity.onStatistics("today_zone_prd_item:copy_url_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                } else if (sourceType == TYPE_SHOP) {//商城过来是 shop_prd_item
                    activity.onStatistics("shop_prd_item:copy_url_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                } else if (sourceType == TYPE_PRODUCT_DETAIL) {//产品详情过来是 product_detail
                    activity. onStatistics("product_detail:copy_url_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                }

                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = null;
                mClipData = ClipData.newPlainText(null, UrlBuilder.joinUrlTrimmed(referralCode, productItem.getProduct_detail_investor_url()));
                cmb.setPrimaryClip(mClipData);
                AppUtils.showToast("复制成功");
                break;
            case R.id.tv_share_save:
                // Storage permission is requested through the activity; only when granted are the
                // save events logged and the capture started on a worker thread, and a denial just
                // shows a toast.
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void granted() {
                       if (sourceType == TYPE_TODAY_ZONE) {//专区过来是 today_zone_prd_item
                            activity.onStatistics("today_zone_prd_item:save_pic_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                        } else if (sourceType == TYPE_SHOP) {//商城过来是 shop_prd_item
                            activity.onStatistics("shop_prd_item:save_pic_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                            activity.onStatistics("shop_prd_item:save_poster:click",posters.get(viewPager.getCurrentItem()).getData_id());

                       } else if (sourceType == TYPE_PRODUCT_DETAIL) {//产品详情过来是 product_detail
                            // The data_id is read from the poster on the page currently shown, so
                            // the event names the saved poster.
                            String data_id = posters.get(viewPager.getCurrentItem()).getData_id();
                            activity.onStatistics("product_detail:save_poster:click",data_id);
                            activity.onStatistics("product_detail:save_pic_button:click",productItem.getProduct_id(),productItem.getProduct_type());
                        }
                        runSaveImage(ProductPosterDialog.this);
                    }

                    @Override
                    public void denied(List<String> deniedPermissions) {
                        AppUtils.showToast("请同意存储权限");
                    }
                });
                break;
            case R.id.tv_share_wx_circle:
                // false shares to moments, true below shares to a friend; both capture the page on
                // a worker thread first.
                shareInBackground(false);
                break;
            case R.id.tv_share_wx_friend:
                shareInBackground(true);
                break;
            default:
                // Reached by the cancel button and by any other registered view without its own
                // case.
                dismiss();
                break;
        }
    }

    /**
     * Shares a WeChat mini-program card titled with the product name, pointing at the page path
     * from buildPageUrl with the referral-joined investor URL as its web page URL; the numeric
     * argument and the mini-program id are passed to WeChatShare as they stand.
     */
    private void shareMiniProgram() {
        String investorUrl = productItem.getProduct_detail_investor_url();
        String fullUrl = UrlBuilder.joinUrlTrimmed(referralCode, investorUrl);
        String miniUser = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        String pagePath = buildPageUrl();
        WeChatShare.shareMiniProgramCover(fullUrl, pagePath, productItem.getProduct_name(), 2, miniUser);
    }

    /**
     * Static accessors that take the dialog explicitly; show() and the adapter use them from inner
     * callbacks.
     */
    public static String getShareUrl(ProductPosterDialog dialog) {
        return dialog.shareUrl;
    }

    /**
     * Stores the value and returns it unchanged, so the call can be used inline.
     */
    public static String setShareUrl(ProductPosterDialog dialog, String shareUrl) {
        dialog.shareUrl = shareUrl;
        return shareUrl;
    }

    public static CardUserSimple getCardUser(ProductPosterDialog dialog) {
        return dialog.cardUser;
    }

    /**
     * Stores the card summary and returns it unchanged.
     */
    public static CardUserSimple setCardUser(ProductPosterDialog dialog, CardUserSimple cardUser) {
        dialog.cardUser = cardUser;
        return cardUser;
    }

    public static ViewPager getViewPager(ProductPosterDialog dialog) {
        return dialog.viewPager;
    }

    public static Integer getInitialPosition(ProductPosterDialog dialog) {
        return dialog.initialPosition;
    }

    public static BaseActivity getActivity(ProductPosterDialog dialog) {
        return dialog.activity;
    }
    public static int getSourceType(ProductPosterDialog dialog) {
        return dialog.sourceType;
    }

    public static ProductItem getProductItem(ProductPosterDialog dialog) {
        return dialog.productItem;
    }

    /**
     * Shows the dialog and a loading indicator, then chains two requests: the QR code first, and
     * the card summary only after it succeeds. A mini-program code is requested for the page path
     * from buildPageUrl when qr_code_type is "1", otherwise a plain QR code for the investor URL.
     */
    @Override
    public void show() {
        super.show();
        activity.showLoding("");
        Call<JsonBean<String>> call = null;
        if (productItem.getQr_code_type().equals("1")) {// 小程序码
            String path = buildPageUrl();
            call = RetrofitClient.getService(ApiService.class).createMiniQrCode(path, "3");
        } else { // 生成二维码
            call = RetrofitClient.getService(ApiService.class).createQrCode(productItem.getProduct_detail_investor_url());
        }
        activity.enqueueCall(call, new ToastCallback<String>() {
            @Override
            public void onResponse(String data) {
                // The super call keeps ToastCallback's own response handling before this code
                // stores the result.
                super.onResponse(data);
                setShareUrl(ProductPosterDialog.this, data);
                getActivity(ProductPosterDialog.this).enqueueCall(RetrofitClient.getService(ApiService.class).getCardSummary(), new ToastCallback<CardUserSimple>() {
                    @Override
                    public void onResponse(CardUserSimple data) {
                        super.onResponse(data);
                        setCardUser(ProductPosterDialog.this, data);
                        // Attaching the adapter here, after both shareUrl and cardUser are stored,
                        // is what makes every built page show the name, phone and QR code.
                        getViewPager(ProductPosterDialog.this).setAdapter(new PosterPagerAdapter());
                        // A -1 from the three-argument constructor is clamped by ViewPager to the
                        // first page.
                        getViewPager(ProductPosterDialog.this).setCurrentItem(getInitialPosition(ProductPosterDialog.this));
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        getActivity(ProductPosterDialog.this).hide();
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                // If the QR request errors, the card summary is never requested and no adapter is
                // set, so the dialog is hidden instead of staying open with an empty pager.
                super.onError(t);
                ProductPosterDialog.this.hide();
                getActivity(ProductPosterDialog.this).hide();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same handling as onError for a failed QR response: the dialog is hidden, and
                // hide is called on the activity.
                super.onFailure(code, msg);
                ProductPosterDialog.this.hide();
                getActivity(ProductPosterDialog.this).hide();
            }
        });
    }

}
