/*
 * Lets the user trim and save an article fetched from the server. The article HTML goes into a web
 * view with an injected script that lets the user tap a block to highlight it and remove it.
 * Title, comments, cover image and a linked-product list are edited beside it. On save, the page
 * HTML is read back from the web view and its script blocks are stripped. A newly picked cover is
 * uploaded first, then everything is posted in one request. Afterwards the flow either opens a
 * follow-up screen whose result closes this one, or shows a share dialog.
 */
package com.valvivo.itradeent.wxarticle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.valvivo.itradeent.bean.ArticleItem;
import com.valvivo.itradeent.bean.WxArticleItem;
import com.valvivo.itradeent.home.ProjectAdapter2;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.proset.ProTabSelectActivity;
import com.valvivo.itradeent.shoppro.AddCircleArticleActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiService;

import app.ui.callback.ActionHandler;
import app.ui.callback.ItemClickListener;

import app.common.DebouncedClickListener;
import app.common.ActivityNavigator;

import dialog.DialogHelper;

import vc.BottomDialog;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.links.AppUtils;

import app.links.PhotoHelper;
import app.media.MaxLengthInputFilter;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.permission.PermissionCallback;

import tracking.ClickTracker;

import upload.FileUploader;

import app.util.ScreenUtils2;

import wendu.dsbridge.DWebView;

public class WxArticleEditActivity extends ToolbarActivity {

    /**
     * Value of the int "intent_type" extra that switches the save button to "save and add" and
     * routes a saved article to AddCircleArticleActivity instead of the share dialog.
     */
    public final static int FROM_TYPE_SHOP_ADD = 1;
    /**
     * Compressed cover image picked in this session; when non-null, saveArticleImg uploads it
     * before saving, otherwise the existing head_img is reused.
     */
    private File outFile;
    /**
     * Camera target from PhotoHelper.takePhoto, kept across recreation through onSaveInstanceState
     * so the request 10002 result can still find the file.
     */
    private File photoFile;
    /**
     * Article returned by getContent; null until the load succeeds, which disables the redo button
     * and leaves the save without an id.
     */
    private ArticleItem responseData;
    @BindView(R.id.ll_content)
    public NestedScrollView ll_content;
    @BindView(R.id.ed_desc)
    public EditText ed_desc;
    @BindView(R.id.ed_title)
    public EditText ed_title;
    @BindView(R.id.webview)
    public DWebView dWebView;
    @BindView(R.id.but1)
    public TextView but1;
    @BindView(R.id.but2)
    public TextView but2;
    @BindView(R.id.iv_add_img)
    public ImageView iv_add_img;

    @BindView(R.id.rl_list_title)
    public RelativeLayout rl_list_title;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_delete_pro)
    public TextView tv_delete_pro;
    @BindView(R.id.tv_delete_pro_cancle)
    public TextView tv_delete_pro_cancle;
    private ProjectAdapter2 mAdapter;
    /**
     * Read once in onCreate and compared with FROM_TYPE_SHOP_ADD both for the button label and
     * after a successful save.
     */
    private int fromType;
    /**
     * Appended after the article HTML. It lets #page-content overflow and removes the parent of
     * every br except the first. A tap outlines the tapped element, or the parent of a tapped img,
     * and attaches a close badge; tapping the badge removes that outlined element. Only one
     * element is outlined at a time because the previous target's saved style is restored first.
     * removeTag undoes the outline so the saved HTML carries no editing styles.
     */
    private final static String script = "\n" +
            "<script type=\"text/javascript\">\n" +
            "    document.getElementById(\"page-content\").setAttribute('style', 'overflow: visible;');\n" +
            "    var brs = document.getElementsByTagName(\"br\");\n" +
            "    for (var i = 1; i < brs.length; i++) {\n" +
            "      brs[i].parentNode.remove();\n" +
            "    }\n" +
            "    var newClose = document.createElement('span');\n" +
            "    newClose.id = 'delete_btn';\n" +
            "    newClose.appendChild(document.createTextNode('×'));\n" +
            "    newClose.setAttribute('style',\n" +
            "      ' display:flex; justify-content: center; align-items: center; width: 24px; height: 24px; line-height: 24px; border-radius: 12px; background: #306FF4; position: absolute; top: -10px; right: -10px; z-index: 999; color: #ffffff; font-size: 26px; font-weight: 500;'\n" +
            "      );\n" +
            "    var oldTarget, oldStyle;\n" +
            "    document.getElementById(\"page-content\").addEventListener(\"click\", function (e) {\n" +
            "      console.log(e.target.tagName.toLowerCase() == 'img');\n" +
            "      if (e.target == newClose) {\n" +
            "        e.target.parentNode.remove();\n" +
            "        return;\n" +
            "      }\n" +
            "      if (oldTarget instanceof HTMLElement) {\n" +
            "        oldTarget.setAttribute('style', oldStyle);\n" +
            "      }\n" +
            "      if (e.target.tagName.toLowerCase() !== 'img') {\n" +
            "        oldTarget = e.target;\n" +
            "        oldStyle = e.target.getAttribute('style') || '';\n" +
            "      } else {\n" +
            "        oldTarget = e.target.parentNode;\n" +
            "        oldStyle = e.target.parentNode.getAttribute('style') || '';\n" +
            "      }\n" +
            "      oldTarget.setAttribute('style', oldStyle +\n" +
            "        ' position: relative; border: 1px solid #dddddd; background-color: #eeeeee; box-sizing: border-box; display: block;'\n" +
            "        );\n" +
            "      oldTarget.appendChild(newClose);\n" +
            "    });\n" +
            "\n" +
            "    function removeTag() {\n" +
            "      var btn = document.getElementById('delete_btn');\n" +
            "      if (btn) {\n" +
            "        btn.remove();\n" +
            "      }\n" +
            "      if (oldTarget instanceof HTMLElement) {\n" +
            "        oldTarget.setAttribute('style', oldStyle);\n" +
            "      }\n" +
            "    }\n" +
            "  </script>";

    @Override
    public int getLayout() {
        return R.layout.activity_wxarticle;
    }

    /**
     * Null base URL, so the content loads without an origin; the script must come after the
     * content so #page-content already exists when it runs.
     */
    private void loadContentWithScript(String responseData) {
        dWebView.loadDataWithBaseURL(null, responseData + script, "text/html", "charset=UTF-8", null);
    }

    /**
     * evaluateJavascript hands back its result as a JSON value, so the page HTML arrives as a
     * quoted, escaped string literal; this unquotes it. Any non-string result, for example the
     * literal null, or a parse error gives null, which onSourceReceived treats as nothing to save.
     */
    private String readJsString(String value) {
        if (value == null) {
            return null;
        }
        JsonReader reader = new JsonReader(new StringReader(value));
        try {
            // Lenient mode lets the reader accept a bare top-level string value.
            reader.setLenient(true);
            if (reader.peek() == JsonToken.STRING) {
                return reader.nextString();
            }
        } catch (IOException | IllegalStateException e) {
            return null;
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Runs on the evaluateJavascript callback after removeTag; null source only ends the loading
     * state.
     */
    private void onSourceReceived(String source) {
        if (source == null) {
            hide();
            return;
        }
        // strip every injected <script> block before saving the page content
        while (source.indexOf("<script") != -1) {

            // Cuts from the first "<script" through the first "</script>" that follows it; replace
            // then drops every copy of that exact block. For example "a<script>x</script>b"
            // becomes "ab", after which the loop ends.
            source = source.replace(source.substring(source.indexOf("<script"), source.indexOf("</script>") + "</script>".length()), "");
        }
        // The loading state opened in onClick is closed here; saveArticleImg may open its own for
        // the upload.
        hide();
        saveArticleImg(source);
    }


    /**
     * The shared callback stores the article and fills the screen on success; both error paths
     * only end the loading state opened in onCreate.
     */
    private void getContent() {

        ToastCallback<ArticleItem> articleItemToastCallback = new ToastCallback<ArticleItem>() {
            @Override
            public void onResponse(ArticleItem response) {
                super.onResponse(response);
                responseData = response;
                hide();
                setContent(true);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                hide();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                hide();
            }
        };


        // A true flag treats intent_data as the argument of getAdvisorArticle; otherwise it is
        // sent as the "url" field of getSetMessage.
        boolean b = getIntent().getBooleanExtra("intent_type",false);
        String url = getIntent().getStringExtra("intent_data");
        if(b) {
            enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorArticle(url), articleItemToastCallback);
        }else{
            HashMap<String,Object> map = new HashMap<>();
            map.put("url",url);
            enqueueCall(RetrofitClient.getService(ApiService.class).getSetMessage(map), articleItemToastCallback);
        }


    }

    /**
     * Compression runs off the main thread and the result is applied back on the UI thread. If it
     * returns null, outFile keeps its earlier value: for a camera result that is the raw
     * photoFile, for a gallery pick the previous choice or null.
     */
    private void getImageView(String path) {
        showLoding("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = PhotoHelper.compressPhoto(path);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            outFile = file;
                        }
                        if (outFile != null) {
                            Glide.with(activity).load(outFile.getAbsoluteFile()).into(iv_add_img);
                        }
                        hide();
                    }
                });
            }
        }).start();
    }

    /**
     * The chooser index decides the source. 0 ("take photo") starts the camera and records its
     * file; any other index opens the gallery. The results come back through onActivityResult.
     */
    private void requestPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void granted() {
                List<CharSequence> charSequences = new ArrayList<>();
                charSequences.add("拍照");
                charSequences.add("相册");

                DialogHelper.init(activity);
                DialogHelper.createListDialog(charSequences, "cancle", new ItemClickListener() {
                    @Override
                    public void onItemClick(CharSequence charSequence, int number) {
                        if (number == 0) {
                            photoFile = PhotoHelper.takePhoto(activity);
                        } else {
                            PhotoHelper.pickImage(activity);
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).setCancelable(true, true).show();
            }

            @Override
            public void denied(List<String> deniedPermissions) {
                AppUtils.showToast("需要获取相机和相册权限");
            }
        });

    }

    /**
     * s is the cleaned page HTML and headimg the cover URL or null.
     */
    private void saveArticle(String s, String headimg) {

        String comments = ed_desc.getText().toString();
        // Empty comments are allowed; only 1 to 4 characters are rejected, so "abcd" fails and ""
        // passes.
        if (!TextUtils.isEmpty(comments) && comments.length() < 5) {
            showToast("字数不能少于5个字");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // With an id, the request updates the loaded article; without one, it has no id.
        if (responseData != null) {
            map.put("id", responseData.getId());
        }
        map.put("title", ed_title.getText().toString());
        map.put("content", s);
        map.put("comments", comments);
        // The head_img key is omitted entirely when there is no cover.
        if(!TextUtils.isEmpty(headimg)){
            map.put("head_img", headimg);
        }


        // Each linked product is sent only as its id and product_type; the key is left out when
        // the list is empty.
        List<TradiongListBean> data = mAdapter.getData();
        if(data.size()>0){
            List<HashMap<String,Object>> hashMaps = new ArrayList();
            for (TradiongListBean datum : data) {
                HashMap<String,Object> product = new HashMap<>();
                product.put("id",datum.getId());
                product.put("product_type",datum.getProduct_type());
                hashMaps.add(product);
            }
            map.put("article_products", hashMaps);
        }

        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getSaveAdvisorArticle(map), new ToastCallback<ArticleItem>() {
            @Override
            public void onResponse(ArticleItem response) {
                super.onResponse(response);

                if (response != null) {
                    // Copies the returned id so that a second save from this screen targets the
                    // same article.
                    if (responseData != null) {
                        responseData.setId(response.getId());
                    }
                    if (fromType == FROM_TYPE_SHOP_ADD) {
                        Bundle bundle = new Bundle();
                        WxArticleItem wxArticleItem = new WxArticleItem();
                        wxArticleItem.setId(response.getId());
                        wxArticleItem.setTitle((String) map.get("title"));
                        wxArticleItem.setComments(comments);
                        wxArticleItem.setHead_img(headimg);
                        bundle.putSerializable("intent_data",wxArticleItem);
                        bundle.putBoolean("intent_extra",FragmentContentActivity.HIDE_DIALOG);
                        // Request 11001 is handled in onActivityResult by passing the result up
                        // and finishing this screen.
                        ActivityNavigator.startActivityWithRequest(activity, AddCircleArticleActivity.class, bundle, 11001);
                    } else {
                        showShare(map, response);
                    }

                } else {
                    showToast("返回数据错误");
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    /**
     * Picks the cover for saveArticle. With no new image, the loaded head_img is used when
     * present, otherwise null. With a new image, it is uploaded and the response string is passed
     * on as the cover; an upload error stops the save.
     */
    private void saveArticleImg(String s) {
        if (this.outFile == null) {
            if (responseData != null && !TextUtils.isEmpty(responseData.getHead_img())) {
                saveArticle(s,responseData.getHead_img());
            }else {
                saveArticle(s,null);
            }
        } else {
            showLoding("上传logo...");
            FileUploader.uploadFile(this.outFile.getAbsolutePath(), new ToastCallback<String>() {
                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    hide();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    hide();
                }

                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    hide();
                    saveArticle(s, response);
                }


            });
        }

    }


    /**
     * isMsg is true for the first load and false for redo. Redo first blanks the page and reloads
     * the original content 1000 ms later, discarding any blocks deleted in the web view. Title,
     * comments, products and cover are then refilled from responseData, so local edits to them are
     * overwritten.
     */
    private void setContent(boolean isMsg) {

        if (responseData == null) {
            return;
        }
        if (!TextUtils.isEmpty(responseData.getContent())) {
            String responseData1 = responseData.getContent();
            showLoding("");
            if (!isMsg) {
                dWebView.loadData("", "text/html;charset=UTF-8", null);
                dWebView.postDelayed(() -> loadContentWithScript(responseData1), 1000);
            }else {
                dWebView.loadDataWithBaseURL(null, responseData1 + script, "text/html", "charset=UTF-8", null);
            }


        }

        if (!TextUtils.isEmpty(responseData.getTitle())) {
            ed_title.setText(responseData.getTitle());
        }

        if (!TextUtils.isEmpty(responseData.getComments())) {
            ed_desc.setText(responseData.getComments());
        }
        // A non-empty product list shows the delete button in its idle state; otherwise both
        // delete controls are hidden and the adapter's data is left as it was.
        if (responseData.getArticle_products() != null && responseData.getArticle_products().size() > 0) {
            tv_delete_pro.setText("删除");
            tv_delete_pro.setVisibility(View.VISIBLE);
            tv_delete_pro_cancle.setVisibility(View.GONE);
            mAdapter.setNewData(responseData.getArticle_products());
        }else{
            tv_delete_pro_cancle.setVisibility(View.GONE);
            tv_delete_pro.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(responseData.getHead_img())){
            Glide.with(activity).load(responseData.getHead_img()).into(iv_add_img);
        }else{
            Glide.with(activity).load(R.mipmap.ic_add_img).into(iv_add_img);
        }

    }

    /**
     * The switch shows "public", so it starts as the inverse of private_status. A missing share
     * description is filled with the stored name plus a fixed phrase. Both share buttons persist
     * the switch state through syncToArticle before dismissing; any other button only dismisses.
     */
    private void showShare(HashMap<String, Object> map, ArticleItem responseData) {
        BottomDialog constructorAnnotation = new BottomDialog(activity, R.layout.layout_dialog_share, R.id.tv_share_wx, R.id.tv_share_quan, R.id.btn_close);
        Switch lockBtn = (Switch) constructorAnnotation.contentView.findViewById(R.id.switch_btn);
        lockBtn.setChecked(!responseData.isPrivate_status());

        Share_Info share_info = responseData.getShare_info();

        if (share_info != null && TextUtils.isEmpty(share_info.getShare_desc())) {
            share_info.setShare_desc(AppUtils.getCollectPrefs().getString("name", "") + "向您分享了一篇文章,点击查看详情");
        }
        constructorAnnotation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                int i = v.getId();
                if (i != R.id.tv_share_quan) {
                    if (i != R.id.tv_share_wx) {
                        constructorAnnotation.dismiss();
                    } else {
                        constructorAnnotation.setShareToFriend(true);
                        constructorAnnotation.dismiss();
                        syncToArticle(responseData.getId(), lockBtn.isChecked());
                        onStatistics("article_detail:send_to_friend:click", responseData.getId());
                    }
                } else {
                    syncToArticle(responseData.getId(), lockBtn.isChecked());
                    onStatistics("article_detail:share_to_zone:click", responseData.getId());
                    constructorAnnotation.setShareToFriend(false);
                    constructorAnnotation.dismiss();
                }
            }
        });
        constructorAnnotation.setShareInfo(share_info);
        constructorAnnotation.show();

    }

    private void syncToArticle(String id, boolean isChecked) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Inverted back from the switch meaning, so a checked switch saves is_private = false.
        params.put("is_private", !isChecked);
        enqueueCall(RetrofitClient.getService(ApiService.class).setArticlePrivateStatus(params),null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String imagePath = PhotoHelper.getImagePath(activity, data);
                    if (!TextUtils.isEmpty(imagePath)) {
                        getImageView(imagePath);
                    } else {
                        AppUtils.showToast("图片获取失败");
                    }
                    break;
                case 10002:
                    // The camera result carries no path, so the file recorded when the camera was
                    // chosen is used.
                    outFile = photoFile;
                    getImageView(outFile.getAbsolutePath());
                    break;
                case 11000:
                    // 11000 is the product picker started with the current list; its returned list
                    // replaces the adapter data. A null extra or empty list clears the adapter
                    // without touching the delete button.
                    if (data == null) return;
                    ArrayList<TradiongListBean> extra = (ArrayList<TradiongListBean>) data.getSerializableExtra("intent_data");
                    if (extra!=null&&extra.size()>0) {
                        // The delete button is revealed only on the change from no products to
                        // some.
                        if(mAdapter.getData().size()==0) {
                            tv_delete_pro.setVisibility(View.VISIBLE);
                            tv_delete_pro.setText("删除");
                        }
                    }
                    mAdapter.setNewData(extra);
                    break;
                case 11001:
                    // Forwards the follow-up screen's result to whoever started this screen.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }

    }

    @OnClick({R.id.tv_delete_pro_cancle,R.id.tv_add_pro, R.id.iv_bottom, R.id.iv_add_img, R.id.but2, R.id.but1, R.id.tv_delete_pro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_pro:
                // The cancel button's visibility records edit mode. The first tap enters edit
                // mode, and the next tap deletes the selection. Edit mode is left only once the
                // list is empty; otherwise it stays on for further deletions.
                if(tv_delete_pro_cancle.getVisibility() == View.GONE){
                    tv_delete_pro.setText("确认删除");
                    tv_delete_pro_cancle.setVisibility(View.VISIBLE);
                    mAdapter.toggleEditMode();
                }else{
                    mAdapter.deleteSelected();
                    if(mAdapter.getData().size()<=0){
                        tv_delete_pro.setVisibility(View.GONE);
                        mAdapter.toggleEditMode();
                        tv_delete_pro.setText("删除");
                        tv_delete_pro_cancle.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_add_pro:
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", (ArrayList) mAdapter.getData());
                ActivityNavigator.startActivityWithRequest(activity, ProTabSelectActivity.class, bundle ,11000);
                break;
            case R.id.iv_bottom:
                // Scrolls so the product list header sits 60 dp below the top. The target is its
                // window y plus the current scroll, minus 60 dp, clamped at 0. For example y=1500
                // px, scrollY=200 and 60 dp=180 px at 3x density give 1520.
                int[] curMapViewLocation = new int[2];
                rl_list_title.getLocationInWindow(curMapViewLocation);
                int scrollY = ll_content.getScrollY();
                int i = curMapViewLocation[1];
                int dis =i + scrollY-ScreenUtils2.dpToPx(60.0F);
                if(dis<0){
                    dis = 0;
                }

                ll_content.setScrollY(dis);
                break;
            case R.id.tv_delete_pro_cancle:
                if(tv_delete_pro_cancle.getVisibility() == View.VISIBLE){
                    tv_delete_pro.setText("删除");
                    tv_delete_pro_cancle.setVisibility(View.GONE);
                    mAdapter.toggleEditMode();
                }
                break;
            case R.id.but1:
                // Redo needs a loaded article to restore from.
                if (responseData == null) {
                    return;
                }
                DialogHelper.init(activity);
                DialogHelper.confirm("是否确定重新进行编辑", new ActionHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {
                        setContent(false);
                    }
                }).setButtons("取消", "确定", null).show();

                break;
            case R.id.but2:
                if (TextUtils.isEmpty(ed_title.getText())) {
                    ll_content.fullScroll(View.FOCUS_UP);
                    showToast("请填写标题");
                    return;
                }
                showLoding("");
                // removeTag must strip the close badge and outline before the HTML is read. Both
                // calls go to the same page, and the read is queued after it.
                dWebView.loadUrl("javascript:removeTag()");
                dWebView.evaluateJavascript("document.documentElement.outerHTML", value -> onSourceReceived(readJsString(value)));
                break;
            case R.id.iv_add_img:
                requestPermissions();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path saved in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setTitle("编辑文章");
        fromType = getIntent().getIntExtra("intent_type", 0);
        toolbar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ll_content.fullScroll(View.FOCUS_UP);
            }
        });
        but1.setText("重做");
        but1.setSelected(false);
        but2.setSelected(true);
        if(fromType == FROM_TYPE_SHOP_ADD){
            but2.setText("保存并添加");
        }else{
            but2.setText("保存并转发");
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ProjectAdapter2(activity, R.layout.layout_empty_pro_add, recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(8.0F);
            }
        });
        // The empty view's add button opens the same picker as tv_add_pro, with the same request
        // code.
        mAdapter.getEmptyView().findViewById(R.id.tv_add_pro2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", (ArrayList) mAdapter.getData());
                ActivityNavigator.startActivityWithRequest(activity, ProTabSelectActivity.class, bundle ,11000);
            }
        });
        // Opens a product detail from the item's base id, jump type, id and product type.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TradiongListBean tradiongListBean = mAdapter.getData().get(position);
                if(tradiongListBean!=null && !TextUtils.isEmpty(tradiongListBean.getId())||(!TextUtils.isEmpty(tradiongListBean.getProduct_type()))){
                    ActivityNavigator.openProductDetailByType(activity,tradiongListBean.getBase_id(),tradiongListBean.getJump_type(),tradiongListBean.getId(),tradiongListBean.getProduct_type());
                }

            }
        });

        final WebSettings settings = dWebView.getSettings();

        // Wide viewport with overview mode fits the article width to the screen, and the
        // single-column layout keeps text reflowed.
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        // Required for the injected editing script and for removeTag and the outerHTML read during
        // save.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);

        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);

        dWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ClickTracker.trackPageFinished(this, view, url);
                super.onPageFinished(view, url);
                // Ends the loading state that setContent opens before each load.
                hide();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ClickTracker.trackPageStarted(this, view, url, favicon);
                super.onPageStarted(view, url, favicon);

            }

            // Returning true on both overloads keeps taps on links in the article from navigating
            // the web view away from the edited content.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // The loading state that cannot be cancelled covers the initial fetch and is closed by the
        // getContent callbacks or by onPageFinished.
        showLodingNoCancel("");
        getContent();
        // Pairs with the 5-character minimum checked in saveArticle.
        ed_desc.setFilters(new InputFilter[]{new MaxLengthInputFilter(200)});
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a camera result delivered after process or activity recreation can still locate
        // the photo.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }


}
