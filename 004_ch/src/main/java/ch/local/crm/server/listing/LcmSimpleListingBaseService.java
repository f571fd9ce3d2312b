/*
 * Writes the list type and the advertising star of one listing, each only when the submitted value
 * differs from the stored one. store runs the list-type step first and the ad-star step second, so
 * a veto in the first step means the second never runs. Each step vetoes a missing value or an
 * inactive listing. It then updates the listing extension table with SQL stamped with the current
 * user and time, and records a matching action through ILcmNovisActionBaseService.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing;
import ch.local.crm.shared.listing.LcmAdvertisingBanCodeType;
import ch.local.crm.shared.listing.LcmSimpleListingFormData;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSimpleListingBaseService extends AbstractService implements ILcmSimpleListingBaseService {

  @Override
  public void store(LcmSimpleListingFormData formData, BsiXListing lcmListing) throws ProcessingException {
    storeListTypeIfChanged(formData.getListtype().getValue(), lcmListing);

    storeAdStarIfChanged(formData.getAdvertisingBan().getValue(), lcmListing);
  }

  @Override
  public void storeListTypeIfChanged(Uid listType, BsiXListing lcmListing) throws ProcessingException {
    // A null list type is rejected even when the stored one is also null, because this check runs
    // before the comparison.
    if (listType == null) {
      throw new VetoException(TEXTS.get("SpecifyListType"));
    }

    // An unchanged value returns before the active check, so an inactive listing with the same
    // list type passes without a veto.
    if (listType.equals(lcmListing.getListTypeUid())) {
      return;
    }

    if (!lcmListing.isActive()) {
      throw new VetoException(TEXTS.get("OnlyActiveListings"));
    }

    // The user key is read once and used both for the changed-by column and for the action record
    // below.
    UserKey userKey = ServerSession.get().getUserKey();
    String connectionAddress = lcmListing.getListingAddress();
    validateListTypeStore(connectionAddress);

    // The update matches every active row with this connection address rather than the entity's
    // key, and it leaves the in-memory entity untouched.
    LcmBinds b = new LcmBinds();
    BsiXExtListing_aliased l = new BsiXExtListing_aliased("l");
    b.applyQueryParameters(JPA.createSQL92Query(
        QL.update(l.TABLE)
        .set(l.listtypeUid, b.setUid(listType))
        .set(l.changedByNr, b.setUserKey(userKey))
        .set(l.evtChanged, b.setDate(new Date()))
        .where(QL.and(
            QL.eq(l.active, b.setBoolean(true)),
            QL.eq(l.connectionAddress, b.setString(connectionAddress))
            )))).executeUpdate();

    // The action is recorded only after executeUpdate has run, with the same user key and address
    // that were written.
    SERVICES.getService(ILcmNovisActionBaseService.class).addListTypeAction(listType, connectionAddress, userKey);
  }

  private void validateListTypeStore(String connectionAddress) throws ProcessingException {
    // not implemented
  }

  @Override
  public void storeAdStarIfChanged(Uid adBanType, BsiXListing lcmListing) throws ProcessingException {
    // Only the two advertising star codes are accepted; null or any other code is vetoed.
    if (adBanType == null || (!LcmAdvertisingBanCodeType.AdvertisingStarCode.UID.equals(adBanType) && !LcmAdvertisingBanCodeType.NoAdvertisingStarCode.UID.equals(adBanType))) {
      throw new VetoException(TEXTS.get("SpecifyAdStar"));
    }

    // As with the list type, an unchanged value returns before the active check.
    if (adBanType.equals(lcmListing.getAdBanTypeUid())) {
      return;
    }

    if (!lcmListing.isActive()) {
      throw new VetoException(TEXTS.get("OnlyActiveListings"));
    }

    UserKey userKey = ServerSession.get().getUserKey();
    String connectionAddress = lcmListing.getListingAddress();
    validateListTypeStore(connectionAddress);

    LcmBinds b = new LcmBinds();
    BsiXExtListing_aliased l = new BsiXExtListing_aliased("l");
    b.applyQueryParameters(JPA.createSQL92Query(
        QL.update(l.TABLE)
        .set(l.adBanTypeUid, b.setUid(adBanType))
        .set(l.changedByNr, b.setUserKey(userKey))
        .set(l.evtChanged, b.setDate(new Date()))
        .where(QL.and(
            QL.eq(l.active, b.setBoolean(true)),
            QL.eq(l.connectionAddress, b.setString(connectionAddress))
            )))).executeUpdate();

    // The flag is true for AdvertisingStarCode and false for NoAdvertisingStarCode, which the
    // check at the top leaves as the only other value.
    SERVICES.getService(ILcmNovisActionBaseService.class).addAdStarAction(LcmAdvertisingBanCodeType.AdvertisingStarCode.UID.equals(adBanType), connectionAddress, userKey);
  }

}
