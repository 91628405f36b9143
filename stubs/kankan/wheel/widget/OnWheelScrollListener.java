/* Stand-in for android-wheel's scroll listener: a() when a drag or fling starts, b() when the wheel settles. */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void a();

	void b();
}
