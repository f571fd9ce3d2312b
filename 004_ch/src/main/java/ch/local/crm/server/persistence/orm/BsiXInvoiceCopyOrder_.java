package ch.local.crm.server.persistence.orm;

/**
 * Property-name constants for queries; the values must match the bean property names.
 */
public interface BsiXInvoiceCopyOrder_ {

  public static final String TABLE = "BsiXInvoiceCopyOrder";
  public static final String creatorUserKey = "creatorUserKey";
  public static final String email = "email";
  public static final String evtCreate = "evtCreate";
  public static final String invoiceNo = "invoiceNo";
  public static final String joinNo = "joinNo";
  public static final String key = "key";
  public static final String statusUid = "statusUid";
}
