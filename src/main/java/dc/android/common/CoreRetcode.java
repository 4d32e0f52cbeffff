package dc.android.common;

/**
 * 网络异常码的基类
 */
public class CoreRetcode {

}
