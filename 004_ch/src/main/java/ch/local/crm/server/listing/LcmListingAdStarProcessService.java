/*
 * Backs the ad-star edit form for a batch of listings. load reads which ad ban types the selected
 * listings carry and decides whether the field may be edited. store hands the form value to
 * ILcmSimpleListingBaseService for each listing. The keys pass from the load parameter into the
 * form data, and store reads them back from there, so both steps work on the same set. A failure
 * on one listing becomes an error message and the rest of the batch still runs.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing;
import ch.local.crm.shared.listing.ILcmListingAdStarProcessService;
import ch.local.crm.shared.listing.LcmConnectionTypeCodeType;
import ch.local.crm.shared.listing.LcmListingAdStarFormData;
import ch.local.crm.shared.listing.LcmListingAdStarFormParam;
import ch.local.crm.shared.listing.LcmListingErrorFormParam;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.listing.ReadLcmListingPermission;
import ch.local.crm.shared.listing.UpdateLcmListingPermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmListingAdStarProcessService extends AbstractService implements ILcmListingAdStarProcessService {

  @Override
  public LcmListingAdStarFormData load(LcmListingAdStarFormParam formParam) throws ProcessingException {
    // Loading needs ReadLcmListingPermission in the current partition; without it a VetoException
    // with the localized AuthorizationFailed text is thrown.
    if (!CoreAccess.quickCheck(ReadLcmListingPermission.class, PartitionUid.get())) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("AuthorizationFailed"));
    }

    LcmListingAdStarFormData formData = DomainRegistry.newFormData(LcmListingAdStarFormData.class);

    LcmListingKey[] lcmListingKeys = formParam.getLcmListingKeys();
    // With no keys, the new form data comes back with no keys, no value and no modifiable flag
    // set.
    if (lcmListingKeys == null || lcmListingKeys.length == 0) {
      return formData;
    }

    formData.setKeys(lcmListingKeys);
    LcmBinds _lcmBinds = new LcmBinds();
    BsiXExtListing_aliased l = new BsiXExtListing_aliased("l");

    // Grouping by adBanTypeUid gives one row per distinct ad ban type. Only active rows among the
    // given keys count, and rows whose connection type is the URL code are left out.
    List<Uid> adBanTypes = _lcmBinds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(l.adBanTypeUid)
        .from(l.TABLE).where(QL.eq(l.active, QL.TRUE), QL.ne(l.connectionTypeUid, _lcmBinds.setUid(LcmConnectionTypeCodeType.UrlCode.UID)),
            QL.in(l.key, _lcmBinds.setList(lcmListingKeys, LcmListingKey.class))).groupBy(l.adBanTypeUid))).list();

    // Example: three active non-URL listings typed A, A, B give two rows, so nothing is
    // preselected but the field stays editable. A, A, A gives one row and preselects A. If every
    // listing is inactive or a URL connection, no rows come back and the field is locked.
    if (adBanTypes == null || adBanTypes.size() == 0) {
      // no active entries -> modifyable property set to FALSE (based on input ListingKey n)
      formData.getAdStar().setValue(null);
      formData.getModifyableProperty().setValue(false);
    }
    else if (adBanTypes.size() == 1) {
      // 1..1 active entries (based on input ListingKey n) -> modifyable property set to TRUE
      formData.getAdStar().setValue(adBanTypes.get(0));
      formData.getModifyableProperty().setValue(true);
    }
    else {
      // multiple ad ban types -> no default value set, modifyable property set to TRUE
      formData.getAdStar().setValue(null);
      formData.getModifyableProperty().setValue(true);
    }

    return formData;
  }

  @Override
  public LcmListingAdStarFormData store(LcmListingAdStarFormData formData) throws ProcessingException {
    // Storing needs UpdateLcmListingPermission, not the read permission that load checks.
    if (!CoreAccess.quickCheck(UpdateLcmListingPermission.class, PartitionUid.get())) {
      throw new org.eclipse.scout.commons.exception.VetoException(TEXTS.get("AuthorizationFailed"));
    }

    LcmListingKey[] lcmListingKeys = formData.getKeys();
    if (lcmListingKeys == null || lcmListingKeys.length == 0) {
      return formData;
    }

    // This value is null when load left the field empty, and it is passed unchanged to every
    // listing.
    Uid adBanUid = formData.getAdStar().getValue();

    List<LcmListingErrorFormParam.ErrorMessage> errorList = new ArrayList<LcmListingErrorFormParam.ErrorMessage>();
    ILcmSimpleListingBaseService service = SERVICES.getService(ILcmSimpleListingBaseService.class);

    for (LcmListingKey lcmListingKey : lcmListingKeys) {
      BsiXListing lcmListing = JPA.get(BsiXListing.class, lcmListingKey);
      // A key with no stored listing is reported under the key's text and skipped, so the other
      // keys are still processed.
      if (lcmListing == null) {
        String couldNotLoadEntityTxt = TEXTS.get("CouldNotLoadEntity", TEXTS.get("Connection"));
        errorList.add(new LcmListingErrorFormParam.ErrorMessage(lcmListingKey.toString(), couldNotLoadEntityTxt));
        continue;
      }

      try {
        service.storeAdStarIfChanged(adBanUid, lcmListing);
      }
      catch (VetoException ve) {
        errorList.add(new LcmListingErrorFormParam.ErrorMessage(lcmListing.getListingAddress(), ve.getMessage()));
      }
    }

    // Errors are set only when at least one occurred; otherwise the form data's errors are left as
    // they were.
    if (errorList.size() > 0) {
      formData.setErrors(errorList);
    }
    return formData;
  }
}
