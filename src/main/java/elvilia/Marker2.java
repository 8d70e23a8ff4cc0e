/*
 * Interface with no members, usable only as a type tag.
 */
package elvilia;

public interface Marker2 {
}
