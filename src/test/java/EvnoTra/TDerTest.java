/*
 * Checks TDer's DER length encoding: 200 takes 0x81 plus one byte, 256 takes 0x82 plus two bytes,
 * and each EncodeItem overload here yields the tag then a zero length.
 */
package EvnoTra;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TDerTest {
    TDer Der = new TDer();

    @Test
    void LengthsTakeTheShortestForm() {
        assertArrayEquals(new byte[]{(byte) 0x81, (byte) 200}, Der.LongToBytes(200));
        assertArrayEquals(new byte[]{(byte) 0x82, 1, 0}, Der.LongToBytes(256));
        assertArrayEquals(new byte[]{4, 0}, Der.EncodeItem(4, 0, new byte[0]));
        assertArrayEquals(new byte[]{5, 0}, Der.EncodeItem(5, 0L));
        assertArrayEquals(new byte[]{5, 0}, Der.EncodeItem((byte) 5, (byte) 0, 0));
    }
}
