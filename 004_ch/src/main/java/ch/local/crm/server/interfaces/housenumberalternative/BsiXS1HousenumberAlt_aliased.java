/*
 * Builds the table and attribute names of the stage-1 house number alternative entity for query
 * text, optionally qualified by an alias. For alias "s1", TABLE becomes "BsiXS1HousenumberAlt AS
 * s1" and hauskey becomes "s1.hauskey"; for null, every name stays bare. toString returns TABLE,
 * so concatenating the object yields the table clause.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

@SuppressWarnings({"javadoc","serial"})
public class BsiXS1HousenumberAlt_aliased {
  
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String gebBezAlt;
  public final String hauskey;
  public final String hauskeyAlt;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  
  public BsiXS1HousenumberAlt_aliased() {
    this(null);
  }
  
  public BsiXS1HousenumberAlt_aliased(java.lang.String alias) {
    final String TABLE_ALIAS = alias != null ? (" AS " + alias) : "";
    final String ATTRIBUTE_PREFIX = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXS1HousenumberAlt" + TABLE_ALIAS;
    compositeKey = ATTRIBUTE_PREFIX + "compositeKey";
    gebBezAlt = ATTRIBUTE_PREFIX + "gebBezAlt";
    hauskey = ATTRIBUTE_PREFIX + "hauskey";
    hauskeyAlt = ATTRIBUTE_PREFIX + "hauskeyAlt";
    interfacesLoadKey = ATTRIBUTE_PREFIX + "interfacesLoadKey";
    interfacesRowKey = ATTRIBUTE_PREFIX + "interfacesRowKey";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
