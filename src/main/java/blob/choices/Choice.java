/*
 * Fixes the item type of blob.choice.Choice to Object; it adds no behaviour.
 */
package blob.choices;

public class Choice extends blob.choice.Choice<Object> {
    public Choice(String label, int index, int value) {
        super(label, index, value);
    }
}
