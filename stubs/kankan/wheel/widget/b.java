/* Stand-in for android-wheel's (obfuscated) changed listener: a(newIndex) when the wheel's current item changes. */
package kankan.wheel.widget;

public interface b {
	void a(int newIndex);
}
