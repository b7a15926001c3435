/*
 * Holds two byte arrays and maps them to and from an ASN.1 sequence of three elements: a version
 * integer that must be 0, then two octet strings. Parsing and encoding use the same element order,
 * so an encoded pair parses back to equal arrays.
 */
package crypto.asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import org.bouncycastle.util.Arrays;

public final class VersionedOctetPair extends ASN1Object {
   public final byte[] first;
   public final byte[] second;

   public VersionedOctetPair(ASN1Sequence sequence) {
      // Element 0 must be the integer 0; any other version is rejected before either octet string
      // is read.
      if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(BigInteger.valueOf(0L))) {
         throw new IllegalArgumentException("unknown version of sequence");
      } else {
         // Elements 1 and 2 become first and second, and any elements after the third are not
         // read.
         this.first = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets());
         this.second = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets());
      }
   }

   public VersionedOctetPair(byte[] first, byte[] second) {
      this.first = Arrays.clone(first);
      this.second = Arrays.clone(second);
   }

   @Override
   public final ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector vector = new ASN1EncodableVector();
      // Writes version 0 first, matching the check in the parsing constructor.
      vector.add(new ASN1Integer(0L));
      vector.add(new DEROctetString(this.first));
      vector.add(new DEROctetString(this.second));
      return new DERSequence(vector);
   }
}
