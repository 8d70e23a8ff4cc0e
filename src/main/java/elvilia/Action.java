package elvilia;

/**
 * <p>有一个参数、没有返回值的 Action.</p>
 *
 * @param <T> 参数类型
 */
public interface Action<T> {

	/**
	 * 执行动作
	 *
	 * @param s Parameter
	 */
	void call(T s);

	default void call() {
		call(null);
	}
}
