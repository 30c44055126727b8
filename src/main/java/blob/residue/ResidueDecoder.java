/*
 * Decodes residue vectors from a bitstream in three steps. readSetup parses and checks one residue
 * header into a ResidueSetup. prepareDecode combines that setup with the codebooks into a
 * DecodeState holding a per-class stage-to-book table and a map from class words to class lists.
 * decodeVectors or decodeVectorsInterleaved then read class words and add codebook values into
 * float vectors, one partition at a time. Both keep scratch class tables in static fields and are
 * static synchronized, so their calls run one at a time across all instances; decodeChannels drops
 * channels flagged zero before decoding.
 */
package blob.residue;

import blob.bitstream.BitReader;

class ResidueDecoder extends ResidueBase {

    /**
     * Parsed header: partitions of partitionSize values cover positions from begin up to end,
     * classBook names the codebook for class words, and each class has a cascade bitmask of the
     * stages that decode it.
     */
    final class ResidueSetup {
        int begin;
        int end;
        int partitionSize;
        int classCount;
        int classBook;
        int[] cascade = new int[64];
        /**
         * Book numbers for all classes, packed in order: class 0's set cascade bits from low to
         * high, then class 1's, and so on; prepareDecode consumes them in that order.
         */
        int[] books = new int[256];
        float[] floatParams = new float[64];
        float[] floatLimits = new float[64];
        int[] intParams = new int[64];
        int[] intLimits = new int[64];
    }

    final class DecodeState {
        ResidueSetup setup;
        int mode;
        int classCount;
        int stages;
        Codebook[] codebooks;
        Codebook classCodebook;
        /**
         * partBooks[class][stage] holds the book for that stage; entries for clear cascade bits
         * stay 0 and are never read, because the decoders test the bit first.
         */
        int[][] partBooks;
        int partValueCount;
        /**
         * decodeMap[word] lists the class of each partition covered by one class word, so each
         * list is dimension entries long.
         */
        int[][] decodeMap;
    }

    /**
     * Scratch class lists indexed by channel and then word, shared by all calls and replaced only
     * when too short.
     */
    private static int[][][] partitionClasses = new int[2][][];

    /**
     * Returns null when the header needs more than 256 book numbers or names a codebook at or
     * above codebookCount; otherwise returns the filled setup.
     */
    @Override
    final ResidueSetup readSetup(SetupInfo setupInfo, BitReader bitReader) {
        ResidueSetup setup = new ResidueSetup();

        setup.begin = bitReader.readBits(24);
        setup.end = bitReader.readBits(24);

        // The +1 keeps partitionSize at 1 or more and classCount in 1 to 64, so the later
        // divisions by partitionSize never divide by zero.
        setup.partitionSize = bitReader.readBits(24) + 1;
        setup.classCount = bitReader.readBits(6) + 1;
        setup.classBook = bitReader.readBits(8);

        int bookCount = 0;
        for (int i = 0; i < setup.classCount; i++) {
            int cascade = bitReader.readBits(3);
            boolean extended = bitReader.readBits(1) != 0;
            if (extended) {
                // A set flag adds five high bits, giving an 8-bit mask; low bits 101 with no flag
                // give cascade 5.
                cascade |= bitReader.readBits(5) << 3;
            }
            setup.cascade[i] = cascade;
            int bits = 0;
            // Counts set bits, so cascade 5 (binary 101) adds 2 books.
            for (int h = cascade; h != 0; h = h >>> 1) {
                bits += h & 1;
            }
            bookCount += bits;
        }
        // 64 classes with 8 bits each could ask for 512 books, more than the 256 slots, so such a
        // header is rejected before any book is read.
        if (bookCount > setup.books.length) {
            return null;
        }
        for (int i = 0; i < bookCount; i++) {
            setup.books[i] = bitReader.readBits(8);
        }

        //Check the codebook number.
        if (setup.classBook >= setupInfo.codebookCount) {
            return null;
        }
        // Each book number is checked against codebookCount, the same way as classBook.
        for (int i = 0; i < bookCount; i++) {
            if (setup.books[i] >= setupInfo.codebookCount) {
                return null;
            }
        }

        return setup;
    }

    /**
     * Builds the DecodeState; returns null when classCount raised to the class codebook's
     * dimension does not fit in an int.
     */
    @Override
    final DecodeState prepareDecode(DecodeInfo decodeInfo, BlockInfo blockInfo, Object setupObject) {
        ResidueSetup setup = (ResidueSetup) setupObject;
        DecodeState state = new DecodeState();

        state.setup = setup;
        state.mode = blockInfo.mode;

        state.classCount = setup.classCount;
        state.codebooks = decodeInfo.codebooks;
        state.classCodebook = decodeInfo.codebooks[setup.classBook];
        int dimension = state.classCodebook.dimension;

        state.partBooks = new int[state.classCount][];
        int maxStages = 0;
        int bookIndex = 0;
        for (int i = 0; i < state.classCount; i++) {
            int cascade = setup.cascade[i];
            int stageCount = BitUtil.bitLength(cascade);

            if (stageCount != 0) {
                if (stageCount > maxStages) {
                    maxStages = stageCount;
                }
                state.partBooks[i] = new int[stageCount];
                // Bits are walked from low to high, and each set bit takes the next book from
                // setup.books, in the order readSetup stored them.
                for (int h = 0; h < stageCount; h++) {
                    if ((cascade & (1 << h)) != 0) {
                        state.partBooks[i][h] = setup.books[bookIndex++];
                    }
                }
            }
        }

        // The product is kept in a long so overflow is caught; for example, classCount 3 and
        // dimension 2 give 9 words.
        long partValueCount = 1;
        for (int i = 0; i < dimension; i++) {
            partValueCount *= state.classCount;
            if (partValueCount > Integer.MAX_VALUE) {
                return null;
            }
        }
        state.partValueCount = (int) partValueCount;
        state.stages = maxStages;
        state.decodeMap = new int[state.partValueCount][];

        // Splits each word into dimension base-classCount digits, most significant first: with 3
        // classes and dimension 2, word 7 gives n 3, digit 2, remainder 1, then n 1, digit 1, so
        // classes [2, 1].
        for (int i = 0; i < state.partValueCount; i++) {
            int h = i;
            int n = state.partValueCount / state.classCount;

            state.decodeMap[i] = new int[dimension];
            for (int g = 0; g < dimension; g++) {
                int k = h / n;
                h -= k * n;
                n /= state.classCount;
                state.decodeMap[i][g] = k;
            }
        }

        return state;
    }

    /**
     * Decodes all stages for the given channels into separate vectors; wc 0 uses
     * codebook.decodeInto for each partition, and wc 1 adds decoded entries one by one. Every exit
     * returns 0; an error only stops the work and leaves any values already added in place.
     */
    static synchronized int decodeVectors(DecodeContext decodeContext, Object stateObject, float[][] vectors, int channels, int wc) {
        DecodeState state = (DecodeState) stateObject;
        ResidueSetup setup = state.setup;

        int partitionSize = setup.partitionSize;
        int dimension = state.classCodebook.dimension;
        if (dimension < 1) {
            return 0;
        }
        // end is clamped to the shortest vector; with begin 0, end 100 and partitionSize 8 this
        // gives 12 whole partitions, and with dimension 4 it gives 3 class words per channel.
        int end = setup.end;
        for (int h = 0; h < channels; h++) {
            end = Math.min(end, vectors[h].length);
        }
        int l = end > setup.begin ? (end - setup.begin) / partitionSize : 0;
        int wordCount = (l + dimension - 1) / dimension;

        // The shared table grows only, so it may still hold longer rows left from earlier calls.
        if (partitionClasses.length < channels) {
            partitionClasses = new int[channels][][];
        }

        for (int h = 0; h < channels; h++) {
            if (partitionClasses[h] == null || partitionClasses[h].length < wordCount) {
                partitionClasses[h] = new int[wordCount][];
            }
        }
        for (int i = 0; i < state.stages; i++) {
            int k = 0;
            for (int r = 0; k < l; r++) {
                // Class words are read only in stage 0, one per channel for each word, and later
                // stages reuse them; r keeps advancing until k reaches l.
                if (i == 0) {
                    for (int h = 0; h < channels; h++) {
                        int word = state.classCodebook.decode(decodeContext.bitReader);
                        if (word < 0 || word >= state.partValueCount) {
                            return 0;
                        }
                        // A word outside the map stops decoding at once.
                        partitionClasses[h][r] = state.decodeMap[word];
                        if (partitionClasses[h][r] == null) {
                            return 0;
                        }
                    }
                }
                // Each word covers up to dimension partitions; k counts partitions across words,
                // so the last word may cover fewer.
                for (int q = 0; q < dimension && k < l; q++, k++) {
                    for (int h = 0; h < channels; h++) {
                        int w = setup.begin + k * partitionSize;
                        int vqclass = partitionClasses[h][r][q];
                        // Only classes whose cascade has bit i set read anything in stage i; other
                        // partitions are left as they are.
                        int vqbook = setup.cascade[vqclass] & (1 << i);
                        if (vqbook != 0) {
                            vqbook = state.partBooks[vqclass][i];
                            Codebook codebook = state.codebooks[vqbook];
                            if (codebook != null) {

                                if (wc == 0) {
                                    if (codebook.decodeInto(vectors[h], w, decodeContext.bitReader, partitionSize) == -1) {
                                        return 0;
                                    }
                                } else if (wc == 1) {
                                    int j = 0;
                                    code_error:
                                    {
                                        if (codebook.dimension > 8) {
                                            for (j = 0; j < partitionSize;) {
                                                // The bounds check comes before each decode, so a
                                                // whole entry of codebook.dimension values always
                                                // fits in the vector.
                                                if (w + j + codebook.dimension > vectors[h].length) {
                                                    j = -1;
                                                    break code_error;
                                                }
                                                int ec = codebook.decode(decodeContext.bitReader);
                                                if (ec == -1) {
                                                    j = -1;
                                                    break code_error;
                                                }
                                                // b is the offset of entry ec in the flat values
                                                // table: entry 3 of a 4-wide book starts at 12.
                                                int b = ec * codebook.dimension;
                                                for (int g = 0; g < codebook.dimension;) {
                                                    vectors[h][w + j++] += codebook.values[b + g++];
                                                }
                                            }
                                        } else {
                                            for (j = 0; j < partitionSize;) {
                                                if (codebook.dimension < 1 || w + j + codebook.dimension > vectors[h].length) {
                                                    j = -1;
                                                    break code_error;
                                                }
                                                int ec = codebook.decode(decodeContext.bitReader);

                                                if (ec == -1) {
                                                    j = -1;
                                                    break code_error;
                                                }
                                                int b = ec * codebook.dimension;
                                                int g = 0;
                                                // The cases fall through, so dimension d enters at
                                                // case d and adds d values, advancing j and g
                                                // together.
                                                switch (codebook.dimension) {
                                                    default:
                                                        continue;
                                                    case 8:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 7:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 6:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 5:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 4:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 3:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 2:
                                                        vectors[h][w + j++] += codebook.values[b + g++];
                                                    case 1:
                                                        vectors[h][w + j++] += codebook.values[b + g++];

                                                }
                                            }
                                        }
                                        // Reached only when the loops finish, so -1 in j below
                                        // always marks a failed read.
                                        j = 0;
                                    }

                                    if (j == -1) {
                                        return 0;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Scratch class lists for the interleaved decoder, one per word, replaced only when too short.
     */
    static int[][] interleavedClasses = null;

    /**
     * Treats the channel vectors as one interleaved stream: position p maps to row p / channels, and
     * values are spread across channels in turn.
     */
    static synchronized int decodeVectorsInterleaved(DecodeContext decodeContext, Object stateObject, float[][] vectors, int channels) {
        DecodeState state = (DecodeState) stateObject;
        ResidueSetup setup = state.setup;

        int partitionSize = setup.partitionSize;
        int dimension = state.classCodebook.dimension;
        if (dimension < 1 || channels < 1) {
            return 0;
        }
        // rows is the shortest channel length, so every row below it exists in all channels.
        int rows = Integer.MAX_VALUE;
        for (int h = 0; h < channels; h++) {
            rows = Math.min(rows, vectors[h].length);
        }
        // Computed in long so channels * rows cannot overflow before clamping to setup.end.
        int end = (int) Math.min((long) setup.end, (long) channels * rows);
        int l = end > setup.begin ? (end - setup.begin) / partitionSize : 0;
        int wordCount = (l + dimension - 1) / dimension;

        if (interleavedClasses == null || interleavedClasses.length < wordCount) {
            interleavedClasses = new int[wordCount][];
        }

        // Uses the same staging as decodeVectors, but a single class word per word index covers
        // all channels together.
        for (int h = 0; h < state.stages; h++) {
            int k = 0;
            for (int r = 0; k < l; r++) {
                if (h == 0) {
                    int word = state.classCodebook.decode(decodeContext.bitReader);
                    if (word < 0 || word >= state.partValueCount) {
                        return 0;
                    }
                    interleavedClasses[r] = state.decodeMap[word];
                    if (interleavedClasses[r] == null) {
                        return 0;
                    }
                }
                for (int q = 0; q < dimension && k < l; q++, k++) {

                    int w = setup.begin + k * partitionSize;
                    int vqclass = interleavedClasses[r][q];
                    int vqbook = setup.cascade[vqclass] & (1 << h);
                    if (vqbook != 0) {
                        vqbook = state.partBooks[vqclass][h];
                        Codebook codebook = state.codebooks[vqbook];
                        if (codebook != null) {

                            int j = 0;
                            // With 2 channels, w 16 and partitionSize 8, rows 8 to 11 are filled,
                            // alternating channel 0 and channel 1 for 8 values.
                            int row = w / channels;
                            int result;
                            code_error:
                            {
                                // Each entry's values run on across channels and rows until row
                                // reaches (w + partitionSize) / channels; reaching rows stops
                                // decoding.
                                while (row < (w + partitionSize) / channels) {
                                    if (codebook.dimension < 1) {
                                        result = -1;
                                        break code_error;
                                    }
                                    int ec = codebook.decode(decodeContext.bitReader);
                                    if (ec == -1) {
                                        result = -1;
                                        break code_error;
                                    }

                                    int b = ec * codebook.dimension;
                                    for (int g = 0; g < codebook.dimension;) {
                                        if (row >= rows) {
                                            result = -1;
                                            break code_error;
                                        }
                                        vectors[j++][row] += codebook.values[b + g++];
                                        if (j == channels) {
                                            j = 0;
                                            row++;
                                        }
                                    }
                                }
                                result = 0;
                            }

                            if (result == -1) {
                                return 0;
                            }

                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Moves the vectors of channels with nonzero flags to the front of the caller's array,
     * overwriting its slots, then decodes that many with wc 0; flags {0, 1, 1} put channels 1 and
     * 2 into slots 0 and 1. With no flagged channel, nothing is read and 0 is returned.
     */
    @Override
    int decodeChannels(DecodeContext decodeContext, Object object, float[][] vectors, int[] nonzero, int channels) {
        int used = 0;
        for (int h = 0; h < channels; h++) {
            if (nonzero[h] != 0) {
                vectors[used++] = vectors[h];
            }
        }
        if (used != 0) {
            return decodeVectors(decodeContext, object, vectors, used, 0);
        } else {
            return 0;
        }
    }
}
