/*
 * Builds alias-qualified versions of the BsiXS1StreetAlt_ names once per instance. Alias t gives
 * TABLE "BsiXS1StreetAlt AS t" and streetName "t.streetName", a null alias leaves them bare, and
 * toString returns TABLE for concatenation into query text.
 */
package ch.local.crm.server.interfaces.streetalternative;

public class BsiXS1StreetAlt_aliased{

  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String strIdAlt;
  public final String strId;
  public final String strLokTyp;
  public final String strbezCoff;
  public final String strbezSpc;
  public final String streetName;

  public BsiXS1StreetAlt_aliased() {
    this( null );
  }

  public BsiXS1StreetAlt_aliased(String alias) {
    // Only null disables the alias; an empty string is still used, as in BsiXBadStreetAlt_aliased.
    String alias__as = alias != null ? " AS " + alias : "";
    String alias__column_prefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXS1StreetAlt_.TABLE + alias__as;
    // Every final field must be set here; adding a property to BsiXS1StreetAlt_ needs a field and
    // an assignment.
    compositeKey = alias__column_prefix + BsiXS1StreetAlt_.compositeKey;
    interfacesLoadKey = alias__column_prefix + BsiXS1StreetAlt_.interfacesLoadKey;
    interfacesRowKey = alias__column_prefix + BsiXS1StreetAlt_.interfacesRowKey;
    strIdAlt = alias__column_prefix + BsiXS1StreetAlt_.strIdAlt;
    strId = alias__column_prefix + BsiXS1StreetAlt_.strId;
    strLokTyp = alias__column_prefix + BsiXS1StreetAlt_.strLokTyp;
    strbezCoff = alias__column_prefix + BsiXS1StreetAlt_.strbezCoff;
    strbezSpc = alias__column_prefix + BsiXS1StreetAlt_.strbezSpc;
    streetName = alias__column_prefix + BsiXS1StreetAlt_.streetName;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
