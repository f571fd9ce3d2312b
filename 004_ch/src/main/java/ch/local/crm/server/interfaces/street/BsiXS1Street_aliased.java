/*
 * Builds qualified names for BsiXS1Street the same way BsiXBadStreet_aliased does: with alias "t",
 * TABLE becomes "BsiXS1Street AS t" and strId becomes "t.strId", while a null alias leaves both
 * unqualified.
 */
package ch.local.crm.server.interfaces.street;

public class BsiXS1Street_aliased {
  public final String ALIAS;
  public final String TABLE;
  
  public final String compositeKey;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String onrp;
  public final String strId;
  public final String strLokTyp;
  public final String strbezCoff;
  public final String strbezSpc;
  public final String streetName;

  /**
   * Delegates with a null alias, which gives the bare entity and property names.
   */
  public BsiXS1Street_aliased() {
    this(null);
  }
  
  public BsiXS1Street_aliased(String alias) {
    String tableAlias = alias != null ? " AS " + alias : "";
    String prefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXS1Street_.TABLE + tableAlias;
    this.compositeKey = prefix + BsiXS1Street_.compositeKey;
    this.interfacesLoadKey = prefix + BsiXS1Street_.interfacesLoadKey;
    this.interfacesRowKey = prefix + BsiXS1Street_.interfacesRowKey;
    this.onrp = prefix + BsiXS1Street_.onrp;
    this.strId = prefix + BsiXS1Street_.strId;
    this.strLokTyp = prefix + BsiXS1Street_.strLokTyp;
    this.strbezCoff = prefix + BsiXS1Street_.strbezCoff;
    this.strbezSpc = prefix + BsiXS1Street_.strbezSpc;
    this.streetName = prefix + BsiXS1Street_.streetName;
  }

  /**
   * Yields TABLE, so concatenating the object inserts the table clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
