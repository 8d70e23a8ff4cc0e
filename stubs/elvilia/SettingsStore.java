package elvilia;

/** Stand-in for the Alipay security module's settings store: the encrypted preferences of EncryptedPrefs. */
public class SettingsStore extends EncryptedPrefs {
}
