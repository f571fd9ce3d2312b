/*
 * Serves lookup rows that offer contact addresses (listing addresses) from the listing table as
 * proposals. getDataByKey resolves a single address back to a row. getDataByText lists every
 * active address of a domain object whose connection type is in an allowed set. Both methods
 * accept only LcmConnectionProposalLookupCall and return an empty array for any other call or for
 * null. Both share one display rule: e-mail and URL addresses are shown as stored, any other type
 * is passed through the phone-number service, and the code text of the type can be appended in
 * parentheses.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.ILcmConnectionProposalLookupService;
import ch.local.crm.shared.address.LcmConnectionProposalLookupCall;
import ch.local.crm.shared.listing.LcmConnectionTypeCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class LcmConnectionProposalLookupService extends AbstractCoreLookupService implements ILcmConnectionProposalLookupService {
  /**
   * Fetched once per service instance and reused for every row that needs phone formatting.
   */
  private final IPhoneNumberService m_phoneNumberService = SERVICES.getService(IPhoneNumberService.class);

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null || !(call instanceof LcmConnectionProposalLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    // The key is cast straight to String, so a call whose key is of another type fails here with a
    // ClassCastException.
    String key = (String) ((LcmConnectionProposalLookupCall) call).getKey();
    boolean showType = ((LcmConnectionProposalLookupCall) call).isShowType();

    LcmBinds lcmBinds = new LcmBinds();
    // The query is distinct on address and type, so one address stored under two connection types
    // yields two rows here.
    List<Object[]> data = lcmBinds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.selectDistinct("listingAddress", "connectionTypeUid")
                .from("BsiXListing")
                .where(
                    QL.eq("listingAddress", lcmBinds.setString(key)))))
        .list();

    // no matching listing: return no rows instead of a single null row
    LookupRow[] rows = LookupRow.EMPTY_ARRAY;
    if (data != null && data.size() > 0) {
      // Only the first result row is used, so at most one lookup row comes back even when the
      // address exists under several types.
      rows = new LookupRow[1];
      String listingAddress = TypeCastUtility.castValue(data.get(0)[0], String.class);
      Uid connectionTypeUid = TypeCastUtility.castValue(data.get(0)[1], Uid.class);
      String type = CoreUtility.getCodeText(connectionTypeUid);

      // With showType set, the text is the address followed by " (" + code text + ")". Without it,
      // the text is the bare address.
      if (CompareUtility.isOneOf(connectionTypeUid, LcmConnectionTypeCodeType.EmailCode.UID, LcmConnectionTypeCodeType.UrlCode.UID)) {
        rows[0] = new LookupRow(listingAddress, listingAddress + (showType ? " (" + type + ")" : ""));
      }
      else {
        // The key stays the raw stored address, and only the display text is formatted. This lets
        // a selected row be resolved again through getDataByKey.
        rows[0] = new LookupRow(listingAddress, m_phoneNumberService.format(listingAddress) + (showType ? " (" + type + ")" : ""));
      }
    }

    return rows;
  }


  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (call == null || !(call instanceof LcmConnectionProposalLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    IDomainKey domainKey = ((LcmConnectionProposalLookupCall) call).getDomainKey();
    Uid[] allowedConnectionUids = ((LcmConnectionProposalLookupCall) call).getAllowedConnectionUids();
    boolean showType = ((LcmConnectionProposalLookupCall) call).isShowType();

    LcmBinds lcmBinds = new LcmBinds();
    // All three conditions must hold: the listing belongs to the given domain key, it is active,
    // and its type is one of the allowed connection UIDs.
    List<Object[]> data = lcmBinds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.selectDistinct("listingAddress", "connectionTypeUid")
                .from("BsiXListing")
                .where(
                    QL.eq("joinKey.key0", lcmBinds.setDomainKey(domainKey)),
                    QL.eq("active", lcmBinds.setBoolean(true)),
                    QL.in("connectionTypeUid", lcmBinds.setList(allowedConnectionUids, Uid.class)))))
        .list();

    // One lookup row per distinct address-and-type pair, in the order the query returns them.
    LookupRow[] rows = new LookupRow[data.size()];
    for (int i = 0; i < data.size(); i++) {
      String listingAddress = TypeCastUtility.castValue(data.get(i)[0], String.class);
      Uid connectionTypeUid = TypeCastUtility.castValue(data.get(i)[1], Uid.class);
      String type = CoreUtility.getCodeText(connectionTypeUid);

      if (CompareUtility.isOneOf(connectionTypeUid, LcmConnectionTypeCodeType.EmailCode.UID, LcmConnectionTypeCodeType.UrlCode.UID)) {
        rows[i] = new LookupRow(listingAddress, listingAddress + (showType ? " (" + type + ")" : ""));
      }
      else {
        rows[i] = new LookupRow(listingAddress, m_phoneNumberService.format(listingAddress) + (showType ? " (" + type + ")" : ""));
      }
    }
    return rows;
  }
}
