/*
 * Loads a listing into the simple listing form and stores the form back. Both load and store go
 * through loadListing, which checks read permission, a non-null key and that the entity exists.
 * store first also requires update permission, then hands the form and the loaded entity to
 * ILcmSimpleListingBaseService. Loading copies entity fields into the form and then fills the
 * history table from the action history rows of that listing.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXListing;
import ch.local.crm.server.persistence.orm.BsiXNovisListingActionHistory_aliased;
import ch.local.crm.shared.listing.ILcmSimpleListingProcessService;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.listing.LcmSimpleListingFormData;
import ch.local.crm.shared.listing.LcmSimpleListingFormParam;
import ch.local.crm.shared.listing.ReadLcmListingPermission;
import ch.local.crm.shared.listing.UpdateLcmListingPermission;
import ch.local.crm.shared.novis.AbstractLcmNovisActionHistoryGroupBoxData;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;
import ch.local.crm.shared.novis.LcmNovisListingActionHistoryKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSimpleListingProcessService extends AbstractService implements ILcmSimpleListingProcessService {

  @Override
  public LcmSimpleListingFormData load(LcmSimpleListingFormParam param) throws ProcessingException {
    BsiXListing lcmListing = loadListing(param.getLcmListingKey());

    LcmSimpleListingFormData formData = DomainRegistry.newFormData(LcmSimpleListingFormData.class);
    fromEntityBeanToFormData(lcmListing, formData);
    return formData;
  }

  @Override
  public LcmSimpleListingFormData store(LcmSimpleListingFormData formData) throws ProcessingException {
    // This check runs before loadListing, so a store needs both update and read permission.
    if (!CoreAccess.quickCheck(UpdateLcmListingPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    BsiXListing lcmListing = loadListing(formData.getLcmListingKey());

    ILcmSimpleListingBaseService service = SERVICES.getService(ILcmSimpleListingBaseService.class);
    service.store(formData, lcmListing);
    // The same form data instance is handed back to the caller.
    return formData;

  }

  protected BsiXListing loadListing(LcmListingKey lcmListingKey) throws ProcessingException {
    if (!CoreAccess.quickCheck(ReadLcmListingPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // Permission is checked before the key, so an unauthorised caller gets AuthorizationFailed
    // even when the key is null.
    if (lcmListingKey == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    BsiXListing entity = JPA.get(BsiXListing.class, lcmListingKey);
    if (entity == null) {
      // A key that finds no entity ends in a veto, so callers never receive null.
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Connection")));
    }
    return entity;
  }

  protected void fromEntityBeanToFormData(BsiXListing entity, LcmSimpleListingFormData formData) {

    // load data from entity bean to currently set form data

    formData.getActivated().setValue(entity.isActive());
    formData.getActivationExpectedOn().setValue(entity.getEvtExpectedActivation());
    formData.getActivationStateChangedOnDate().setValue(entity.getEvtConnectionChanged());
    formData.getAdvertisingBan().setValue(entity.getAdBanTypeUid());
    formData.getConnectionType().setValue(entity.getConnectionTypeUid());
    formData.getLanguage().setValue(entity.getLanguageUid());
    formData.getLastActiveChange().setValue(entity.getEvtActiveChanged());
    formData.getLastModifiedBy().setValue(entity.getChangedByNr());
    formData.getLastModifiedOn().setValue(entity.getEvtChanged());
    formData.getListingAddress().setValue(entity.getListingAddress());
    formData.getListingType().setValue(entity.getListingTypeUid());
    formData.getListtype().setValue(entity.getListTypeUid());
    formData.getServiceType().setValue(entity.getServiceTypeUid());
    // Status and Activated both take the same active flag.
    formData.getStatus().setValue(entity.isActive());
    formData.getTelecomCompany().setValue(entity.getTelcoUid());
    // The join key is tested against both types; when it is neither, both form keys keep their
    // previous values.
    if (entity.getJoinKey() instanceof CompanyKey) {
      formData.setCompanyKey((CompanyKey) entity.getJoinKey());
    }
    if (entity.getJoinKey() instanceof PersonKey) {
      formData.setPersonKey((PersonKey) entity.getJoinKey());
    }

    // History rows are loaded after the plain fields and appended to whatever rows the history
    // table already holds.
    loadHistory(entity, formData);
  }

  private void loadHistory(BsiXListing entity, LcmSimpleListingFormData formData) {
    List<Object[]> list = getHistoryForListing(entity.getKey());

    // Indexes follow the select order in getHistoryForListing: 0 key, 1 action key, 2 list type
    // uid, 3 ad ban uid, 4 user, 5 action date.
    for (Object[] object : list) {
      AbstractLcmNovisActionHistoryGroupBoxData.HistoryTable.HistoryTableRowData row = formData.getHistoryBox().getHistoryTable().addRow();
      row.setHistoryKey((LcmNovisListingActionHistoryKey) object[0]);
      row.setActionType((IDomainRootKey) object[1]);
      // A list type action row shows its list type uid from index 2. Every other action shows its
      // ad ban uid from index 3.
      if (object[1] instanceof LcmNovisListTypeActionKey) {
        row.setValue(object[2]);
      }
      else {
        row.setValue(object[3]);
      }
      row.setUser((UserKey) object[4]);
      row.setActionDate((Date) object[5]);
    }
  }

  private List<Object[]> getHistoryForListing(LcmListingKey listingKey) {
    LcmBinds b = new LcmBinds();
    BsiXNovisListingActionHistory_aliased history = new BsiXNovisListingActionHistory_aliased("h");
    // No order clause is given, so rows come back in whatever order the database returns them. A
    // listing with no history yields an empty list and adds no rows.
    return b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        QL.col(history.key, "historyKey"),
        QL.col(history.actionKey, "actionType"),
        history.listTypeUid,
        history.adBanUid,
        QL.col(history.userKey, "user"),
        QL.col(history.evtAction, "actionDate")
        )
        .from(history.TABLE).where(
            QL.eq(history.listingKey, b.setLcmListingKey(listingKey))
            )
        )).list();
  }

}
