package crypto.asn1;

import java.math.BigInteger;

import n5.e_2;
import n5.k_2;
import n5.m_2;
import n5.o_2;
import n5.r_2;
import n5.s_2;
import n5.u0_2;
import n5.x0_2;

import s6.a_2;

public final class VersionedOctetPair extends m_2 {
   public final byte[] first;
   public final byte[] second;

   public VersionedOctetPair(s_2 sequence) {
      // Only version 0 is accepted; any other value at index 0 rejects the whole sequence.
      if (!k_2.p(sequence.q(0)).r(BigInteger.valueOf(0L))) {
         throw new IllegalArgumentException("unknown version of sequence");
      } else {
         this.first = a_2.a(o_2.p(sequence.q(1)).r());
         this.second = a_2.a(o_2.p(sequence.q(2)).r());
      }
   }

   public VersionedOctetPair(byte[] first, byte[] second) {
      this.first = a_2.a(first);
      this.second = a_2.a(second);
   }

   @Override
   public final r_2 b() {
      e_2 vector = new e_2();
      // Version 0 is written first so the sequence constructor accepts this encoding back.
      vector.a(new k_2(0L));
      vector.a(new u0_2(this.first));
      vector.a(new u0_2(this.second));
      return new x0_2(vector);
   }
}
