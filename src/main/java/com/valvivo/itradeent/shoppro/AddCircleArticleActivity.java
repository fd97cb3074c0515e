/*
 * Publishes an article post (type 1) to the shop's moment feed from a screen prefilled by the
 * article object that arrives in the intent. onCreate reads the "intent_data" extra, takes the
 * article id, and shows the article's title, cover image and any saved comment. It also reads the
 * "intent_extra" flag into hide_dialog. Tapping a toolbar menu item calls addMoment, which sends
 * the edited text with articleID. The flag then decides whether the screen closes or shows a
 * success dialog.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.NewCircle;
import com.valvivo.itradeent.bean.WxArticleItem;

import app.api.ApiService;
import app.common.DialogHelper;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.io.Serializable;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/AddCircleArticleActivity", name = "添加文章动态到网店")
public class AddCircleArticleActivity extends ToolbarActivity {
    @BindView(R.id.edit)
    public EditText editText;
    @BindView(R.id.tv_item_title)
    public TextView tv_item_title;

    @BindView(R.id.iv_item_image)
    public ImageView iv_item_image;
  /**
   * Stays null when the intent carries neither a NewCircle nor a WxArticleItem, and is then sent
   * as a null "article_id".
   */
  public   String articleID;
    /**
     * When true, a successful publish shows a toast and closes the screen with result code 1
     * instead of showing the shop success dialog.
     */
    private boolean hide_dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_add_circle_article;
    }

    /**
     * Sends the current editor text, articleID and type 1 in one request. The loading indicator is
     * hidden in onAfter, so it clears whether the call succeeds or fails.
     */
    private void addMoment() {
        showLoding("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("describes", editText.getText().toString());
        params.put("article_id", articleID);
        //1:文章,2:图片
        params.put("type", 1);
        enqueueCall(RetrofitClient.getService(ApiService.class).addMoment(params), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                if (hide_dialog){
                    showToast("发布成功");
                    setResult(1);
                    finish();
                }else
                    DialogHelper.showShopCircleSuccess(activity);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新动态");

        Serializable data = getIntent().getSerializableExtra("intent_data");
        hide_dialog = getIntent().getBooleanExtra("intent_extra", false);

        // Both branches do the same work on two unrelated types. The cursor is moved to the end of
        // a prefilled comment so typing appends to it; a 12-character comment leaves the cursor at
        // 12.
        if (data instanceof NewCircle){
            NewCircle newCircle = (NewCircle) data;
            articleID = newCircle.getId();

            String comments = newCircle.getComments();
            if (!TextUtils.isEmpty(comments)) {
                editText.setText(comments);
                editText.setSelection(comments.length());
            }
            tv_item_title.setText(newCircle.getTitle());
            Glide.with(activity).load(newCircle.getHead_img()).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(2.0F), R.mipmap.ic_launcher_itrade)).into(iv_item_image);

        }else if (data instanceof WxArticleItem){
            WxArticleItem newCircle = (WxArticleItem) data;
            articleID = newCircle.getId();

            String comments = newCircle.getComments();
            if (!TextUtils.isEmpty(comments)) {
                editText.setText(comments);
                editText.setSelection(comments.length());
            }
            tv_item_title.setText(newCircle.getTitle());
            Glide.with(activity).load(newCircle.getHead_img()).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(2.0F), R.mipmap.ic_launcher_itrade)).into(iv_item_image);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_one, menu);
        MenuItem item = menu.findItem(R.id.menu_item_first);
        item.setTitle("发布");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not checked, so any menu item publishes.
        addMoment();
        return super.onOptionsItemSelected(item);
    }
}
