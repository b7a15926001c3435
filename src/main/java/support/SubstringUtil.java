package support;

/**
 * Cuts a node's JSON text out of an Alipay response body, as it was signed.
 */
public final class SubstringUtil {
    /**
     * Returns the object that follows the key found at idx, from its '{' to the matching '}'
     * (braces inside strings do not count), or null when there is none.
     */
    public static String extract(int idx, String source, String key) {
        int begin = source.indexOf('{', idx + key.length());
        if (begin < 0) {
            return null;
        }
        int depth = 0;
        boolean inString = false;
        for (int i = begin; i < source.length(); i++) {
            char ch = source.charAt(i);
            if (inString) {
                if (ch == '\\') {
                    i++;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '{') {
                depth++;
            } else if (ch == '}' && --depth == 0) {
                return source.substring(begin, i + 1);
            }
        }
        return null;
    }
}
