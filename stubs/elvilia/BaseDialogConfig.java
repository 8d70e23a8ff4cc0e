package elvilia;

/** Stand-in for the UnionPay WAP plugin's dialog text set. */
public class BaseDialogConfig {
    public String message;
    public String title;
    public String positiveText;
    public String negativeText;
}
