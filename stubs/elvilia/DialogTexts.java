package elvilia;

/** Stand-in for the UnionPay WAP plugin's dialog texts: the cancel-payment texts. */
public final class DialogTexts {
    public static final BaseDialogConfig instance = new PaymentCancelConfig();

    public static BaseDialogConfig getInstance() {
        return instance;
    }
}
