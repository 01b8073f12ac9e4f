package com.lansarel.fzsc.fzsc.push;

import cn.jpush.android.service.JCommonService;

//实现 JCommonService
public class PushService extends JCommonService {}
