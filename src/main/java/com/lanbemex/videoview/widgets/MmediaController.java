/*
 * Builds a playback control bar and drives a VideoView from it: play/pause, mute, orientation
 * request, a time label and a percentage seek bar. The bar is inflated in the constructor, and the
 * setters then supply the player, its RelativeLayout parent, the title bar, the content view and
 * an optional cover. build() must run after them, because it wires every listener and adds the bar
 * to the parent. A tap on the player toggles the bar, and mHandler hides it 4000 ms later unless a
 * new tap or a drag resets the timer. The toggle states live as Boolean tags on the buttons, and
 * the player's caching flag decides when the loading spinner on the play button stops.
 */
package com.lanbemex.videoview.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import prinotor.com.admini.ittade.R;
import com.lanbemex.videoview.utils.DensityUtil;
import com.lanbemex.videoview.utils.MTimeUtils;

import tracking.ClickTracker;

public class MmediaController {
    /**
     * Used for inflation, system services, orientation requests and dialogs.
     */
    private final Activity activity;
    /**
     * Read only in build(), so setCanFull has to be called before it.
     */
    private boolean canFull=true;


    private View controllerView;
    private ImageView requestOrien;
    private ImageView stop_play;
    private ImageView imgCover;
    private ImageView voiceSwitch;
    private TextView timeProcess;
    private SeekBar seekBar;

    private VideoView player;
    private RelativeLayout playerParent;
    private View titleBar,contentView;

    /**
     * Created on first use and reused for every later spinner start.
     */
    private RotateAnimation rotateAnimation;


    /**
     * Receives touches forwarded from playerParent and imgCover. Only confirmed single taps are
     * acted on.
     */
    private GestureDetector mGesde = new GestureDetector(new MSimpleGestureDectListener());
    /**获取实例*/
    public MmediaController(Activity activity) {
        this.activity=activity;
        initView();
    }

    private void initView(){
        // Inflated without a parent, so its layout params are set in build() before it is added to
        // playerParent.
        controllerView= LayoutInflater.from(activity).inflate(R.layout.include_play_control,null,false);
        requestOrien=controllerView.findViewById(R.id.request_orien);
        stop_play=controllerView.findViewById(R.id.stop_play);
        voiceSwitch=controllerView.findViewById(R.id.voice);
        timeProcess=controllerView.findViewById(R.id.timeProcess);
        seekBar =controllerView.findViewById(R.id.timeline);
    }

    /**开启加载动画*/
    private void startLoadAnim(){
        if (rotateAnimation==null){
            // One full turn about the view's centre every 500 ms. A repeat count of -1
            // (Animation.INFINITE) keeps it spinning until stopLoadAnim cancels it.
            rotateAnimation=new RotateAnimation(0f, 360f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            rotateAnimation.setDuration(500);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setRepeatMode(Animation.RESTART);
        }
        stop_play.startAnimation(rotateAnimation);
    }

    private void stopLoadAnim(){
        // Cancels whatever animation is attached to stop_play, which here is only the spinner.
        Animation loadAnim=stop_play.getAnimation();
        if (loadAnim!=null)
            loadAnim.cancel();
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            controllerView.setVisibility(View.GONE);
            if (contentView.getVisibility()==View.GONE){
                titleBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * This does not start the 4000 ms hide timer, so a bar shown this way stays up until a tap or
     * drag schedules one.
     */
    public void showControllerView(){
        if (controllerView!=null && controllerView.getVisibility()==View.GONE)
            controllerView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener(){
        stop_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                startOnclick();
            }
        });
        voiceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                // A missing tag counts as not muted. The first click sets the silent icon, stores
                // true and sets the music stream to 0. The next click sets it back to volume 5.
                boolean isCurrent = voiceSwitch.getTag() != null && (boolean) voiceSwitch.getTag();
                voiceSwitch.setImageResource(!isCurrent?R.mipmap.slience:R.mipmap.icon_voice_val);
                voiceSwitch.setTag(!isCurrent);
                AudioManager audioManager= (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                //媒体声音
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,!isCurrent?0:5,0);
            }
        });
        requestOrien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                // A missing tag counts as false, so the first click requests landscape and later
                // clicks alternate. The icon itself is updated by switchOrientation, not here.
                boolean status = requestOrien.getTag() != null && (boolean) requestOrien.getTag();
                activity.setRequestedOrientation(status?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                requestOrien.setTag(!status);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // True only between start and stop of a drag, so the setProgress calls from onPlaying
            // never trigger a seek.
            public boolean isTouch=false;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isTouch){
                    //拖动过程中设进度
                    int tProgress = player.getDuration() * seekBar.getProgress() / 100;
                    player.seekTo(tProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动开始复位定时任务
                mHandler.removeMessages(0);
                isTouch=true;
                // Pauses while dragging, and onStopTrackingTouch resumes playback whatever the
                // earlier state was.
                player.pause();
                stop_play.setImageResource(R.mipmap.play_small);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickTracker.trackSeekBarStop(seekBar);
                //如果控制条显示发送定时取消的消息
                if (controllerView.getVisibility()==View.VISIBLE && mHandler!=null)
                    mHandler.sendEmptyMessageDelayed(0,4000);
                isTouch=false;
                player.start();
                stop_play.setImageResource(R.mipmap.stop_small);
            }
        });
        //播放结束
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionAction();
            }
        });
        //播放中
        player.setOnPlayingListener(new VideoView.OnPlayingListener() {
            @Override
            public void onPlaying() {
                int currentPosition = player.getCurrentPosition();
                int duration = player.getDuration();
                // Example: position 90000 and duration 300000 show "01:30/05:00" and set progress
                // to 30.
                timeProcess.setText(String.format("%s/%s", MTimeUtils.formatTime(currentPosition),MTimeUtils.formatTime(duration)));
                seekBar.setProgress(currentPosition*100/duration);
            }
        });
        //播放准好
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //准备播放
                if (player.isCaching()){
                    player.setCaCheStatue(false);
                    stopLoadAnim();
                    if (player.isPlaying()) {
                        stop_play.setImageResource(R.mipmap.stop_small);
                    }else {
                        stop_play.setImageResource(R.mipmap.play_small);
                    }
                }
            }
        });
        //错误监听
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // error() resets the button and calls start before the dialog appears. Retry
                // starts again and seeks to the seek bar's current percentage.
                error();
                new AlertDialog.Builder(activity)
                        .setMessage("播放发生错误")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ClickTracker.trackDialogClick(dialog,which);
                                player.start();
                                int tProgress = player.getDuration() * seekBar.getProgress() / 100;
                                player.seekTo(tProgress);
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                // Under the OnErrorListener contract, returning true marks the error as handled.
                return true;//返回true版本默认的提示dialog
            }
        });
        //信息
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // 开始处于缓冲状态
                switch (what){
                    // Buffering start sets the caching flag and swaps the play button for the
                    // spinner. Buffering end acts only while that flag is still set.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        player.setCaCheStatue(true);
                        stop_play.setImageResource(R.mipmap.ic_video_loading);
                        startLoadAnim();
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (player.isCaching()){
                            stopLoadAnim();
                            if (player.isPlaying()) {
                                stop_play.setImageResource(R.mipmap.stop_small);
                            }else {
                                stop_play.setImageResource(R.mipmap.play_small);
                            }
                        }
                        break;
                }
                // Returning false reports the info event as not handled.
                return false;
            }
        });
        playerParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGesde.onTouchEvent(event);
                // Consuming every touch lets the detector see the full down/up sequence it needs
                // to confirm a single tap.
                return true;
            }
        });
        if(imgCover!=null){//暂停的时候还可以点击并显示
            // While the video plays, cover touches go to the detector. Otherwise the cover does
            // not consume them.
            imgCover.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (player.isPlaying()){
                        mGesde.onTouchEvent(event);
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**播放/暂停切换*/
    public void startOnclick() {
        // The spinner is stopped first so the icon set below is not left rotating.
        if (player.isCaching())
            stopLoadAnim();
        // The tag is read before toggling and stored inverted at the end, so it follows clicks
        // rather than the player's actual state.
        boolean isPlay=stop_play.getTag()!=null && (boolean)stop_play.getTag();
        if (player.isPlaying()) {
            player.pause();
            stop_play.setImageResource(R.mipmap.play_small);
        } else {
            player.start();
            //如果没开始播，手动点加载动画
            if (player.getCurrentState()==1){
                player.setCaCheStatue(true);
                stop_play.setImageResource(R.mipmap.ic_video_loading);
                startLoadAnim();
            }else
                stop_play.setImageResource(R.mipmap.stop_small);
        }
        stop_play.setTag(!isPlay);//点击更改status
    }

    /**播放出错*/
    public void error() {
        // Resets the click tag and the icon to the paused look, then calls start on the player.
        stop_play.setTag(false);
        stopLoadAnim();
        stop_play.setImageResource(R.mipmap.play_small);
        player.start();
    }

    /**是否可以全屏，默认可以*/
    public MmediaController setCanFull(boolean full){
        canFull=full;
        return this;
    }


    /**装载播放的父容器*/
    public MmediaController setPlayerParent(RelativeLayout playParent){
        playerParent=playParent;
        return this;
    }

    /**装载内容的父容器*/
    public MmediaController setContentView(View contentView){
        this.contentView=contentView;
        return this;
    }

    /**装载talbar*/
    public MmediaController setTitleBar(View titleBar){
        this.titleBar=titleBar;
        return this;
    }

    /**可以暂停的时候封面还可以看到并显示控制面板*/
    public MmediaController setCover(ImageView cover){
        this.imgCover=cover;
        return this;
    }

    /**装载播放器*/
    public MmediaController setPlayer(VideoView player){
        this.player=player;
        return this;
    }

    /**
     * initListener runs first because it dereferences player, playerParent and the bar's child
     * views. ALIGN_BOTTOM on the player's id pins the full-width bar to the player's bottom edge,
     * and the bar starts hidden until a tap shows it.
     */
    public MmediaController build(){
        initListener();
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,player.getId());
        controllerView.setLayoutParams(layoutParams);
        playerParent.addView(controllerView);
        controllerView.setVisibility(View.GONE);
        if (canFull)
            requestOrien.setVisibility(View.VISIBLE);
        else
            requestOrien.setVisibility(View.GONE);
        return this;
    }

    /**播放结束*/
    public void onCompletionAction(){
        // Only the button is reset. The seek bar and time label keep their last values.
        stop_play.setTag(false);//播放结束暂停一下设置tag
        stop_play.setImageResource(R.mipmap.play_small);
    }


    /**切换屏幕方向*/
    public void switchOrientation(boolean isFull) {
        // A true isFull gives the parent the screen width, a 200 dp height, a visible title bar
        // and content, and the full_screen icon. A false isFull gives it the full screen size and
        // hides both, which is the state that mHandler and the tap listener detect through
        // contentView.
        int[] wh = DensityUtil.getWh(activity);//手机屏幕宽高
        int width=wh[0];
        int height=isFull?DensityUtil.dip2px(activity,200):wh[1];
        ViewGroup.LayoutParams params1=playerParent.getLayoutParams();
        params1.width=width;
        params1.height=height;
        playerParent.setLayoutParams(params1);
        titleBar.setVisibility(isFull? View.VISIBLE:View.GONE);
        contentView.setVisibility(isFull? View.VISIBLE:View.GONE);
        requestOrien.setImageResource(isFull?R.mipmap.full_screen:R.mipmap.no_full_screen);
    }


    public class MSimpleGestureDectListener extends GestureDetector.SimpleOnGestureListener{
        private MSimpleGestureDectListener() {}

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {//单击事件
            // Hiding leaves the title bar up unless contentView is gone, while showing always
            // reveals it.
            if (controllerView.getVisibility() == View.VISIBLE) {//隐藏
                controllerView.setVisibility(View.GONE);
                if(contentView.getVisibility()==View.GONE)
                    titleBar.setVisibility(View.GONE);
            } else {//显示
                controllerView.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
            }
            // Removing the pending message first means each tap that leaves the bar visible starts
            // a fresh 4000 ms countdown instead of letting an earlier one fire sooner.
            if (controllerView.getVisibility() == View.VISIBLE && mHandler!=null) {//发送定时隐藏的消息
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0,4000);
            }
            return true;
        }

    }

    /**获取网络类型*/
    public static int getConnectedType(Context context) {
        // Returns the ConnectivityManager type constant of the active network. It returns -1 when
        // the context is null, when there is no active network, or when that network is not
        // available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                return mNetworkInfo.getType();
            }
        }
        return -1;
    }

    /**非wifi提示框*/
    public void showHintWifi(){
        // Every button dismisses the dialog. "继续播放" only records the click and does not start
        // playback itself.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您正在使用非WIFI网络，播放将产生流量费用")
                .setNegativeButton("取消",null)
                .setNeutralButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClickTracker.trackDialogClick(dialog,which);
                    }
                })
                .show();
    }

}
