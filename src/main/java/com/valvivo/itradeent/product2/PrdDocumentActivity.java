/*
 * Shows a product's documents as one list with section headers. The product details come from the
 * launching intent's extras through ParticularsCache, initView splits the introduction and legal
 * documents into three lists, and onCreate joins them between header rows into a DocumentAdapter.
 * Tapping a document row records a statistics event and opens the file with
 * ActivityNavigator.openPdf. addwater asks the server for a watermarked copy of a document and
 * shares the resulting link to WeChat as a webpage. initView must run after particulars is set and
 * before the list is assembled, because it reads the one and fills the fields the other needs.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdLegal;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.valvivo.itradeent.adapter.DocumentAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import dialog.DialogHelper;
import app.links.AppUtils;
import app.media.ParticularsCache;
import prinotor.com.admini.ittade.R;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.wechat.WeChatShare;

public class PrdDocumentActivity extends ListActivity {

    /**
     * Rows in display order, headers included; built once in onCreate and handed to setNewData, so
     * click positions from the adapter line up with it.
     */
    public ArrayList<TrdLegal> trdLegals;
    /**
     * Product details recovered from the intent extras; when null, onCreate returns before any
     * list or adapter is created and the screen stays empty.
     */
    private TrdParticulars particulars;
    /**
     * Introduction-document rows, one for each non-empty Chinese or English name of a source
     * entry.
     */
    private ArrayList<TrdLegal> trdDocus;
    /**
     * Legal documents whose need_mapped flag is true, international ones first and then US ones;
     * shown under the 签署文件 (documents to sign) header.
     */
    private List<TrdLegal> trueIntls;
    /**
     * Legal documents whose need_mapped flag is false, in the same order; shown under the 仅供阅读
     * (read only) header.
     */
    private List<TrdLegal> falseIntls;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("中文文件");

        Bundle bundle = getIntent().getExtras();
        particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, bundle);
        // A null result means the cache could not produce details from these extras, so nothing
        // below runs.
        if (particulars == null) return;

        // Must come before the assembly below: it creates trdDocus, trueIntls and falseIntls, and
        // addAll on a null field would throw NullPointerException.
        initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        final DocumentAdapter documentAdapter = new DocumentAdapter(activity);
        recyclerView.setAdapter(documentAdapter);
        // Example: one introduction entry with both names, one international entry with
        // need_mapped true and only a Chinese name, and one US entry with need_mapped false and
        // both names give 9 rows: header, 2 intro rows, two headers, 2 read-only rows, header, 1
        // signing row.
        trdLegals = new ArrayList<>();
        trdLegals.add(new TrdLegal("产品介绍文件", 1));
        trdLegals.addAll(trdDocus);
        trdLegals.add(new TrdLegal("投资者认购文件", 1));
        trdLegals.add(new TrdLegal("仅供阅读", 2));
        trdLegals.addAll(falseIntls);
        trdLegals.add(new TrdLegal("签署文件", 2));
        trdLegals.addAll(trueIntls);
        documentAdapter.setNewData(trdLegals);

        // Section header rows (type 1 and 2) are not clickable
        documentAdapter.setOnItemClickListener((adapter, view, i) -> {
            TrdLegal trdLegal = documentAdapter.getData().get(i);
            if (trdLegal.getType() != 1 && trdLegal.getType() != 2) {
                onStatistics("product_detail:load_product_book:click", trdLegal.getId());
                ActivityNavigator.openPdf(activity, trdLegal.getDocument_name(), trdLegal.getDocument_url(), trdLegal.getFile_type(), trdLegal.getIs_can_share(), true);
            }
        });

    }

    private void initView() {
        trdDocus = new ArrayList<>();
        // Each source entry yields up to two rows: a Chinese-name row pointing at document_url and
        // an English-name row pointing at english_document_url, both copying the share flag and
        // file type. An entry with neither name is dropped. These source lists must be non-null or
        // the for-each throws.
        List<TrdLegal> intls = particulars.getIntroduction_documents();
        for (TrdLegal intl : intls) {
            if (!TextUtils.isEmpty(intl.getDocument_name())) {
                TrdLegal trdLegal = new TrdLegal();
                trdLegal.setDocument_name(intl.getDocument_name());
                trdLegal.setDocument_url(intl.getDocument_url());
                trdLegal.setIs_can_share(intl.getIs_can_share());
                trdLegal.setFile_type(intl.getFile_type());
                trdDocus.add(trdLegal);
            }
            if (!TextUtils.isEmpty(intl.getEn_name())) {
                TrdLegal trdLegal = new TrdLegal();
                trdLegal.setDocument_name(intl.getEn_name());
                trdLegal.setDocument_url(intl.getEnglish_document_url());
                trdLegal.setIs_can_share(intl.getIs_can_share());
                trdLegal.setFile_type(intl.getFile_type());
                trdDocus.add(trdLegal);
            }

        }

        // Both lists are created before either legal loop because international and US documents
        // feed the same two lists; international rows therefore precede US rows in each section.
        trueIntls = new ArrayList<>();
        falseIntls = new ArrayList<>();
        List<TrdLegal> legs = particulars.getLegal_documents_intl();
        for (TrdLegal leg : legs) {
            // need_mapped picks the section: true adds to trueIntls (signing), false adds to
            // falseIntls (reading).
            if (leg.getNeed_mapped()) {
                if (!TextUtils.isEmpty(leg.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leg.getDocument_name());
                    trdLegal.setDocument_url(leg.getDocument_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    trueIntls.add(trdLegal);
                }
                if (!TextUtils.isEmpty(leg.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leg.getEn_name());
                    trdLegal.setDocument_url(leg.getEnglish_document_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    trueIntls.add(trdLegal);
                }
            } else {
                if (!TextUtils.isEmpty(leg.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leg.getDocument_name());
                    trdLegal.setDocument_url(leg.getDocument_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    falseIntls.add(trdLegal);
                }

                if (!TextUtils.isEmpty(leg.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leg.getEn_name());
                    trdLegal.setDocument_url(leg.getEnglish_document_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    falseIntls.add(trdLegal);
                }
            }

        }

        // Same name and section split as the international loop, appended after those rows.
        List<TrdLegal> leus = particulars.getLegal_documents_usa();
        for (TrdLegal leu : leus) {

            if (leu.getNeed_mapped()) {
                if (!TextUtils.isEmpty(leu.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leu.getDocument_name());
                    trdLegal.setDocument_url(leu.getDocument_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    trueIntls.add(trdLegal);
                }

                if (!TextUtils.isEmpty(leu.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leu.getEn_name());
                    trdLegal.setDocument_url(leu.getEnglish_document_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    trueIntls.add(trdLegal);
                }
            } else {
                if (!TextUtils.isEmpty(leu.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leu.getDocument_name());
                    trdLegal.setDocument_url(leu.getDocument_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    falseIntls.add(trdLegal);
                }

                if (!TextUtils.isEmpty(leu.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setDocument_name(leu.getEn_name());
                    trdLegal.setDocument_url(leu.getEnglish_document_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    falseIntls.add(trdLegal);
                }
            }
        }
    }

    /**
     * Shows a loader, requests a watermarked PDF for the document, then logs a share event and
     * opens a WeChat webpage share whose link points at the watermarked file.
     */
    private void addwater(TrdLegal trdLegal) {
        showLoding("");
        // The request sends the document URL; the string response is the watermarked file location
        // used to build the share link.
        enqueueCall(RetrofitClient.getService(ApiService.class).getWaterMarkPdf(trdLegal.getDocument_url()), new ToastCallback<String>() {

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the loader started at the top of addwater.
                hide();
            }

            @Override
            public void onResponse(String url) {
                super.onResponse(url);

                onStatistics("get_customer_material_page:product_file_share_button:click", trdLegal.getId());
                // The share link combines the document id, the returned watermark URL and the
                // product type.
                String doc_url = UrlBuilder.buildFileUrl(trdLegal.getId(), url, particulars.getProduct_type());
                // Sender name from the collect prefs, "XXX" when none is stored; a stored name of
                // Alex gives the description "Alex分享给你了一份产品书" (Alex shared a product book with
                // you).
                String name = AppUtils.getCollectPrefs().getString("name", "XXX");
                // Open dialogs are closed before the WeChat share is launched.
                DialogHelper.dismissAll(activity);
                WeChatShare.shareWebpage(trdLegal.getDocument_name(), String.format("%s分享给你了一份产品书", name), R.mipmap.ic_share_pdf, doc_url, "only");
            }
        });
    }
}
