/*
 * Holds string constants naming this view's entity and its complexNo property for query building.
 */
package ch.local.crm.server.legalentity;

import com.drasavo.crm.server.core.legalentity.BsiLegalEntityView_;

public interface BsiXLegalEntityView_ extends BsiLegalEntityView_ {
  public static final String TABLE = "BsiXLegalEntityView";
  public static final String complexNo = "complexNo";
}
