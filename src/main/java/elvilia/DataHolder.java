/*
 * BaseException subclass carrying an optional byte array, which stays null unless the constructor
 * supplies it.
 */
package elvilia;

/**
 * 数据持有者.
 */
public class DataHolder extends BaseException {
	public byte[] data = null;

    public DataHolder() {

    }

    public DataHolder(byte[] buffer) {
        data = buffer;
    }

}
