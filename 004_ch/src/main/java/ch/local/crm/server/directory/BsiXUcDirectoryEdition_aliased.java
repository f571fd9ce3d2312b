/*
 * Instance form of the edition name constants that can qualify every name with a table alias. This
 * lets one query refer to the entity more than once. All fields are final and set once in the
 * constructor. With no alias the names equal the interface constants.
 */
package ch.local.crm.server.directory;

public class BsiXUcDirectoryEdition_aliased {

  public final String         ALIAS;
  public final String         TABLE;

  public final String         circulation;
  public final String         directoryPlacementUid;
  public final String         directoryUid;
  public final String         evtBookClose;
  public final String         evtContractDeadline;
  public final String         evtEditorialDeadlineFS;
  public final String         evtEndBookShipment;
  public final String         evtRelevantForBudget;
  public final String         evtStartBookShipment;
  public final String         issue;
  public final String         key;
  public final String         minCirculation;
  public final String         yearOfIssue;

  public final String         joinDirectory;
  public final String         joinUc;

  public BsiXUcDirectoryEdition_aliased() {
    // A null alias yields bare names: TABLE is "BsiXUcDirectoryEdition" and key is "key".
    this(null);
  }

  public BsiXUcDirectoryEdition_aliased(String alias) {
    // For alias "e", TABLE becomes "BsiXUcDirectoryEdition AS e" and each property "e.<name>", for
    // example "e.yearOfIssue".
    String tableAlias = alias == null ? "" : " AS " + alias;
    String prefix = alias == null ? "" : alias + ".";

    ALIAS = alias;

    TABLE = "BsiXUcDirectoryEdition" + tableAlias;

    circulation = prefix + "circulation";
    directoryPlacementUid = prefix + "directoryPlacementUid";
    directoryUid = prefix + "directoryUid";
    evtBookClose = prefix + "evtBookClose";
    evtContractDeadline = prefix + "evtContractDeadline";
    evtEditorialDeadlineFS = prefix + "evtEditorialDeadlineFS";
    evtEndBookShipment = prefix + "evtEndBookShipment";
    evtRelevantForBudget = prefix + "evtRelevantForBudget";
    evtStartBookShipment = prefix + "evtStartBookShipment";
    issue = prefix + "issue";
    key = prefix + "key";
    minCirculation = prefix + "minCirculation";
    yearOfIssue = prefix + "yearOfIssue";

    joinDirectory = prefix + "joinDirectory";
    joinUc = prefix + "joinUc";
  }

  @Override
  public String toString() {
    // Returning TABLE lets the object be concatenated straight into a FROM clause, alias included.
    return TABLE;
  }
}
