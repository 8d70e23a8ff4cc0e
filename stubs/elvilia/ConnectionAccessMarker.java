package elvilia;

/** Stand-in for the Huawei NFC pay client's constructor marker. */
public final class ConnectionAccessMarker {
}
