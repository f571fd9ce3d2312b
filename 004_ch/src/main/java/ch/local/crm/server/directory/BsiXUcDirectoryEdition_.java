/*
 * Constant names for the edition entity and each of its properties, used to build query text. They
 * are the same strings the entity passes to its property map, so a renamed property must change
 * here too. TABLE is the entity name, not the database table name.
 */
package ch.local.crm.server.directory;

public interface BsiXUcDirectoryEdition_ {

  /**
   * The query entity name differs from the SQL table BSI_X_UC_DIRECTORY_EDITION.
   */
  public final static String TABLE                       = "BsiXUcDirectoryEdition";

  public final static String circulation                 = "circulation";
  public final static String directoryPlacementUid       = "directoryPlacementUid";
  public final static String directoryUid                = "directoryUid";
  public final static String evtBookClose                = "evtBookClose";
  public final static String evtContractDeadline         = "evtContractDeadline";
  public final static String evtEditorialDeadlineFS      = "evtEditorialDeadlineFS";
  public final static String evtEndBookShipment          = "evtEndBookShipment";
  public final static String evtRelevantForBudget        = "evtRelevantForBudget";
  public final static String evtStartBookShipment        = "evtStartBookShipment";
  public final static String issue                       = "issue";
  public final static String key                         = "key";
  public final static String minCirculation              = "minCirculation";
  public final static String yearOfIssue                 = "yearOfIssue";

  // joins
  public final static String joinDirectory               = "joinDirectory";
  /**
   * Join names point at the entity's private join accessors, not at stored columns.
   */
  public final static String joinUc                      = "joinUc";
}
