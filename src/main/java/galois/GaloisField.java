package galois;

import org.bouncycastle.pqc.math.linearalgebra.GF2mField;

/**
 * GF(2^degree) over the given irreducible polynomial; inverse and mult come from BouncyCastle.
 */
public final class GaloisField extends GF2mField {
    public final int polynomial;

    public GaloisField(int degree, int polynomial) {
        super(degree, polynomial);
        this.polynomial = getPolynomial();
    }

    public boolean isElementOfField(int element) {
        return isElementOfThisField(element);
    }
}
