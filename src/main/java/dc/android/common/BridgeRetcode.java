package dc.android.common;

/**
 * 网络异常码(自定义)
 * 
 */
public class BridgeRetcode extends CoreRetcode {

}
