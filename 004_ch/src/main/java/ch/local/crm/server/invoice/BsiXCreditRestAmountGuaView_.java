/*
 * Property-name constants that BsiXCreditRestAmountGuaView passes to getPropertyImpl and
 * setPropertyImpl, plus its entity name.
 */
package ch.local.crm.server.invoice;

public interface BsiXCreditRestAmountGuaView_{

    /**
     * Matches the entity class name, not the BSI_X_CREDIT_RST_AMNT_GUA_VIEW table name.
     */
    String TABLE = "BsiXCreditRestAmountGuaView";

    String creditAmountExclVat = "creditAmountExclVat";
    String creditAmountInclVat = "creditAmountInclVat";
    String invoiceKey = "invoiceKey";
    String origAmountExclVat = "origAmountExclVat";
    String origAmountInclVat = "origAmountInclVat";
    String restAmountExclVat = "restAmountExclVat";
    String restAmountInclVat = "restAmountInclVat";
}
