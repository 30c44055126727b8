package blob.layer;

// A layer of strips: its bank and its index within the bank.
public class Layer {
    /**
     * Bank and index are fixed once the layer is made.
     */
    private final int bank;
    private final int index;

    public Layer(int bank, int index) {
        this.bank = bank;
        this.index = index;
    }

    public int getBank() {
        return bank;
    }

    public int getIndex() {
        return index;
    }
}
