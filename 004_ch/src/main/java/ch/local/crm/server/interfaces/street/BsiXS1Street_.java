/*
 * Names the BsiXS1Street entity and its properties as constants, the strings that
 * BsiXS1Street_aliased qualifies with an alias.
 */
package ch.local.crm.server.interfaces.street;

public interface BsiXS1Street_ {
  /**
   * This is the entity name, not the SQL table BSI_X_S1_STREET.
   */
  public static final String TABLE = "BsiXS1Street";
  
  public static final String compositeKey = "compositeKey";
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String onrp = "onrp";
  public static final String strId = "strId";
  public static final String strLokTyp = "strLokTyp";
  public static final String strbezCoff = "strbezCoff";
  public static final String strbezSpc = "strbezSpc";
  public static final String streetName = "streetName";

}
