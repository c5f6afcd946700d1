/*
 * Encodes and decodes DER-style tag-length-value items as raw byte arrays, each with a one-byte
 * tag and a length that is short form (under 128) or long form (0x80 plus the count of big-endian
 * length bytes). EncodeItem builds headers, DecodeItem extracts content, and Separate2Block splits
 * off the first whole item, while UnionBlocks joins encoded items so EncodeUnionBlocks can wrap
 * them under one tag.
 */
package EvnoTra;

class TDer {

    /**
     * Holder for what Separate2Block returns: the first encoded item and the bytes after it.
     */
    public class TVar {
        public byte[] block1 = null;
        public byte[] block2 = null;
    }

    /**
     * Reads sizeBuffer bytes from offset as a big-endian unsigned number; past four bytes the
     * earliest ones are shifted out of the int.
     */
    public int ByteToInt(byte[] buffer, int offset, int sizeBuffer) {
        int value = 0;
        for (int n = 0; n < sizeBuffer; n++)
            value = (value << 8) | (buffer[n + offset] & 0xff);
        return value;
    }

    public long ByteToLong(byte[] buffer, int offset, int sizeBuffer) {
        long value = 0;
        for (int n = 0; n < sizeBuffer; n++)
            value = (value << 8) | (buffer[n + offset] & 0xff);
        return value;
    }

    /**
     * Builds only a length field: below 128 it is one byte, otherwise the loop finds the fewest
     * bytes x that hold the value and writes 0x80+x then those bytes big-endian, so 300 gives x=2
     * and 0x82 0x01 0x2C.
     */
    public byte[] LongToBytes(long sizeData) {
        byte[] coded = new byte[1];
        coded[0] = (byte) ((sizeData >= 128) ? 0 : sizeData);
        if (sizeData >= 128) {
            int x;
            for (x = 1; x <= 4; x++) {
                double max = Math.pow(2, x * 8) - 1;
                if (sizeData <= max)
                    break;
            }

            coded = new byte[x + 1];
            coded[0] = (byte) (128 + x);
            for (int n = 0, z = x; n < x; n++, z--)
                coded[z] = (byte) ((sizeData >> (8 * n)) & 0xFF);
        }
        return coded;
    }

    /**
     * True only when both arrays are non-null with equal length and contents, so two nulls compare
     * false.
     */
    public boolean CompareArray(byte[] cad1, byte[] cad2) {
        if (cad1 != null && cad2 != null) {
            if (cad1.length != cad2.length)
                return false;
            for (int n = 0; n < cad1.length; n++) {
                if (cad1[n] != cad2[n])
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * With either block null the other array itself is returned, not a copy.
     */
    public byte[] UnionBlocks(byte[] block1, byte[] block2) {
        if (block1 == null)
            return block2;
        if (block2 == null)
            return block1;
        byte[] data = new byte[block1.length + block2.length];
        System.arraycopy(block1, 0, data, 0, block1.length);
        System.arraycopy(block2, 0, data, block1.length, block2.length);
        return data;
    }

    public TVar Separate2Block(byte[] dataCoded) {
        int sizeData = 0;
        int offset = 2;
        // The length byte sits at index 1, which assumes a one-byte tag; above 0x80 its low bits
        // count the length bytes that follow, so 0x82 0x01 0x00 means 256 content bytes starting
        // at offset 4.
        sizeData = dataCoded[1] & 0xFF;
        if (sizeData > 0x80) {
            int dbyte = (sizeData - 128);
            offset = 2 + dbyte;
            sizeData = 0x00;
            for (int n = 0; n < dbyte; n++)
                sizeData = (sizeData << 8) | (dataCoded[2 + n] & 0xff);
        }
        // block1 spans the first item's tag, length and content: for 30 03 A B C 02 01 05 it is
        // the first five bytes and block2 the last three.
        byte[] block1 = new byte[offset + sizeData];
        System.arraycopy(dataCoded, 0, block1, 0, block1.length);
        byte[] block2 = new byte[dataCoded.length - block1.length];
        System.arraycopy(dataCoded, block1.length, block2, 0, block2.length);
        TVar var = new TVar();
        var.block1 = block1;
        var.block2 = block2;
        return var;
    }

    /**
     * Returns only the first item's content; bytes after that item are ignored.
     */
    public byte[] DecodeItem(byte[] dataCoded) {
        int sizeData = 0;
        int offset = 2;
        sizeData = dataCoded[1] & 0xFF;
        if (sizeData > 0x80) {
            int dbyte = sizeData - 0x80;
            offset = 2 + dbyte;
            sizeData = 0x00;
            for (int n = 0; n < dbyte; n++)
                sizeData = (sizeData << 8) | (dataCoded[2 + n] & 0xff);
        }
        byte[] data = new byte[sizeData];
        System.arraycopy(dataCoded, offset, data, 0, sizeData);
        return data;
    }

    /**
     * offset reserves that many zero bytes ahead of data in the content and counts them in the
     * length.
     */
    public byte[] EncodeItem(int header, int offset, byte[] data) {
        int dpos = 1;
        int sizeData = data.length + offset;
        byte[] coded = new byte[10];
        coded[0] = (byte) header;
        coded[1] = (byte) ((sizeData >= 128) ? 0 : sizeData);
        if (sizeData >= 128) {
            for (dpos = 1; dpos <= 4; dpos++) {
                double max = Math.pow(2, (dpos * 8)) - 1;
                if (sizeData <= max)
                    break;
            }

            coded[1] = (byte) (128 + dpos);
            for (int n = 0, x = dpos; n < dpos; n++, x--)
                coded[1 + x] = (byte) ((sizeData >> (8 * n)) & 0xFF);
            // The loop leaves dpos as the count of length bytes; the increment adds the 0x8n
            // prefix byte, so 200 data bytes encode as tag, 0x81, 200 with sizeCoded 3 and 203
            // bytes in all.
            dpos++;
        }
        int sizeCoded = 1 + dpos;
        byte[] dataCoded = new byte[sizeCoded + sizeData];
        System.arraycopy(coded, 0, dataCoded, 0, sizeCoded);
        System.arraycopy(data, 0, dataCoded, sizeCoded + offset, data.length);
        return dataCoded;
    }

    /**
     * Emits just the tag and length header; the caller appends the sizeData content bytes.
     */
    public byte[] EncodeItem(int header, long sizeData) {
        int dpos = 1;
        byte[] coded = new byte[10];
        coded[0] = (byte) header;
        coded[1] = (byte) ((sizeData >= 128) ? 0 : sizeData);
        if (sizeData >= 128) {
            for (dpos = 1; dpos <= 4; dpos++) {
                double max = Math.pow(2, (dpos * 8)) - 1;
                if (sizeData <= max)
                    break;
            }

            coded[1] = (byte) (128 + dpos);
            for (int n = 0, x = dpos; n < dpos; n++, x--)
                coded[1 + x] = (byte) ((sizeData >> (8 * n)) & 0xFF);
            dpos++;
        }
        int sizeCoded = 1 + dpos;
        byte[] buffer = new byte[sizeCoded];
        System.arraycopy(coded, 0, buffer, 0, sizeCoded);
        return buffer;
    }

    /**
     * Header-only as well, with offset added to sizeData before the length is written.
     */
    public byte[] EncodeItem(byte header, byte offset, int sizeData) {
        int dpos = 1;
        sizeData += offset;
        byte[] coded = new byte[10];
        coded[0] = header;
        coded[1] = (byte) ((sizeData >= 128) ? 0 : sizeData);
        if (sizeData >= 128) {
            for (dpos = 1; dpos <= 4; dpos++) {
                double max = Math.pow(2, (dpos * 8)) - 1;
                if (sizeData <= max)
                    break;
            }

            coded[1] = (byte) (128 + dpos);
            for (int n = 0, x = dpos; n < dpos; n++, x--)
                coded[1 + x] = (byte) ((sizeData >> (8 * n)) & 0xFF);
            dpos++;
        }
        int sizeCoded = 1 + dpos;
        byte[] dataCoded = new byte[sizeCoded];
        System.arraycopy(coded, 0, dataCoded, 0, sizeCoded);
        return dataCoded;
    }

    /**
     * Concatenates both blocks and wraps them as the content of one item tagged header.
     */
    public byte[] EncodeUnionBlocks(int header, byte[] block1, byte[] block2) {
        byte[] data = UnionBlocks(block1, block2);
        return EncodeItem(header, 0, data);
    }

}
