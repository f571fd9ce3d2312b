/*
 * Property names of BsiXReceiptCustomerBalanceView as string constants, with TABLE holding the
 * entity name, for building query text without literals.
 */
package ch.local.crm.server.receipt;

public interface BsiXReceiptCustomerBalanceView_ { String TABLE = "BsiXReceiptCustomerBalanceView";
 String key = "key";
 String amountInclVat = "amountInclVat";
 String amountPaid = "amountPaid";
 String billingSystemOriginUid = "billingSystemOriginUid";
 String customerBalance = "customerBalance";
 String invoiceKey = "invoiceKey";
 String invoiceNo = "invoiceNo";
 String sumAmountPaid = "sumAmountPaid";
}
