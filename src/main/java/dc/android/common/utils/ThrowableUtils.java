/*
 * Renders a throwable's complete stack trace, including its chain of causes, as a string.
 */
package dc.android.common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {

    /**
     * 异常的完整堆栈信息，包括其原因
     */
    public static String getInfo(Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
