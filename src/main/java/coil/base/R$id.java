/*
 * Holds one static int resource identifier; the private constructor blocks instantiation.
 */
package coil.base;

public final class R$id {
    public static int coil_request_manager = 2131361945;

    private R$id() {
    }
}
