package floatwindow;

/**
 * Told when an animation of the floating chat window's views has finished, with its result.
 */
public interface AnimationCallback<T> {
    void onResult(T result);
}
