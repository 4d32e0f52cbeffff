package dc.android.common;

/**
 * 网络状态码的基类
 */
public class CoreOpcode {

}
