package com.tencent.live;

//直播页面
public class LiveActivity extends TcBaseLiveActivity {

}
