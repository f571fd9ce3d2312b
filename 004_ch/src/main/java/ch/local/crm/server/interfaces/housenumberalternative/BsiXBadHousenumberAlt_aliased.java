/*
 * Builds query fragments for BsiXBadHousenumberAlt under an optional alias, so one entity can
 * appear several times in a statement. Each field is fixed at construction. TABLE feeds from
 * clauses; the property fields feed conditions and select lists.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

public class BsiXBadHousenumberAlt_aliased {

  public final String TABLE;

  public final String gebBezAlt;

  public final String gebBezAltException;

  public final String hauskey;

  public final String hauskeyAlt;

  public final String hauskeyAltException;

  public final String hauskeyException;

  public final String housenumberAlternativeHashException;

  public final String housenumberKeyException;

  public final String keyException;

  public final String compositeKey;

  public final String interfacesLoadKey;

  public final String interfacesRowKey;

  /**
   * Null when the instance is built without an alias.
   */
  public final String ALIAS;

  /**
   * Without an alias, TABLE is the bare entity name and each property is its bare name.
   */
  public BsiXBadHousenumberAlt_aliased() {
    this(null);
  }

  /**
   * With alias "b", TABLE becomes "BsiXBadHousenumberAlt AS b" and hauskey becomes "b.hauskey".
   * Shared properties take their names from BsiXS1HousenumberAlt_, which yields the right text
   * only while those constants equal the ones in BsiXBadHousenumberAlt_.
   */
  public BsiXBadHousenumberAlt_aliased(String alias) {
    String tableSuffix = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    String attributePrefix = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    ALIAS = alias;
    TABLE = new StringBuilder("BsiXBadHousenumberAlt").append(tableSuffix).toString();
    compositeKey = new StringBuilder(attributePrefix).append(BsiXS1HousenumberAlt_.compositeKey).toString();
    gebBezAlt = new StringBuilder(attributePrefix).append(BsiXS1HousenumberAlt_.gebBezAlt).toString();
    gebBezAltException = new StringBuilder(attributePrefix).append(BsiXBadHousenumberAlt_.gebBezAltException).toString();
    hauskey = new StringBuilder(attributePrefix).append(BsiXS1HousenumberAlt_.hauskey).toString();
    hauskeyAlt = new StringBuilder(attributePrefix).append(BsiXS1HousenumberAlt_.hauskeyAlt).toString();
    hauskeyAltException = new StringBuilder(attributePrefix).append(BsiXBadHousenumberAlt_.hauskeyAltException).toString();
    hauskeyException = new StringBuilder(attributePrefix).append(BsiXBadHousenumberAlt_.hauskeyException).toString();
    housenumberAlternativeHashException = new StringBuilder(attributePrefix).append(BsiXBadHousenumberAlt_.housenumberAlternativeHashException).toString();
    housenumberKeyException = new StringBuilder(attributePrefix).append(BsiXBadHousenumberAlt_.housenumberKeyException).toString();
    interfacesLoadKey = new StringBuilder(attributePrefix).append(BsiXS1HousenumberAlt_.interfacesLoadKey).toString();
    interfacesRowKey = new StringBuilder(attributePrefix).append(BsiXS1HousenumberAlt_.interfacesRowKey).toString();
    keyException = new StringBuilder(attributePrefix).append(BsiXBadHousenumberAlt_.keyException).toString();
  }

  /**
   * Returns TABLE, so an instance can be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
