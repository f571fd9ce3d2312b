/*
 * Builds alias-qualified forms of the LcmConfigMapping names for query text, with one final field
 * per property.
 */
package ch.local.crm.server.external.join;

public class LcmConfigMapping_aliased {

  public final String TABLE;
  public final String compositeKey;
  public final String extKey;
  public final String joinNr;
  public final String ssId;
  public final String typeUid;
  public final String ALIAS;

  public LcmConfigMapping_aliased() {
    this(null);
  }

  /**
   * With alias "m", TABLE becomes "LcmConfigMapping AS m" and joinNr becomes "m.joinNr"; with a
   * null alias, every field keeps the bare name.
   */
  public LcmConfigMapping_aliased(String alias) {
    String aliasPostfix = alias != null ? " AS " + alias : "";
    String columnPrefix = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = LcmConfigMapping_.TABLE + aliasPostfix;
    this.compositeKey = columnPrefix + LcmConfigMapping_.compositeKey;
    this.extKey = columnPrefix + LcmConfigMapping_.extKey;
    this.joinNr = columnPrefix + LcmConfigMapping_.joinNr;
    this.ssId = columnPrefix + LcmConfigMapping_.ssId;
    this.typeUid = columnPrefix + LcmConfigMapping_.typeUid;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
