/*
 * Computes the squaring matrix for polynomials over a finite field modulo a generator polynomial,
 * together with its inverse. The main constructor fills polynomials with row i = x^(2i) reduced
 * modulo the generator, one row per degree of the generator. It then runs Gauss-Jordan elimination
 * on copies of those rows while applying the same operations to an identity matrix held in
 * inverse. Each row is a GaloisPolynomial whose coefficient at index c is matrix entry c, so
 * getCoefficient(col) reads one column. The no-argument constructor leaves every field null.
 */
package pay.alipay;

import java.io.Serializable;

import support.LibraryHelpers;
import galois.GaloisField;
import galois.GaloisPolynomial;

public final class GaloisMatrix {
    public Object field;
    public Object generator;
    /**
     * Squaring matrix rows, a GaloisPolynomial array whose length is the generator degree.
     */
    public Serializable polynomials;
    /**
     * After the main constructor, a GaloisPolynomial array holding the inverse of the squaring
     * matrix; AlipayClient.getConfigValue instead reads this field as a Map.
     */
    public Serializable inverse;

    // Builds the squaring matrix modulo the generator polynomial and inverts it by Gauss-Jordan elimination.
    public GaloisMatrix(GaloisField paramGaloisField, GaloisPolynomial paramGaloisPolynomial) {
        this.field = paramGaloisField;
        this.generator = paramGaloisPolynomial;
        int[] generatorCoefficients = paramGaloisPolynomial.coefficients;
        // j is the generator degree when its top coefficient is nonzero; a zero top coefficient
        // sets j to -1, and the allocation below then throws NegativeArraySizeException.
        int j = generatorCoefficients.length - 1;
        if (generatorCoefficients[j] == 0) {
            j = -1;
        }
        this.polynomials = new GaloisPolynomial[j];
        int i;
        int[] arrayOfInt;
        // Rows below k = j/2 need no reduction because x^(2i) has degree under j; e.g. j = 5 gives
        // k = 2, so rows 0 and 1 are 1 and x^2, while rows 2 to 4 go through reduction, which
        // leaves x^4 unchanged since its degree is already below 5.
        int k = j >> 1;
        for (i = 0; i < k; i++) {
            arrayOfInt = new int[i * 2 + 1];
            // A coefficient array of length 2i+1 with a single 1 at index 2i represents x^(2i).
            arrayOfInt[i * 2] = 1;
            ((GaloisPolynomial[]) this.polynomials)[i] = new GaloisPolynomial((GaloisField) this.field, arrayOfInt);
        }
        // x^(2i) reduced modulo the generator polynomial
        for (i = k; i < j; i++) {
            arrayOfInt = new int[i * 2 + 1];
            arrayOfInt[i * 2] = 1;
            GaloisField localGaloisField = (GaloisField) this.field;
            GaloisPolynomial localGaloisPolynomial = new GaloisPolynomial(localGaloisField, arrayOfInt);
            int[] source = localGaloisPolynomial.coefficients;
            int[] generatorCoeffs = paramGaloisPolynomial.coefficients;
            int generatorDegree = GaloisPolynomial.degreeOf(generatorCoeffs);
            if (generatorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int[] remainder = new int[source.length];
            int headIndex = GaloisPolynomial.degreeOf(generatorCoeffs);
            // Inverse of the generator's leading coefficient, used to scale each quotient term.
            int headInverse = localGaloisField.inverse(headIndex == -1 ? 0 : generatorCoeffs[headIndex]);
            System.arraycopy(source, 0, remainder, 0, source.length);
            int factor;
            int[] shifted;
            // Long division: each pass takes the remainder's leading coefficient times headInverse
            // as factor, shifts the generator up by the degree gap, and adds factor times that
            // shifted copy to the remainder; the loop ends once the remainder's degree is below
            // the generator's.
            for (; generatorDegree <= GaloisPolynomial.degreeOf(remainder);
                    remainder = localGaloisPolynomial.add(localGaloisPolynomial.multiplyWithElement(factor, shifted), remainder)) {
                int remainderDegree = GaloisPolynomial.degreeOf(remainder);
                factor = LibraryHelpers.multiplyElements(remainderDegree == -1 ? 0 : remainder[remainderDegree],
                        headInverse, localGaloisField.polynomial);
                int shift = GaloisPolynomial.degreeOf(remainder) - generatorDegree;
                int shiftedDegree = GaloisPolynomial.degreeOf(generatorCoeffs);
                if (shiftedDegree == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[shiftedDegree + shift + 1];
                    shiftedDegree++;
                    System.arraycopy(generatorCoeffs, 0, shifted, shift, shiftedDegree);
                }
            }
            ((GaloisPolynomial[]) this.polynomials)[i] = new GaloisPolynomial(localGaloisField, remainder);
        }

        int[] arrayOfInt1 = ((GaloisPolynomial) this.generator).coefficients;
        // size recomputes the same degree as j, so the elimination works on a size-by-size matrix.
        int size = arrayOfInt1.length - 1;
        if (arrayOfInt1[size] == 0) {
            size = -1;
        }
        // working copy of the matrix rows
        GaloisPolynomial[] rows = new GaloisPolynomial[size];
        int last = size - 1;
        for (int r = last; r >= 0; r--) {
            GaloisPolynomial original = ((GaloisPolynomial[]) this.polynomials)[r];
            // Rows are copied with their own coefficient arrays, so the elimination leaves the
            // squaring matrix in polynomials untouched.
            GaloisPolynomial copy = new GaloisPolynomial();
            copy.field = original.field;
            copy.degree = original.degree;
            int[] originalCoefficients = original.coefficients;
            int[] copied = new int[originalCoefficients.length];
            System.arraycopy(originalCoefficients, 0, copied, 0, originalCoefficients.length);
            copy.coefficients = copied;
            rows[r] = copy;
        }
        // start the inverse as the identity matrix
        this.inverse = new GaloisPolynomial[size];
        // last is still size - 1 here; row r of the identity is x^r, a coefficient array of length
        // r+1 with a 1 at index r.
        for (; last >= 0; last--) {
            GaloisPolynomial unit = new GaloisPolynomial();
            unit.field = (GaloisField) this.field;
            unit.degree = last;
            (unit.coefficients = new int[last + 1])[last] = 1;
            ((GaloisPolynomial[]) this.inverse)[last] = unit;
        }
        for (int col = 0; col < size; col++) {
            // Zero pivot: the first lower row with a nonzero entry in this column is swapped in,
            // and the matching inverse rows are swapped too, so both matrices see the same row
            // operations; setting r = size ends the search.
            if (rows[col].getCoefficient(col) == 0) {
                boolean found = false;
                for (int r = col + 1; r < size; r++) {
                    if (rows[r].getCoefficient(col) != 0) {
                        GaloisPolynomial swapRow = rows[col];
                        rows[col] = rows[r];
                        rows[r] = swapRow;
                        GaloisPolynomial[] inverseRows = (GaloisPolynomial[]) this.inverse;
                        GaloisPolynomial swapInverse = inverseRows[col];
                        inverseRows[col] = inverseRows[r];
                        inverseRows[r] = swapInverse;
                        r = size;
                        found = true;
                    }
                }
                if (!found) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // The pivot row and its inverse row are both scaled by the inverse of the pivot so the
            // pivot becomes 1; isElementOfField checks each multiplier first.
            int pivot = rows[col].getCoefficient(col);
            int pivotInverse = ((GaloisField) this.field).inverse(pivot);
            GaloisPolynomial pivotRow = rows[col];
            if (!pivotRow.field.isElementOfField(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotRow.coefficients = pivotRow.multiplyWithElement(pivotInverse, pivotRow.coefficients);
            // updateDegree follows each in-place change so degree stays in step with the new
            // coefficients.
            pivotRow.updateDegree();
            GaloisPolynomial inverseRow = ((GaloisPolynomial[]) this.inverse)[col];
            if (!inverseRow.field.isElementOfField(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inverseRow.coefficients = inverseRow.multiplyWithElement(pivotInverse, inverseRow.coefficients);
            inverseRow.updateDegree();
            // Column col is cleared in every other row by adding coefficient times the normalized
            // pivot row, mirrored in inverse, which leaves coefficient + coefficient in that
            // column; when every column clears, rows ends as the identity and inverse as the
            // inverse of the squaring matrix.
            for (int r = 0; r < size; r++) {
                if (r != col) {
                    int coefficient = rows[r].getCoefficient(col);
                    if (coefficient != 0) {
                        GaloisPolynomial rowSource = rows[col];
                        GaloisField rowField = rowSource.field;
                        if (!rowField.isElementOfField(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaled = rowSource.multiplyWithElement(coefficient, rowSource.coefficients);
                        GaloisPolynomial scaledRow = new GaloisPolynomial(rowField, scaled);
                        GaloisPolynomial inverseSource = ((GaloisPolynomial[]) this.inverse)[col];
                        GaloisField inverseField = inverseSource.field;
                        if (!inverseField.isElementOfField(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledInverse = inverseSource.multiplyWithElement(coefficient, inverseSource.coefficients);
                        GaloisPolynomial scaledInverseRow = new GaloisPolynomial(inverseField, scaledInverse);
                        GaloisPolynomial targetRow = rows[r];
                        targetRow.coefficients = targetRow.add(targetRow.coefficients, scaledRow.coefficients);
                        targetRow.updateDegree();
                        GaloisPolynomial inverseTarget = ((GaloisPolynomial[]) this.inverse)[r];
                        inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, scaledInverseRow.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }
    }

    public GaloisMatrix() {
    }
}
