/*
 * Alias-qualified names for BsiXCity queries. The base constructor qualifies the inherited
 * BsiCity_ names, then this constructor qualifies the BsiXCity_ names the same way. TABLE and
 * toString use BsiXCity_.TABLE, so an instance placed in a FROM clause names the BsiXCity entity.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.address.BsiCity_aliased;

@SuppressWarnings("javadoc")
public class BsiXCity_aliased extends BsiCity_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String active;

  public final String directoryLocationUid;

  public final String directoryUid;

  public final String distributionAreaUid;

  public final String evtCscOpenFrom;

  public final String evtCscOpenTo;

  public final String evtValidFrom;

  public final String languageUid;

  public final String lcmMunicipalityKey;

  public final String locationSizeUid;

  public final String offical;

  public final String onrpNo;

  public final String structureSalesUid;

  public final String zipCode6;

  public final String zipCodeTypeUid;

  public BsiXCity_aliased() {
    this(null);
  }

  public BsiXCity_aliased(String alias) {
    // The super call must come first, so the inherited names are qualified with the same alias as
    // the names set below.
    super(alias);
    String _alias = (alias == null ? "" : " AS " + alias);
    // With alias "x", onrpNo becomes "x.onrpNo" and TABLE becomes "BsiXCity AS x". With a null
    // alias, both stay plain.
    String _alias_dot = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = BsiXCity_.TABLE + _alias;
    active = _alias_dot + BsiXCity_.active;
    directoryLocationUid = _alias_dot + BsiXCity_.directoryLocationUid;
    directoryUid = _alias_dot + BsiXCity_.directoryUid;
    distributionAreaUid = _alias_dot + BsiXCity_.distributionAreaUid;
    evtCscOpenFrom = _alias_dot + BsiXCity_.evtCscOpenFrom;
    evtCscOpenTo = _alias_dot + BsiXCity_.evtCscOpenTo;
    evtValidFrom = _alias_dot + BsiXCity_.evtValidFrom;
    languageUid = _alias_dot + BsiXCity_.languageUid;
    lcmMunicipalityKey = _alias_dot + BsiXCity_.lcmMunicipalityKey;
    locationSizeUid = _alias_dot + BsiXCity_.locationSizeUid;
    offical = _alias_dot + BsiXCity_.offical;
    onrpNo = _alias_dot + BsiXCity_.onrpNo;
    structureSalesUid = _alias_dot + BsiXCity_.structureSalesUid;
    zipCode6 = _alias_dot + BsiXCity_.zipCode6;
    zipCodeTypeUid = _alias_dot + BsiXCity_.zipCodeTypeUid;
  }

  @SuppressWarnings("javadoc")
  @Override
  public String toString() {
    // Returns the TABLE built in this class from BsiXCity_.TABLE, so the FROM text names BsiXCity.
    return TABLE;
  }
}
