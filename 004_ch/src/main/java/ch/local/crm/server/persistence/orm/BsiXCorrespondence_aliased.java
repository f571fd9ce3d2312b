/*
 * Builds alias-qualified names for BsiXCorrespondence from the constants in BsiXCorrespondence_.
 * With alias "co", TABLE is "BsiXCorrespondence AS co" and extJoinNr is "co.extJoinNr"; a null
 * alias leaves both unprefixed, and toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCorrespondence_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String customerTypeId;
  public final String emailAddressKey;
  public final String extJoinNr;
  public final String key;
  public final String legalEntityKey;
  public final String letterChannelUid;

  public BsiXCorrespondence_aliased() {
    this(null);
  }

  public BsiXCorrespondence_aliased(String aliasName) {
    String aliasPart = aliasName != null ? " AS " + aliasName : "";
    String aliasVar = aliasName != null ? aliasName + "." : "";
    this.ALIAS = aliasName;
    // Because the names come from BsiXCorrespondence_, renaming a constant there changes these
    // strings as well.
    this.TABLE = BsiXCorrespondence_.TABLE + aliasPart;
    this.customerTypeId = aliasVar + BsiXCorrespondence_.customerTypeId;
    this.emailAddressKey = aliasVar + BsiXCorrespondence_.emailAddressKey;
    this.extJoinNr = aliasVar + BsiXCorrespondence_.extJoinNr;
    this.key = aliasVar + BsiXCorrespondence_.key;
    this.legalEntityKey = aliasVar + BsiXCorrespondence_.legalEntityKey;
    this.letterChannelUid = aliasVar + BsiXCorrespondence_.letterChannelUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
