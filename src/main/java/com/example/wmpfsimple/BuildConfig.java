package com.example.wmpfsimple;

/**
 * 构建配置类
 * 包含应用的基本构建信息和配置常量
 */
public final class BuildConfig {
  /** 是否为调试模式 */
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  
  /** 应用ID */
  public static final String APPLICATION_ID = "com.example.wmpfsimple";
  
  /** 构建类型 */
  public static final String BUILD_TYPE = "debug";
  
  /** 版本名称 */
  public static final String VERSION_NAME = "1.0";
  
  /** 版本代码 */
  public static final int VERSION_CODE = 1;
  
  /** 微信开放平台AppID */
  public static final String HOST_APPID = "REPLACE_WITH_REAL_HOST_APPID";
  
  /** 微信开放平台AppSecret */
  public static final String HOST_APPSECRET = "REPLACE_WITH_REAL_HOST_APPSECRET";
  
  /** 小程序AppID */
  public static final String WXA_APPID = "REPLACE_WITH_REAL_WXA_APPID";
  
  /** 小程序AppSecret */
  public static final String WXA_APPSECRET = "REPLACE_WITH_REAL_WXA_APPSECRET";
  
  /** 小程序模型ID */
  public static final String WXA_MODEL_ID = "REPLACE_WITH_REAL_WXA_MODEL_ID";
  
  /** 设备ID */
  public static final int DEVICE_ID = 0;
  
  /** 产品ID */
  public static final int PRODUCT_ID = 0;
  
  /** 设备SN */
  public static final String DEVICE_SN = "REPLACE_WITH_DEVICE_SN";
  
  /** 设备签名 */
  public static final String DEVICE_SIGN = "REPLACE_WITH_DEVICE_SIGN";
}
