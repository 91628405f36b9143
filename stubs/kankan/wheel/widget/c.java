/* Stand-in for android-wheel's (obfuscated) scroll listener: the same callbacks as OnWheelScrollListener. */
package kankan.wheel.widget;

public interface c extends OnWheelScrollListener {
}
