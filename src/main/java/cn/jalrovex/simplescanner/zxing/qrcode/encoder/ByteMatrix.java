/*
 * Stores a width-by-height grid of signed bytes addressed as (x, y) and held row-major, so get and
 * set index bytes[y][x]. The set overloads accept a byte, an int narrowed by cast, or a boolean
 * stored as 1 or 0; clear fills every cell; toString prints 0 and 1 cells as digits and any other
 * value as blanks.
 */
package cn.jalrovex.simplescanner.zxing.qrcode.encoder;

/**
 ** 用户编码信息存储，其中byte范围-128到127
 */

public final class ByteMatrix {

    private final byte[][] bytes;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        // Rows come first, so the outer length is height; an x outside 0..width-1 or a y outside
        // 0..height-1 throws ArrayIndexOutOfBoundsException.
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    /**
     * Returns the backing array itself, so writes through it change this matrix.
     */
    public byte[][] getArray() {
        return bytes;
    }


    public void set(int x, int y, byte value) {
        bytes[y][x] = value;
    }

    public void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, for example 255 is stored as -1 and 256 as 0.
        bytes[y][x] = (byte) value;
    }

    public void set(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    /**
     * 清除（设置的值）
     * @param value byte.
     */
    public void clear(byte value) {
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                bytes[y][x] = value;
            }
        }
    }

    @Override
    public String toString() {
        // Sized for two characters per cell plus two more.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                switch (bytes[y][x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        // Any value besides 0 and 1, for example -1, prints as two spaces, so such
                        // cells show as gaps.
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
