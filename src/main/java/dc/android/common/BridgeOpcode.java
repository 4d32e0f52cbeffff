package dc.android.common;

/**
 * 网络状态码(服务器返回)
 * 
 */
public class BridgeOpcode extends CoreOpcode {
    /** 更新错误 */
    public static final int UPDATE = 2;
}
