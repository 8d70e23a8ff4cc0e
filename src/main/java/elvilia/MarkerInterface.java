/*
 * Interface with no members, usable only as a type marker.
 */
package elvilia;

public interface MarkerInterface {}
