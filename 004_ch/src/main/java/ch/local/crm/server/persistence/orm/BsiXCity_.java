/*
 * Property-name constants of the BsiXCity entity, added to those inherited from BsiCity_.
 * BsiXCity_aliased prefixes them with an alias, and its own TABLE is built from the TABLE declared
 * here.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.address.BsiCity_;

@SuppressWarnings("javadoc")
public interface BsiXCity_ extends BsiCity_ {
  public String TABLE = "BsiXCity";

  public String active = "active";

  public String directoryLocationUid = "directoryLocationUid";

  public String directoryUid = "directoryUid";

  public String distributionAreaUid = "distributionAreaUid";

  public String evtCscOpenFrom = "evtCscOpenFrom";

  public String evtCscOpenTo = "evtCscOpenTo";

  public String evtValidFrom = "evtValidFrom";

  public String languageUid = "languageUid";

  public String lcmMunicipalityKey = "lcmMunicipalityKey";

  public String locationSizeUid = "locationSizeUid";

  /**
   * The value is spelled exactly as the property name, so it must not be corrected on its own.
   */
  public String offical = "offical";

  public String onrpNo = "onrpNo";

  public String structureSalesUid = "structureSalesUid";

  public String zipCode6 = "zipCode6";

  public String zipCodeTypeUid = "zipCodeTypeUid";
}
