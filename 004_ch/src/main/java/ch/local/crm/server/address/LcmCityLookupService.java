/*
 * Serves city lookups by key and by text from the city table, building rows whose display text
 * joins zip code, city name and, when asked, a bracketed zip type description. Both paths cast the
 * call to LcmCityLookupCall, optionally restrict to the call's included zip code types, convert
 * the four raw columns with TypeCastUtility and build rows through getDisplayText. The key path
 * returns at most one row. The text path turns the search text into a prefix full-text query and
 * can also restrict to a country given as the call's master.
 */
package ch.local.crm.server.address;

import ch.local.crm.shared.address.ILcmCityLookupService;
import ch.local.crm.shared.address.LcmCityLookupCall;
import ch.local.crm.shared.core.address.CityLookupRow;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmCityLookupService extends AbstractCoreLookupService implements ILcmCityLookupService {
  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Keys that are not CityKey get an empty array without querying. The cast below requires the
    // call to be an LcmCityLookupCall.
    if (call == null || !(call.getKey() instanceof CityKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmCityLookupCall cityCall = (LcmCityLookupCall) call;

    CoreBinds binds = new CoreBinds();
    // When the call names no included types, null stands in place of the IN condition, so only the
    // key restricts the row.
    Object[][] data = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            Object[].class,
            QL.select("key", "zipCode", "city", "zipCodeTypeUid")
                .from("BsiXCity")
                .where(QL.eq("key", binds.setCityKey((CityKey) call.getKey())),
                    cityCall.getIncludedTypes() == null ? null : QL.in("zipCodeTypeUid", binds.setList(cityCall.getIncludedTypes())))
                .toString()))
        .setMaxResults(1).list().toArray(new Object[0][]);

    if (data.length > 0) {
      CityKey cityKey = TypeCastUtility.castValue(data[0][0], CityKey.class);
      String zipCode = TypeCastUtility.castValue(data[0][1], String.class);
      String city = TypeCastUtility.castValue(data[0][2], String.class);
      // The zip type column is cast directly rather than through TypeCastUtility, so it must
      // already arrive as a Uid.
      Uid zipCodeTypeUid = (Uid) data[0][3];
      CityLookupRow cityLookupRow = new CityLookupRow(cityKey, getDisplayText(zipCode, city, zipCodeTypeUid, cityCall.isShowDescription()));
      cityLookupRow.setZipCodeType(zipCodeTypeUid);
      return new CityLookupRow[]{cityLookupRow};
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (call == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmCityLookupCall cityCall = (LcmCityLookupCall) call;
    String text = call.getText();
    if (StringUtility.hasText(text)) {
      // Each word becomes a prefix term: " bern west " is trimmed to "bern west", turned into
      // "bern* west", and gets a final "*" to give "bern* west*" before toFullTextQuery converts
      // it.
      text = text.trim().replace(" ", "* ").trim();
      if (!text.endsWith("*")) {
        text += "*";
      }
      text = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(text);
    }
    CoreBinds binds = new CoreBinds();
    // Excludes the key "0" row and rows without a city name. A Uid master adds a country filter,
    // and the text is matched with CONTAINS against the zip code column only. Without text, all
    // remaining cities are returned up to the row limit.
    List<Object[]> list = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.selectDistinct("key", "zipCode", "city", "zipCodeTypeUid")
                .from("BsiXCity")
                .where(QL.ne("key", "0"),
                    QL.isNotNull("city"),
                    cityCall.getIncludedTypes() == null ? null : QL.in("zipCodeTypeUid", binds.setList(cityCall.getIncludedTypes())),
                    call.getMaster() instanceof Uid ? QL.eq("countryUid", binds.setUid((Uid) call.getMaster())) : null,
                    StringUtility.hasText(text) ? QL.condition("CONTAINS(zipCode, " + binds.setString(text) + ")>0") : null)
                .orderBy("city").toString())
    ).setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();

    // After the query's ORDER BY city, sortData is given column indexes 0 and 1, the key and zip
    // code columns.
    sortData(list, new int[]{0, 1});
    CityLookupRow[] rows = new CityLookupRow[list.size()];
    for (int i = 0; i < list.size(); i++) {
      CityKey cityKey = TypeCastUtility.castValue(list.get(i)[0], CityKey.class);
      String zipCode = TypeCastUtility.castValue(list.get(i)[1], String.class);
      String city = TypeCastUtility.castValue(list.get(i)[2], String.class);
      Uid zipCodeTypeUid = (Uid) list.get(i)[3];
      rows[i] = new CityLookupRow(cityKey, getDisplayText(zipCode, city, zipCodeTypeUid, cityCall.isShowDescription()));
      rows[i].setZipCodeType(zipCodeTypeUid);
    }

    return rows;
  }

  /**
   * With showDescription set, the zip type's code text is wrapped in brackets and joined after zip
   * code and city with single spaces: "3000", "Bern" and a code text "X" give "3000 Bern (X)".
   */
  private String getDisplayText(String zipCode, String city, Uid zipCodeTypeUid, boolean showDescription) {
    String description = null;
    if (showDescription) {
      description = StringUtility.box("(", CoreUtility.getCodeText(zipCodeTypeUid), ")");
    }
    return StringUtility.join(" ", zipCode, city, description);
  }
}
