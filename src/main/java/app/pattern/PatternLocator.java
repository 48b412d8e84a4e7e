package app.pattern;

import java.util.Arrays;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

// a common pattern finder for barcode types
public abstract class PatternLocator {
    public static final int[] EMPTY_INTS_A = {};
    public static final int[] EMPTY_INTS_B = {};
    public static final int[] EMPTY_INTS_C = {};
    public static final int[] EMPTY_INTS_D = {};
    public static final int[] EMPTY_INTS_E = {};

    /**
     * Searches one row for the pattern and returns its start and end column, or null.
     */
    public static int[] findGuardPattern(BitMatrix image, int startCol, int row, int maxX, int[] pattern, int[] out) {
        Arrays.fill(out, 0, out.length, 0);
        int i, counter = 0, pixelDrift = 0, patternLength = pattern.length;
        boolean isWhite = false;
        // step left over at most three dark pixels
        while (image.get(startCol, row) && startCol > 0 && pixelDrift++ < 3) {
            startCol--;
        }
        int patternStart = startCol;
        i = startCol;

        for (; i < maxX; i++) {
            if (image.get(i, row) ^ isWhite) { // xor
                out[counter]++;
            } else { // end of a black/white run, test the runs counted so far
                if (counter == patternLength - 1) {
                    if (patternVariance(out, pattern) < 0.42f) {
                        return new int[]{patternStart, i};
                    }

                    patternStart += out[0] + out[1];
                    System.arraycopy(out, 2, out, 0, counter - 1); // left shift array by two
                    out[counter - 1] = 0;
                    out[counter] = 0;
                    counter--;
                } else
                    counter++;

                out[counter] = 1;
                isWhite = !isWhite;
            }
        }

        return counter == patternLength - 1 && patternVariance(out, pattern) < 0.42f
            ? new int[]{patternStart, i - 1} : null;
    }

    /**
     * Finds the top and bottom rows of the pattern; all points are null
     * if it spans fewer than minSpan rows.
     */
    public static ResultPoint[] findCornerPoints(BitMatrix image, int height, int right, int j, int left, int minSpan, int[] pattern) {
        ResultPoint[] point0View = new ResultPoint[4];
        int[] out = new int[pattern.length], start = null;

        // search downwards in steps of five rows for the first match
        boolean start2 = false;
        for (; j < height; j = j + 5) {
            start = findGuardPattern(image, left, j, right, pattern, out);
            if (start != null) {
                // move up while the rows above still match
                while (j > 0) {
                    int[] topStart = findGuardPattern(image, left, j - 1, right, pattern, out);
                    if (topStart != null) {
                        start = topStart;
                        j--;
                    } else {
                        break;
                    }
                }

                start2 = true;
                point0View[0] = new ResultPoint(start[0], j);
                point0View[1] = new ResultPoint(start[1], j);
                break;
            }
        }

        // follow the pattern downwards to its last row
        int row = j + 1;
        if (start2) {
            int[] start3 = start;
            int maxLines = 0;
            for (; row < height; row++) {
                int[] start4 = findGuardPattern(image, start3[0], row, right, pattern, out);
                if (start4 != null && Math.abs(start3[0] - start4[0]) < 5 && Math.abs(start3[1] - start4[1]) < 5) {
                    start3 = start4;
                    maxLines = 0;
                } else if (maxLines > 25) {
                    break;
                } else maxLines++;
            }

            row -= maxLines + 1;
            point0View[2] = new ResultPoint(start3[0], row);
            point0View[3] = new ResultPoint(start3[1], row);
        }

        if (row - j < minSpan) {
            Arrays.fill(point0View, null);
        }
        return point0View;
    }

    // Given a count of black/white runs and a table of expected counts, returns how far they differ
    public static float patternVariance(int[] counters, int[] pattern) {
        final int l = counters.length;
        int total = 0, patternLength = 0;

        for (int i = 0; i < l; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }

        if (total < patternLength) {
            // fewer pixels than the pattern has modules
            return Float.POSITIVE_INFINITY;
        }
        final float unitBarWidth = (float) total / patternLength, maxIndividualVariance = 0.8f * unitBarWidth;
        float totalVariance = 0.0f;

        for (int i = 0; i < l; i++) {
            int counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
