/*
 * Shows a form for creating a new invitation with commission settings, or for editing an existing
 * channel's commission, depending on the "intent_type" extra. In create mode, onCreate attaches a
 * CommCustomFragment at once. In edit mode it first fetches the channel's commission and then
 * attaches a fragment chosen by commSetType. The save button reads params from whichever fragment
 * field is set, then adds channel_id when editing or attribute when creating. savInvest uses that
 * key to choose its path: it either posts a new record and shares the result, or, after an
 * optional confirmation dialog, submits the change and finishes with RESULT_OK.
 */
package com.valvivo.itradeent.commission;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.ChannelCommInfo;
import com.valvivo.itradeent.bean.BodyShare;
import prinotor.com.admini.ittade.R;

import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import dialog.DialogHelper;
import app.links.AppUtils;
import app.media.KeyboardHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.wechat.WeChatShare2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CommissionActivity extends ToolbarActivity
{
    @BindView(prinotor.com.admini.ittade.R.id.rl_channel_type)
    public RelativeLayout rl_channel_type;
    @BindView(prinotor.com.admini.ittade.R.id.tv_gov)
    public View tv_gov;
    @BindView(prinotor.com.admini.ittade.R.id.tv_person)
    public View tv_person;
    @BindView(prinotor.com.admini.ittade.R.id.tv_comm_look)
    public TextView tv_comm_look;
    @BindView(prinotor.com.admini.ittade.R.id.tv_invest)
    public TextView tv_invest;
    @BindView(prinotor.com.admini.ittade.R.id.rl_head)
    public RelativeLayout rl_head;
    @BindView(prinotor.com.admini.ittade.R.id.view_line_bottom)
    public View view_line;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
   
    
    
    private FragmentManager supportFragmentManager;
    /**
     * Set only in edit mode when commSetType is 1. When it is non-null, the save handler reads
     * params from it instead of from commCustomFragment.
     */
    public CommBDBaseFragment commBDBaseFragment;
    /**
     * Set in create mode and for every edit type other than 1.
     */
    private CommCustomFragment commCustomFragment;
    /**
     * Read from the "intent_type" extra. It selects the edit or create path in onCreate and
     * onClick, and through the channel_id key it also selects the path in savInvest.
     */
    private boolean isEdit;
    private boolean isBD = false;
    private boolean isBase = false;
    /**
     * Only set in edit mode, from "intent_data". It is used for the channel fetch, the edit
     * request and the rate-table link.
     */
    private String channelId;
    
    //编辑时的推广费设置类型，0 表示不可更改
    public int commSetType = 0;

    /**
     * Called through the debounced listeners set up in the binding class for these four ids.
     */
    @OnClick({ prinotor.com.admini.ittade.R.id.tv_gov, prinotor.com.admini.ittade.R.id.tv_person, prinotor.com.admini.ittade.R.id.tv_comm_look, prinotor.com.admini.ittade.R.id.tv_invest})
    public void onClick(View v)
    {
        // tv_gov and tv_person act as a two-way toggle. Whichever one is selected later decides
        // whether a create request sends attribute "1" or "2".
        if(v.getId()==prinotor.com.admini.ittade.R.id.tv_gov){ //政府账户
            tv_gov.setSelected(true);
            tv_person.setSelected(false);
        }else if(v.getId()==prinotor.com.admini.ittade.R.id.tv_person){ //个人账户
            tv_gov.setSelected(false);
            tv_person.setSelected(true);
        }else if(v.getId()==prinotor.com.admini.ittade.R.id.tv_comm_look){ //推广费率表
            
            // CommissionTabFragment reads this "intent_data" value from the activity intent as its
            // parent channel id. In create mode channelId is null, so the table falls back to the
            // general list.
            Bundle bundle = new Bundle();
            bundle.putString("intent_data",channelId);
            ActivityNavigator.launchActivity(activity, CommissionTabActivity.class, bundle);
            if(isEdit){
                if(isBD){ //这边需要根据是否是BD
                    onStatistics("invite_level_or_percent_channel_page:view_cmn_button:click",null);
                }else {
                    onStatistics("invite_percent_channel_page:view_cmn_button:click",null);
                }
            }
        }else if(v.getId()==prinotor.com.admini.ittade.R.id.tv_invest){ //保存邀请
            if (isBase) return;//基本方案不能保存
            if(!isEdit){
                if(isBD){ //这边需要根据是否是BD
                    onStatistics("invite_level_or_percent_channel_page:init:visit",null);
                }else {
                    onStatistics("invite_percent_channel_page:invite_button:click",null);
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            // commBDBaseFragment is non-null only for edit type 1. On that path is_basic_rule is
            // not added here, so the fragment's own params are sent unchanged.
            if(commBDBaseFragment!=null){
                // A null result from getParams means the input is incomplete, so a toast is shown
                // and nothing is sent. getParams is called a second time for the merge.
                if(commBDBaseFragment.getParams()==null){
                    showToast("请填写推广费");
                    return;
                }
                map.putAll(commBDBaseFragment.getParams());
            }else {
                if(commCustomFragment.getParams()==null){
                    showToast("请填写推广费");
                    return;
                }
                // This is put before putAll, so an is_basic_rule key coming from the fragment's
                // params overrides this false.
                map.put("is_basic_rule", false);//不是基本方案
                map.putAll(commCustomFragment.getParams());
            }
            // The presence of channel_id is what later routes savInvest to the edit request.
            // Create requests carry attribute instead: "1" when tv_person is selected (the default
            // set in onCreate), otherwise "2".
            if(isEdit){
                map.put("channel_id",channelId);
            }else {
                map.put("attribute",(tv_person.isSelected()?"1":"2"));
            }
            savInvest(map);
        }
    }
    
    private void savInvest(HashMap<String, Object> map)
    {
        if(map.containsKey("channel_id")){ //可编辑的需要二次询问
            
            // The dialog suppression flag is stored per user, under "comm_edit_hint_" plus the id
            // read from the collect prefs.
            String userId = AppUtils.getCollectPrefs().getString("id", "");
            SharedPreferences prefs = AppUtils.getDomainPrefs();
            boolean isNoHint = prefs.getBoolean("comm_edit_hint_" + userId, false);
            if (!isNoHint) { //未选择不再提示时弹窗

                DialogHelper.init(activity);
                // onStart stores the suppression flag so this user's later edits skip the dialog.
                // The change itself is submitted from onStop.
                DialogHelper.confirm("非保险推广费修改实时更新；保险推广费修改，预计1~2天内更新，请耐心等待", new ActionHandler()
                {
                    @Override
                    public void onStart()//不再提示
                    {
                        prefs.edit().putBoolean("comm_edit_hint_" + userId, true).apply();
                    }
    
                    @Override
                    public void onStop()
                    {
                        editChannelComm(map);
                    }
                }).setButtons("不再提示","我知道了",null).show();

            } else {
                editChannelComm(map);
            }
        }else {
            // Create path: the loader shown here is dismissed in onAfter, and a successful
            // response's share info is passed straight to the share call.
            showLoding("");
            enqueueCall(RetrofitClient.getService(ApiService.class).saveConfigCmnRecordV2(map), new ToastCallback<BodyShare>()
            {
                @Override
                public void onResponse(BodyShare bodyShare)
                {
                    super.onResponse(bodyShare);
    
                    WeChatShare2.share(bodyShare.getShare_info(), "only");
                    
                }
    
                @Override
                public void onAfter()
                {
                    super.onAfter();
                    hide();
                }
            });
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // While an EditText holds focus, any touch makes that field unfocusable and hides the
        // keyboard. Returning true consumes the touch, so it reaches no other view.
        View v = getWindow().getCurrentFocus();
        if (v != null && (v instanceof EditText))
        {
            v.setFocusable(false);
            KeyboardHelper.getInstance().hideKeyboard(v);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    
    
    @Override
    public int getLayout()
    {
        return prinotor.com.admini.ittade.R.layout.activity_commission;
    }

    

    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = AppUtils.getCollectPrefs();
        // Both flags come from the collect prefs, not the intent, so they apply the same way to
        // every launch of this screen.
        isBase = prefs.getBoolean("is_basic_rule", false);
        
        isBD = prefs.getBoolean("is_bd", false);
        isEdit = getIntent().getBooleanExtra("intent_type",false);
        if(isEdit){ //编辑传递过来的
            rl_channel_type.setVisibility(View.GONE);
            channelId = getIntent().getStringExtra("intent_data");
            commSetType = getIntent().getIntExtra("intent_extra",0);
            // A value of 0 means the channel cannot be changed. The screen closes before the
            // fragment manager is set up or any request is made.
            if(commSetType==0) {
                showToast("不可更改");
                finish();
                return;
            }
            setTitle("推广费设置");
        }else {
            setTitle("邀请注册理财师");
            
        }
        supportFragmentManager = getSupportFragmentManager();
        // In edit mode the channel-type toggle and header are hidden, the rate-table link is
        // shown, and creating the fragment waits for the response in getChannelValue.
        if(isEdit){
            rl_channel_type.setVisibility(View.GONE);
            tv_invest.setText("保存修改");
            rl_head.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            getChannelValue();
            tv_comm_look.setVisibility(View.VISIBLE);
        }else{
            tv_comm_look.setVisibility(View.GONE);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The base scheme hides the whole bottom bar, including the save button. onClick also
            // returns early when isBase is true.
            if(isBase){ //基本费率
                rl_channel_type.setVisibility(View.GONE);
                rl_head.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                commCustomFragment = CommCustomFragment.newInstance(false,null);
                transaction.add(prinotor.com.admini.ittade.R.id.fl_content, commCustomFragment);
            }else {
                rl_channel_type.setVisibility(View.VISIBLE);
                tv_gov.setSelected(false);
                tv_person.setSelected(true);
                // Both branches create the same fragment with isBD as its flag; they differ only
                // in the statistics event sent.
                if(isBD){
                    commCustomFragment = CommCustomFragment.newInstance(isBD,null);
                    transaction.add(prinotor.com.admini.ittade.R.id.fl_content, commCustomFragment);
                    transaction.show(commCustomFragment);
                    onStatistics("invite_level_or_percent_channel_page:init:visit","");
                }else {

                    commCustomFragment = CommCustomFragment.newInstance(isBD,null);
                    transaction.add(prinotor.com.admini.ittade.R.id.fl_content,commCustomFragment);
                    transaction.show(commCustomFragment);
                    onStatistics("invite_percent_channel_page:init:visit","");
                }
            }
            // commit only queues the add; the fragment is attached asynchronously.
            transaction.commit();
            
        }

        

    }

    private void getChannelValue(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id",channelId);
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getChannelCommission(channelId), new ToastCallback<ChannelCommInfo>()
        {
            @Override
            public void onResponse(ChannelCommInfo info)
            {
                super.onResponse(info);
                // The save bar is visible only when the server reports can_edit.
                ll_bottom.setVisibility(info.isCan_edit()?View.VISIBLE:View.GONE);
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();

                // The fragment gets a fresh ChannelCommInfo that copies only channel_id,
                // config_vos and can_edit from the response. is_basic_rule and cmn_type are then
                // set from commSetType.
                ChannelCommInfo paramsTemp = new ChannelCommInfo();
                paramsTemp.setChannel_id(info.getChannel_id());
                paramsTemp.setConfig_vos(info.getConfig_vos());
                paramsTemp.setCan_edit(info.isCan_edit());
                // Mapping: 1 gives the base fragment with basic rule and cmn_type 0. 3 gives the
                // custom fragment with flag false and cmn_type 1. 4 gives the custom fragment with
                // flag true and cmn_type 1. Any other value, for example 2, gives flag true and
                // cmn_type 2.
                if(commSetType==1){
                    paramsTemp.setIs_basic_rule(true);
                    paramsTemp.setCmn_type(0);
                    commBDBaseFragment = CommBDBaseFragment.newInstance(paramsTemp);
                    transaction.add(prinotor.com.admini.ittade.R.id.fl_content, commBDBaseFragment);
                }else if(commSetType==3){
                    paramsTemp.setCmn_type(1);
                    paramsTemp.setIs_basic_rule(false);
                    commCustomFragment = CommCustomFragment.newInstance(false,paramsTemp);
                    transaction.add(prinotor.com.admini.ittade.R.id.fl_content, commCustomFragment);
                    onStatistics("invite_percent_channel_page:init:visit","");
                }else if(commSetType==4){
                    paramsTemp.setCmn_type(1);
                    paramsTemp.setIs_basic_rule(false);
                    commCustomFragment = CommCustomFragment.newInstance(true,paramsTemp);
                    transaction.add(prinotor.com.admini.ittade.R.id.fl_content, commCustomFragment);
                    onStatistics("invite_level_or_percent_channel_page:init:visit","");
                }else{
                    paramsTemp.setCmn_type(2);
                    paramsTemp.setIs_basic_rule(false);
                    commCustomFragment = CommCustomFragment.newInstance(true,paramsTemp);
                    transaction.add(prinotor.com.admini.ittade.R.id.fl_content, commCustomFragment);
                    onStatistics("invite_level_or_percent_channel_page:init:visit","");
                }
                transaction.commit();
            }

            @Override
            public void onAfter()
            {
                super.onAfter();
                hide();
            }
        });
        
    }
    
    
    /**
     * Sends the edited map through changeCommission. On success it shows a toast, sets RESULT_OK
     * so the caller can react, and closes the screen.
     */
    private void editChannelComm(HashMap<String, Object> map)
    {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).changeCommission(map), new ToastCallback<String>()
        {
            @Override
            public void onAfter()
            {
                super.onAfter();
                hide();
            }
            
            @Override
            public void onResponse(String s)
            {
                super.onResponse(s);
                showToast("修改成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
