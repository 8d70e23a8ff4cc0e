/*
 * A holder whose two constructors accept arguments but store nothing.
 */
package elvilia;

public class ArgsHolder  {

    public ArgsHolder() {

    }

    public ArgsHolder(String first, String second) {

    }

}
