/*
 * Fills the inherited dialog fields with the title, message and button texts for confirming that a
 * payment should be cancelled.
 */
package elvilia;

public final class PaymentCancelConfig extends BaseDialogConfig {

    public PaymentCancelConfig() {
        message = "Are you sure you want to cancel the payment?";
        positiveText = "OK";
        negativeText = "CANCEL";
        title = "Information";
    }
}
