/*
 * Stand-in for android-wheel's WheelView (obfuscated names): a NumberPicker showing an adapter's texts.
 * e() = current item, a(index, animated) = select, a(adapter) = items (keeps the index, clamped), a() = redraw,
 * a(b) / a(OnWheelScrollListener) = listeners, called on the UI thread.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends NumberPicker {
	private final List<b> changingListeners = new ArrayList<b>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private boolean scrolling;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				notifyChanged(newVal);
			}
		});
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChange(NumberPicker view, int state) {
				if (state != SCROLL_STATE_IDLE && !scrolling) {
					scrolling = true;
					postOnAnimation(settler);
					for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners))
						listener.a();
				} else if (state == SCROLL_STATE_IDLE && scrolling) {
					scrolling = false;
					for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners))
						listener.b();
				}
			}
		});
	}

	/** Runs the picker's scrollers each frame while scrolling, so the wheel settles even where nothing draws. */
	private final Runnable settler = new Runnable() {
		@Override
		public void run() {
			if (scrolling) {
				computeScroll();
				postOnAnimation(this);
			}
		}
	};

	private void notifyChanged(int index) {
		for (b listener : new ArrayList<b>(changingListeners))
			listener.a(index);
	}

	/** Sets the items; the current index stays, clamped to the new last item. */
	public void a(ArrayWheelAdapter adapter) {
		String[] texts = new String[adapter.getItemsCount()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(adapter.getItemText(i));
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(texts.length - 1);
		setDisplayedValues(texts);
	}

	/** Redraws the wheel. */
	public void a() {
		invalidate();
	}

	/** Selects an item; the changed listeners hear of a new index. */
	public void a(int index, boolean animated) {
		// The animated flag is ignored and the change is instant; android-wheel scrolls to the
		// item when it is true.
		int old = getValue();
		// Out-of-range indices reach NumberPicker.setValue, which clamps or wraps them, while
		// android-wheel ignores them on a wheel that is not cyclic.
		setValue(index);
		if (getValue() != old)
			notifyChanged(getValue());
	}

	/** The current item, 0-based. */
	public int e() {
		return getValue();
	}

	public void a(b listener) {
		changingListeners.add(listener);
	}

	public void a(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}
}
