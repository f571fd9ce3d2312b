/*
 * Looks up the listings (address plus connection type) that belong to an external join and turns
 * each into a lookup row. The row text is the address, phone-formatted where that applies,
 * followed by the connection type's text in parentheses. All three query methods build the same
 * select on listings inner-joined to external joins, ordered by connection type, and differ only
 * in the filter. Each hands its raw rows to createLookupRows, and calls of any other type yield an
 * empty array.
 */
package ch.local.crm.server.backofficeassignment;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.shared.backofficeassignment.ExtCustomerLcmListingLookupCall;
import ch.local.crm.shared.backofficeassignment.IExtCustomerLcmListingLookupService;
import ch.local.crm.shared.listing.LcmConnectionTypeCodeType;
import ch.local.crm.shared.listing.LcmListingKey;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class ExtCustomerLcmListingLookupService extends AbstractCoreLookupService implements IExtCustomerLcmListingLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // The key may arrive as an LcmListingKey or as a plain Long; the Long branch wraps it with
    // LcmListingKey.create and runs the same query. Any other key type, or a different call type,
    // falls through to the empty array.
    if (call.getKey() instanceof LcmListingKey) {
      LcmListingKey listingKey = (LcmListingKey) call.getKey();
      if (call instanceof ExtCustomerLcmListingLookupCall && listingKey != null) {
        BsiXListing_aliased l = new BsiXListing_aliased("l");
        BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
        LcmBinds binds = new LcmBinds();
        // The inner join drops listings with no matching external join row, so even a valid key
        // can return no row.
        List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
            Object[].class,
            QL.select(l.key, l.listingAddress, l.connectionTypeUid,
                bsiutl_.ucText(l.connectionTypeUid, binds.setUid(ServerSession.get().getLocationUid())))
                .from(l.TABLE)
                .join(ejj.TABLE, QL.eq(ejj.joinNr, l.joinKey_key0))
                .where(QL.eq(l.key, binds.setLcmListingKey(listingKey)))
                .orderBy(l.connectionTypeUid))).list();
        return createLookupRows(data);
      }
    }
    else if (call.getKey() instanceof Long) {
      Long listingKey = (Long) call.getKey();
      if (call instanceof ExtCustomerLcmListingLookupCall && listingKey != null) {
        BsiXListing_aliased l = new BsiXListing_aliased("l");
        BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
        LcmBinds binds = new LcmBinds();

        List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
            Object[].class,
            QL.select(l.key, l.listingAddress, l.connectionTypeUid,
                bsiutl_.ucText(l.connectionTypeUid, binds.setUid(ServerSession.get().getLocationUid())))
                .from(l.TABLE)
                .join(ejj.TABLE, QL.eq(ejj.joinNr, l.joinKey_key0))
                .where(QL.eq(l.key, binds.setLcmListingKey(LcmListingKey.create(listingKey))))
                .orderBy(l.connectionTypeUid))).list();
        return createLookupRows(data);
      }
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof ExtCustomerLcmListingLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiXListing_aliased l = new BsiXListing_aliased("l");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    LcmBinds binds = new LcmBinds();
    // The master value must be the external join number as a String. The typed text gets a leading
    // % and each * becomes %, matched case-insensitively: 044 finds addresses ending in 044, while
    // 044* finds any that contain it.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(l.key, l.listingAddress, l.connectionTypeUid, bsiutl_.ucText(l.connectionTypeUid, binds.setUid(ServerSession.get().getLocationUid())))
            .from(l.TABLE)
            .join(ejj.TABLE, QL.eq(ejj.joinNr, l.joinKey_key0))
            .where(QL.eq(ejj.joinNo, binds.setString((String) call.getMaster())), QL.ilike(l.listingAddress, binds
                .setString(new StringBuilder("%").append(call.getText().replace('*', '%')).toString()))).orderBy(l.connectionTypeUid)
            .toString()))
        .list();
    return createLookupRows(data);
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    if (!(call instanceof ExtCustomerLcmListingLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiXListing_aliased l = new BsiXListing_aliased("l");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    LcmBinds binds = new LcmBinds();
    // Returns every listing of the external join given as the master value, with no text filter.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(l.key, l.listingAddress, l.connectionTypeUid, bsiutl_.ucText(l.connectionTypeUid, binds.setUid(ServerSession.get().getLocationUid())))
            .from(l.TABLE)
            .join(ejj.TABLE, QL.eq(ejj.joinNr, l.joinKey_key0))
            .where(QL.eq(ejj.joinNo, binds.setString((String) call.getMaster()))).orderBy(l.connectionTypeUid)))
        .list();
    return createLookupRows(data);
  }

  /**
   * Keeps the query's row order, so the results stay sorted by connection type.
   */
  private LookupRow[] createLookupRows(List<Object[]> data) {
    List<LookupRow> list = new ArrayList<LookupRow>();
    for (Object[] o : data) {
      list.add(createLookupRow(o));
    }
    return list.toArray(new LookupRow[0]);
  }

  private LookupRow createLookupRow(Object[] data) {
    // Column positions follow the select order: key, address, connection type uid, connection type
    // text.
    LcmListingKey key = (LcmListingKey) data[0];
    String address = (String) data[1];
    Uid connectionType = (Uid) data[2];
    String connectionTypeText = (String) data[3];

    String text;

    // Every connection type other than URL and email is treated as a phone number and formatted
    // leniently for the session locale's country; URLs and emails are shown as stored.
    if (!CompareUtility.isOneOf(connectionType, LcmConnectionTypeCodeType.UrlCode.UID, LcmConnectionTypeCodeType.EmailCode.UID)) {
      text = SERVICES.getService(IPhoneNumberService.class).formatLenient(address, ServerSession.get().getLocale().getCountry(), false);
    }
    else {
      text = address;
    }
    // Appends the type text in parentheses, so address A with type text T gives A (T).
    text = new StringBuilder(String.valueOf(text)).append(" (").append(connectionTypeText).append(")").toString();
    // The row key is the unwrapped listing key, not the LcmListingKey itself.
    return new LookupRow(key.unwrap(), text);
  }

}
