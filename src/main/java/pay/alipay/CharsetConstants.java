/*
 * Holds the UTF-8 charset used when verifying signatures and URL-encoding request data.
 */
package pay.alipay;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
}
