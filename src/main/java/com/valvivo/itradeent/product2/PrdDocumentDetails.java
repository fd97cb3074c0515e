/*
 * Fragment form of the product document list that also lets the user share a document. newInstance
 * packs the product details into the arguments through ParticularsCache, and initView unpacks
 * them, builds three document lists in initDocumentLists, joins them between header rows and binds
 * a DocumentAdapter. A row tap logs an event and opens the PDF; a child-view click goes through
 * startShare to shareLegalDocument, which fetches a watermarked copy and shares its link to
 * WeChat. Each copied row keeps its source id, which both the event tracking and the share link
 * use.
 */
package com.valvivo.itradeent.product2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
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

/**
 * 文件
 */

@SuppressLint("ValidFragment")
public class PrdDocumentDetails extends ListFragment {
    /**
     * Rows in display order, headers included; passed to setNewData, and click positions index
     * into the adapter's copy of this data.
     */
    public ArrayList<TrdLegal> trdLegals;
    /**
     * Set in initView from the arguments; null ends initView before the adapter is attached. The
     * share callback reads it through getParticulars.
     */
    private TrdParticulars particulars;
    /**
     * Introduction-document rows, one for each non-empty Chinese or English name of a source
     * entry.
     */
    private ArrayList<TrdLegal> trdDocus;
    /**
     * Legal documents with need_mapped true, international ones first and then US; shown under the
     * 签署文件 (documents to sign) header.
     */
    private List<TrdLegal> trueIntls;
    /**
     * Legal documents with need_mapped false, same order; shown under the 仅供阅读 (read only) header.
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

    /**
     * Packs the details with ParticularsCache.toBundle so that initView can unpack them with
     * getParticularsFromBundle from getArguments.
     */
    public static PrdDocumentDetails newInstance(TrdParticulars particulars) {
        PrdDocumentDetails fragment = new PrdDocumentDetails();
        Bundle args = ParticularsCache.getInstance().toBundle(particulars);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, getArguments());
        // Without details there are no lists to build, so the fragment is left with no adapter.
        if (particulars == null) return;

        // Must run before the assembly below, which calls addAll on the three lists this creates;
        // skipping it would throw NullPointerException.
        initDocumentLists();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        final DocumentAdapter documentAdapter = new DocumentAdapter(getActivity());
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
                trackEvent("product_detail:load_product_book:click", trdLegal.getId());
                ActivityNavigator.openPdf(activity, trdLegal.getDocument_name(), trdLegal.getDocument_url(), trdLegal.getFile_type(), trdLegal.getIs_can_share(), true);
            }
        });

        // A click on a child view inside a row starts the watermark-and-share flow for the
        // document at position i.
        documentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                TrdLegal trdLegal = documentAdapter.getData().get(i);
                startShare(PrdDocumentDetails.this, trdLegal);
            }
        });
    }

    private void initDocumentLists() {
        trdDocus = new ArrayList<>();
        // Each entry yields up to two rows: a Chinese-name row with document_url and an
        // English-name row with english_document_url. An entry with neither name is dropped. The
        // source lists must be non-null or the for-each throws.
        List<TrdLegal> intls = particulars.getIntroduction_documents();
        for (TrdLegal intl : intls) {
            if (!TextUtils.isEmpty(intl.getDocument_name())) {
                // The copy keeps only id, name, URL, share flag and file type.
                TrdLegal trdLegal = new TrdLegal();
                trdLegal.setId(intl.getId());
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
                trdLegal.setId(intl.getId());
                trdLegal.setIs_can_share(intl.getIs_can_share());
                trdLegal.setFile_type(intl.getFile_type());
                trdDocus.add(trdLegal);
            }

        }

        // Created before both legal loops because international and US documents fill the same two
        // lists, so international rows come first in each section.
        trueIntls = new ArrayList<>();
        falseIntls = new ArrayList<>();
        List<TrdLegal> legs = particulars.getLegal_documents_intl();
        for (TrdLegal leg : legs) {
            // need_mapped picks the section: true adds to trueIntls (signing), false adds to
            // falseIntls (reading).
            if (leg.getNeed_mapped()) {
                if (!TextUtils.isEmpty(leg.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leg.getId());
                    trdLegal.setDocument_name(leg.getDocument_name());
                    trdLegal.setDocument_url(leg.getDocument_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    trueIntls.add(trdLegal);
                }
                if (!TextUtils.isEmpty(leg.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leg.getId());
                    trdLegal.setDocument_name(leg.getEn_name());
                    trdLegal.setDocument_url(leg.getEnglish_document_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    trueIntls.add(trdLegal);
                }
            } else {
                if (!TextUtils.isEmpty(leg.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leg.getId());
                    trdLegal.setDocument_name(leg.getDocument_name());
                    trdLegal.setDocument_url(leg.getDocument_url());
                    trdLegal.setIs_can_share(leg.getIs_can_share());
                    trdLegal.setFile_type(leg.getFile_type());
                    falseIntls.add(trdLegal);
                }

                if (!TextUtils.isEmpty(leg.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leg.getId());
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
                    trdLegal.setId(leu.getId());
                    trdLegal.setDocument_name(leu.getDocument_name());
                    trdLegal.setDocument_url(leu.getDocument_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    trueIntls.add(trdLegal);
                }

                if (!TextUtils.isEmpty(leu.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leu.getId());
                    trdLegal.setDocument_name(leu.getEn_name());
                    trdLegal.setDocument_url(leu.getEnglish_document_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    trueIntls.add(trdLegal);
                }
            } else {
                if (!TextUtils.isEmpty(leu.getDocument_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leu.getId());
                    trdLegal.setDocument_name(leu.getDocument_name());
                    trdLegal.setDocument_url(leu.getDocument_url());
                    trdLegal.setIs_can_share(leu.getIs_can_share());
                    trdLegal.setFile_type(leu.getFile_type());
                    falseIntls.add(trdLegal);
                }

                if (!TextUtils.isEmpty(leu.getEn_name())) {
                    TrdLegal trdLegal = new TrdLegal();
                    trdLegal.setId(leu.getId());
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
     * Static route into the private share method, taking the target fragment as an argument.
     */
    public static void startShare(PrdDocumentDetails detailFragment, TrdLegal trdLegal) {
        detailFragment.shareLegalDocument(trdLegal);
    }

    /**
     * Shows a loader, asks the server for a watermarked PDF of the document, then logs the share
     * and opens a WeChat webpage share whose link points at the watermarked file.
     */
    private void shareLegalDocument(TrdLegal leg) {
        showLoading("");
        // The request sends the document URL; the string response is the watermarked file
        // location.
        request(RetrofitClient.getService(ApiService.class).getWaterMarkPdf(leg.getDocument_url()), new ToastCallback<String>() {

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loader shown at the start of shareLegalDocument.
                hideLoading();
            }

            @Override
            public void onResponse(String url) {
                super.onResponse(url);
                // The id logged here is the one initDocumentLists copied from the source entry.
                trackEvent("get_customer_material_page:product_file_share_button:click", leg.getId());
                // The link combines the document id, the watermarked URL and the product type;
                // getParticulars reaches the fragment's private field from inside the anonymous
                // callback.
                String doc_url = UrlBuilder.buildFileUrl(leg.getId(), url, getParticulars(PrdDocumentDetails.this).getProduct_type());
                // Sender name from the collect prefs, "XXX" when none is stored; a stored name of
                // Alex gives the description "Alex分享给你了一份产品书" (Alex shared a product book with
                // you).
                String name = AppUtils.getCollectPrefs().getString("name", "XXX");
                // Open dialogs are closed before the WeChat share is launched.
                DialogHelper.dismissAll(activity);
                WeChatShare.shareWebpage(leg.getDocument_name(), String.format("%s分享给你了一份产品书", name), R.mipmap.ic_share_pdf, doc_url, "only");
            }
        });
    }

    /**
     * Returns null if initView has not run yet or found no details in the arguments.
     */
    public static TrdParticulars getParticulars(PrdDocumentDetails fragment) {
        return fragment.particulars;
    }
}
