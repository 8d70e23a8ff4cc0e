/*
 * Two-way collection adapter for the JSON layer. fromJson turns a JsonArrayValue into a concrete
 * Collection matching the requested type and decodes each element with the generic element type.
 * convert walks any Iterable and adapts each element into a plain ArrayList for output. supports
 * tells the caller which types this converter takes.
 */
package elvilia;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class CollectionTypeAdapter implements JsonConverter, ValueConverter {

	@Override
	@SuppressWarnings("unchecked")
	public final Object fromJson(Object obj, Type targetType) {

		// The class must equal JsonArrayValue exactly, so a subclass of it, like any other input,
		// falls through and yields null.
		if (obj.getClass().equals(JsonArrayValue.class)) {

			Class target = TypeUtils.toRawClass(targetType);

			Collection collection;
			// Order matters because isAssignableFrom matches supertypes. AbstractCollection is
			// caught first, since it would otherwise match HashSet. For example, Set and
			// Collection both map to HashSet, SortedSet maps to TreeSet, and List maps to
			// ArrayList.
			if(target == AbstractCollection.class) {
				collection = new ArrayList();
			} else if(target.isAssignableFrom(HashSet.class)) {
				collection = new HashSet();
			} else if(target.isAssignableFrom(LinkedHashSet.class)) {
				collection = new LinkedHashSet();
			} else if(target.isAssignableFrom(TreeSet.class)) {
				collection = new TreeSet();
			} else if(target.isAssignableFrom(ArrayList.class)) {
				collection = new ArrayList();
			} else if(target.isAssignableFrom(EnumSet.class)) {
				// EnumSet.noneOf needs the enum class, so the element type comes from the first
				// generic argument. A raw EnumSet passes Object.class, which noneOf rejects.
				Type elementType =
						targetType instanceof ParameterizedType
								? ((ParameterizedType)targetType).getActualTypeArguments()[0] : Object.class;
				collection = EnumSet.noneOf((Class) elementType);
			} else {
				try {
					// Any other target needs a public no-arg constructor. Interfaces, abstract
					// classes or failing constructors surface as IllegalArgumentException.
					collection = (Collection) target.newInstance();
				} catch (Exception e) {
					throw new IllegalArgumentException("create instane error, class " + target.getName());
				}
			}

			Type subType = null;
			// The element type is required, so a raw target type throws here, even after a
			// collection was already built.
			if (targetType instanceof ParameterizedType) {
				subType = ((ParameterizedType) targetType).getActualTypeArguments()[0];
			} else {
				throw new IllegalArgumentException("Does not support the implement for generics.");
			}

			JsonArrayValue joArray = (JsonArrayValue) obj;
			for (int i = 0; i < joArray.values.size(); i++) {
				// Each element is decoded recursively against the element type. For a TreeSet, the
				// decoded elements must be mutually comparable.
				collection.add(JsonDecoder.decode(joArray.get(i),subType));
			}

			return collection;
		}
		return null;
	}

	@Override
	public boolean supports(Class<?> type) {
		// Matches any Collection subtype, e.g. List, Set or ArrayList.
		return Collection.class.isAssignableFrom(type);
	}

	@Override
	public Object convert(Object instance) {
		// Output is always an ArrayList regardless of the source collection type, with iteration
		// order kept as the source yields it.
		ArrayList list = new ArrayList();
		for (Object el : (Iterable<?>) instance) {
			list.add(JsonUtils.adaptValue(el));
		}
		return list;
	}
	


}
