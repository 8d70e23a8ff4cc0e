/*
 * Declares an interface with no members, usable only as a type tag.
 */
package elvilia;

public abstract interface EmptyMarker
{
}
