/*
 * Abstract list base that only passes its initial capacity to FixedCapacityBase.
 */
package elvilia;

public abstract  class SizedAbstractList<E> extends FixedCapacityBase<E>
{

	public SizedAbstractList(int initialCapacity)
	{
		super(initialCapacity);
	}
}
