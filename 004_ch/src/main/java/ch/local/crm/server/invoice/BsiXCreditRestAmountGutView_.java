/*
 * Property-name constants that BsiXCreditRestAmountGutView uses as keys for getPropertyImpl and
 * setPropertyImpl, plus its entity name.
 */
package ch.local.crm.server.invoice;

public interface BsiXCreditRestAmountGutView_{

    /**
     * Matches the entity class name, not the BSI_X_CREDIT_RST_AMNT_GUT_VIEW table name.
     */
    String TABLE = "BsiXCreditRestAmountGutView";

    String creditAmountExclVat = "creditAmountExclVat";
    String creditAmountInclVat = "creditAmountInclVat";
    String invoiceKey = "invoiceKey";
    String origAmountExclVat = "origAmountExclVat";
    String origAmountInclVat = "origAmountInclVat";
    String restAmountExclVat = "restAmountExclVat";
    String restAmountInclVat = "restAmountInclVat";
}
