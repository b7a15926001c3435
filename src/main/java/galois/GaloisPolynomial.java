package galois;

import java.util.Arrays;

/**
 * A polynomial over a GaloisField; coefficients[i] belongs to x^i.
 */
public final class GaloisPolynomial {
    public GaloisField field;
    public int degree;
    public int[] coefficients;

    public GaloisPolynomial() {
    }

    /**
     * Drops trailing zero coefficients, so coefficients.length - 1 is the degree (one zero for the
     * zero polynomial).
     */
    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.degree = degreeOf(coefficients);
        this.coefficients = Arrays.copyOf(coefficients, Math.max(degree + 1, 1));
    }

    /** The highest index with a nonzero coefficient, or -1 for the zero polynomial. */
    public static int degreeOf(int[] coefficients) {
        int d = coefficients.length - 1;
        while (d >= 0 && coefficients[d] == 0) {
            d--;
        }
        return d;
    }

    /** Sum of two coefficient arrays; in characteristic 2 this is also their difference. */
    public int[] add(int[] a, int[] b) {
        int[] sum = Arrays.copyOf(a.length >= b.length ? a : b, Math.max(a.length, b.length));
        int[] other = a.length >= b.length ? b : a;
        for (int i = 0; i < other.length; i++) {
            sum[i] ^= other[i];
        }
        return sum;
    }

    public int[] multiplyWithElement(int element, int[] a) {
        int[] product = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            product[i] = field.mult(a[i], element);
        }
        return product;
    }

    public int getCoefficient(int index) {
        return index < 0 || index > degree ? 0 : coefficients[index];
    }

    public void updateDegree() {
        degree = degreeOf(coefficients);
    }
}
