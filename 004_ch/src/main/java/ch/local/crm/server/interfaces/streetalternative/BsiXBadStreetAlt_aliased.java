/*
 * Produces alias-qualified copies of the BsiXBadStreetAlt_ names for building query strings. One
 * constructor call fixes every field. With alias s, TABLE becomes "BsiXBadStreetAlt AS s" and
 * strId becomes "s.strId", while the no-argument constructor passes null and leaves all names
 * bare. toString returns TABLE, so an instance can be concatenated straight into a FROM clause.
 */
package ch.local.crm.server.interfaces.streetalternative;

public class BsiXBadStreetAlt_aliased{

  /**
   * ALIAS keeps the alias as given and may be null; TABLE carries the AS suffix, and the other
   * fields carry the alias prefix.
   */
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String cityKeyException;
  public final String keyException;
  public final String languageUidException;
  public final String officalException;
  public final String parentStreetKeyException;
  public final String strIdAltException;
  public final String strIdAlt;
  public final String strIdException;
  public final String strId;
  public final String strLokTypException;
  public final String strLokTyp;
  public final String strbezCoffException;
  public final String strbezCoff;
  public final String strbezSpcException;
  public final String strbezSpc;
  public final String streetHashException;
  public final String streetNameException;
  public final String streetName;
  public final String streetNoException;
  public final String streetTypeUidException;

  /**
   * Delegates with a null alias, giving TABLE "BsiXBadStreetAlt" and fields equal to the plain
   * constants.
   */
  public BsiXBadStreetAlt_aliased() {
    this( null );
  }

  public BsiXBadStreetAlt_aliased(String alias) {
    // Only null switches the alias off; any other string, even an empty one, is used as given in
    // both the AS suffix and the dot prefix.
    String alias__as = alias != null ? " AS " + alias : "";
    String alias__column_prefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    // The fields are final, so each is assigned exactly once here; a property added to
    // BsiXBadStreetAlt_ needs both a field and a line in this constructor.
    TABLE = BsiXBadStreetAlt_.TABLE + alias__as;
    compositeKey = alias__column_prefix + BsiXBadStreetAlt_.compositeKey;
    interfacesLoadKey = alias__column_prefix + BsiXBadStreetAlt_.interfacesLoadKey;
    interfacesRowKey = alias__column_prefix + BsiXBadStreetAlt_.interfacesRowKey;
    cityKeyException = alias__column_prefix + BsiXBadStreetAlt_.cityKeyException;
    keyException = alias__column_prefix + BsiXBadStreetAlt_.keyException;
    languageUidException = alias__column_prefix + BsiXBadStreetAlt_.languageUidException;
    officalException = alias__column_prefix + BsiXBadStreetAlt_.officalException;
    parentStreetKeyException = alias__column_prefix + BsiXBadStreetAlt_.parentStreetKeyException;
    strIdAltException = alias__column_prefix + BsiXBadStreetAlt_.strIdAltException;
    strIdAlt = alias__column_prefix + BsiXBadStreetAlt_.strIdAlt;
    strIdException = alias__column_prefix + BsiXBadStreetAlt_.strIdException;
    strId = alias__column_prefix + BsiXBadStreetAlt_.strId;
    strLokTypException = alias__column_prefix + BsiXBadStreetAlt_.strLokTypException;
    strLokTyp = alias__column_prefix + BsiXBadStreetAlt_.strLokTyp;
    strbezCoffException = alias__column_prefix + BsiXBadStreetAlt_.strbezCoffException;
    strbezCoff = alias__column_prefix + BsiXBadStreetAlt_.strbezCoff;
    strbezSpcException = alias__column_prefix + BsiXBadStreetAlt_.strbezSpcException;
    strbezSpc = alias__column_prefix + BsiXBadStreetAlt_.strbezSpc;
    streetHashException = alias__column_prefix + BsiXBadStreetAlt_.streetHashException;
    streetNameException = alias__column_prefix + BsiXBadStreetAlt_.streetNameException;
    streetName = alias__column_prefix + BsiXBadStreetAlt_.streetName;
    streetNoException = alias__column_prefix + BsiXBadStreetAlt_.streetNoException;
    streetTypeUidException = alias__column_prefix + BsiXBadStreetAlt_.streetTypeUidException;
  }

  /**
   * Lets an instance stand for its table in string concatenation: "SELECT s.strId FROM " + a gives
   * "SELECT s.strId FROM BsiXBadStreetAlt AS s" for alias s.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
