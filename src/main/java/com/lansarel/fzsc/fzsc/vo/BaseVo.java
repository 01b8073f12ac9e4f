package com.lansarel.fzsc.fzsc.vo;

import java.io.Serializable;

/**
 * 数据接收对象基类
 */

public class BaseVo implements Serializable {
}
