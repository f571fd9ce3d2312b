/*
 * Applies the same alias scheme as the stage-1 variant to the stage-2 entity, which adds the
 * resolved keys and the hash. With alias "s2", TABLE is "BsiXS2HousenumberAlt AS s2" and key is
 * "s2.key"; without an alias, the names match BsiXS2HousenumberAlt_. toString yields TABLE.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

@SuppressWarnings({"javadoc","serial"})
public class BsiXS2HousenumberAlt_aliased {
  
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String gebBezAlt;
  public final String hauskey;
  public final String hauskeyAlt;
  public final String housenumberAlternativeHash;
  public final String housenumberKey;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String key;
  
  public BsiXS2HousenumberAlt_aliased() {
    this(null);
  }
  
  public BsiXS2HousenumberAlt_aliased(java.lang.String alias) {
    // An empty alias is not treated like null: it yields " AS " and a leading dot such as ".key",
    // so pass null to get unqualified names.
    final String TABLE_ALIAS = alias != null ? (" AS " + alias) : "";
    final String ATTRIBUTE_PREFIX = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXS2HousenumberAlt" + TABLE_ALIAS;
    compositeKey = ATTRIBUTE_PREFIX + "compositeKey";
    gebBezAlt = ATTRIBUTE_PREFIX + "gebBezAlt";
    hauskey = ATTRIBUTE_PREFIX + "hauskey";
    hauskeyAlt = ATTRIBUTE_PREFIX + "hauskeyAlt";
    housenumberAlternativeHash = ATTRIBUTE_PREFIX + "housenumberAlternativeHash";
    housenumberKey = ATTRIBUTE_PREFIX + "housenumberKey";
    interfacesLoadKey = ATTRIBUTE_PREFIX + "interfacesLoadKey";
    interfacesRowKey = ATTRIBUTE_PREFIX + "interfacesRowKey";
    key = ATTRIBUTE_PREFIX + "key";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
