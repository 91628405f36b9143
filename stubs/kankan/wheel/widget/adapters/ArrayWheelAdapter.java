/* Stand-in for android-wheel's array adapter: the texts a WheelView shows, one per item. */
package kankan.wheel.widget.adapters;

public class ArrayWheelAdapter {
	private final String[] items;

	public ArrayWheelAdapter(String[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		// Throws for an index out of range, where android-wheel returns null.
		return items[index];
	}
}
