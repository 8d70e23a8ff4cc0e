package elvilia;

/** Stand-in for the Huawei NFC pay client: the bound service, if any (nothing on this machine serves it, so it stays unbound). */
public class NfcServiceHolder {
    public final Object lock = new Object();
    public CupOnlinePayService service;
}
