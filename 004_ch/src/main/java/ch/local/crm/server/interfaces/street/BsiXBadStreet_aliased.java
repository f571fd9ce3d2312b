/*
 * Holds the entity name and each property name of BsiXBadStreet, optionally qualified with a query
 * alias, so that one instance describes one occurrence of the entity in a query. The constructor
 * builds every field once from the constants in BsiXBadStreet_, and the fields are final, so an
 * instance never changes. toString returns the table clause, so the object can be concatenated
 * straight into query text.
 */
package ch.local.crm.server.interfaces.street;

public class BsiXBadStreet_aliased {
  /**
   * ALIAS keeps the alias exactly as passed, which is null for the unaliased form.
   */
  public final String ALIAS;
  public final String TABLE;
  
  public final String cityKeyException;
  public final String compositeKey;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String keyException;
  public final String languageUidException;
  public final String officalException;
  public final String onrp;
  public final String onrpException;
  public final String strId;
  public final String strIdException;
  public final String strLokTyp;
  public final String strLokTypException;
  public final String strbezCoff;
  public final String strbezCoffException;
  public final String strbezSpc;
  public final String strbezSpcException;
  public final String streetHashException;
  public final String streetName;
  public final String streetNameException;
  public final String streetNoException;
  public final String streetTypeUidException;

  /**
   * Unaliased form: TABLE is just BsiXBadStreet and every field equals the bare property name.
   */
  public BsiXBadStreet_aliased() {
    this(null);
  }
  
  public BsiXBadStreet_aliased(String alias) {
    // With alias "s" this gives TABLE = "BsiXBadStreet AS s" and onrp = "s.onrp"; with a null
    // alias, both the AS suffix and the dot prefix are left out.
    String tableAlias = alias != null ? " AS " + alias : "";
    String prefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXBadStreet_.TABLE + tableAlias;
    this.cityKeyException = prefix + BsiXBadStreet_.cityKeyException;
    this.compositeKey = prefix + BsiXBadStreet_.compositeKey;
    this.interfacesLoadKey = prefix + BsiXBadStreet_.interfacesLoadKey;
    this.interfacesRowKey = prefix + BsiXBadStreet_.interfacesRowKey;
    this.keyException = prefix + BsiXBadStreet_.keyException;
    this.languageUidException = prefix + BsiXBadStreet_.languageUidException;
    this.officalException = prefix + BsiXBadStreet_.officalException;
    this.onrp = prefix + BsiXBadStreet_.onrp;
    this.onrpException = prefix + BsiXBadStreet_.onrpException;
    this.strId = prefix + BsiXBadStreet_.strId;
    this.strIdException = prefix + BsiXBadStreet_.strIdException;
    this.strLokTyp = prefix + BsiXBadStreet_.strLokTyp;
    this.strLokTypException = prefix + BsiXBadStreet_.strLokTypException;
    this.strbezCoff = prefix + BsiXBadStreet_.strbezCoff;
    this.strbezCoffException = prefix + BsiXBadStreet_.strbezCoffException;
    this.strbezSpc = prefix + BsiXBadStreet_.strbezSpc;
    this.strbezSpcException = prefix + BsiXBadStreet_.strbezSpcException;
    this.streetHashException = prefix + BsiXBadStreet_.streetHashException;
    this.streetName = prefix + BsiXBadStreet_.streetName;
    this.streetNameException = prefix + BsiXBadStreet_.streetNameException;
    this.streetNoException = prefix + BsiXBadStreet_.streetNoException;
    this.streetTypeUidException = prefix + BsiXBadStreet_.streetTypeUidException;
  }

  /**
   * Returns TABLE, alias included, for direct use in string concatenation.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
