/*
 * Loads a listing form: it checks read permission and the key, reads the listing and its ext
 * listing, and picks a current and an original address for the listing's join key. It then fills
 * the form data in three steps: the superclass mapping, this class's address, alias and text
 * mapping, and the custom attribute fields. Address candidates come from two tables, ext address
 * and ext sca address. They are merged into one map keyed by type uid, so the candidate with the
 * lowest type uid wins. Storing passes the form data to the superclass and casts the result back.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.orm.BsiXExtAddress;
import ch.local.crm.server.persistence.orm.BsiXExtListing;
import ch.local.crm.server.persistence.orm.BsiXExtScaAddress;
import ch.local.crm.server.persistence.orm.BsiXListing;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.ILcmListingProcessService;
import ch.local.crm.shared.listing.LcmExtListingKey;
import ch.local.crm.shared.listing.LcmListingFormData;
import ch.local.crm.shared.listing.LcmListingFormParam;
import ch.local.crm.shared.listing.ReadLcmListingPermission;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;

import java.util.List;
import java.util.TreeMap;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class LcmListingProcessService extends LcmSimpleListingProcessService implements ILcmListingProcessService {

  @Override
  public LcmListingFormData load(LcmListingFormParam param) throws ProcessingException {
    // Permission is checked against the current partition before anything is read, and failure
    // ends the call with a veto carrying the "AuthorizationFailed" text.
    if (!CoreAccess.quickCheck(ReadLcmListingPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // A missing key is rejected as a veto here instead of being passed to the listing lookup.
    if (param.getLcmListingKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiXListing lcmListing = loadListing(param.getLcmListingKey());
    LcmListingFormData formData = new LcmListingFormData();
    // The ext listing is found by a key built from the unwrapped listing key. Its join key and its
    // two pca sca ids drive both address lookups below.
    BsiXExtListing extListing = JPA.get(BsiXExtListing.class, LcmExtListingKey.create(lcmListing.getKey().unwrap()));

    ILcmExtJoinKey extJoinKey = extListing.getJoinKey();
    Integer pcaScaId = extListing.getAddressPcaScaId();
    Integer originalPcaScaId = extListing.getOriginalAddressPcaScaId();
    // Both lookups use the same join key and differ only in the pca sca id: the current one for
    // the address fields, the original one for the original-address fields.
    AbstractPersistenceEntityWithCompositeKey<?> extAddr = findExtAddressWithLowestTypeUid(extJoinKey, pcaScaId);
    AbstractPersistenceEntityWithCompositeKey<?> origExtAddr = findExtAddressWithLowestTypeUid(extJoinKey, originalPcaScaId);

    // The order matters: the superclass mapping runs first, then this class's overload, then the
    // custom fields. Any field set by more than one step ends with the value from the later step.
    super.fromEntityBeanToFormData(lcmListing, formData);
    fromEntityBeanToFormData(lcmListing, formData, extAddr, origExtAddr);
    loadCustomFormFieldData(param, formData);
    return formData;
  }

  /**
   * Find the ext address with the lowest type uid which is related to the same listing (join key) and to the same address (pca id).
   */
  private AbstractPersistenceEntityWithCompositeKey<?> findExtAddressWithLowestTypeUid(ILcmExtJoinKey extJoinKey, Integer pcaScaId) {
    // first find all matching addresses joined by the same join key and sort them by their type uid
    TreeMap<Long, AbstractPersistenceEntityWithCompositeKey<?>> addrMap = new TreeMap<>();
    // Every ext address under the join key is a candidate; the null second argument is passed
    // through as is.
    List<BsiXExtAddress> extAddresses = BsiXExtAddress.find(extJoinKey, null);
    for (BsiXExtAddress extAddress : extAddresses) {
      if (extAddress.getPcaId() == null && pcaScaId == null) {
        addrMap.put(extAddress.getTypeUid().unwrap(), extAddress);
      }
      // An address matches when both its pca id and the wanted id are null. It also matches when
      // its pca id has text and parses in base 10 to the wanted id; for example, "00123" parses to
      // 123 and matches a pcaScaId of 123.
      if ((extAddress.getPcaId() == null && pcaScaId == null) || (StringUtility.hasText(extAddress.getPcaId()) && Integer.valueOf(extAddress.getPcaId(), 10).equals(pcaScaId))) {
        // Keyed by type uid, so a later candidate with the same type uid replaces an earlier one.
        addrMap.put(extAddress.getTypeUid().unwrap(), extAddress);
      }
    }
    // now add the matching sca address to our sorted map
    if (pcaScaId != null) {
      // The sca lookup needs the id as a six-character string padded with zeros, so 42 becomes
      // "000042". This runs only for a non-null id, so with a null id only ext addresses without a
      // pca id compete.
      List<BsiXExtScaAddress> extScaAddresses = BsiXExtScaAddress.find(extJoinKey, null, StringUtility.lpad(Integer.toString(pcaScaId.intValue()), "0", 6));
      for (BsiXExtScaAddress extScaAddress : extScaAddresses) {
        // Sca addresses share the map with ext addresses, so on an equal type uid the sca address
        // replaces the ext address.
        addrMap.put(extScaAddress.getTypeUid().unwrap(), extScaAddress);
      }
    }

    // The TreeMap sorts its Long keys ascending, so the first entry has the lowest type uid. For
    // example, candidates with type uids 20 and 10 yield the one with 10. An empty map yields
    // null.
    return addrMap.firstEntry() == null ? null : addrMap.firstEntry().getValue();
  }

  private void loadCustomFormFieldData(LcmListingFormParam param, LcmListingFormData formData) throws ProcessingException {
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    // The custom attribute values are loaded by the listing key into the same form data object.
    svc.loadAttributeBean(param.getLcmListingKey(), formData);
  }

  /**
   * Address fields are copied only from the two known entity types. A null address, or any other
   * type, leaves those form fields as they were.
   */
  protected void fromEntityBeanToFormData(BsiXListing lcmListing, LcmListingFormData formData, AbstractPersistenceEntityWithCompositeKey<?> extAddr, AbstractPersistenceEntityWithCompositeKey<?> origExtAddr) {
    if (extAddr != null) {
      if (extAddr instanceof BsiXExtAddress) {
        formData.getAddressAdditionalName().setValue(((BsiXExtAddress) extAddr).getAddName());
        formData.getAddressCity().setValue(((BsiXExtAddress) extAddr).getCity());
        formData.getAddressPOBox().setValue(((BsiXExtAddress) extAddr).getPoBox());
        formData.getAddressStreet().setValue(((BsiXExtAddress) extAddr).getStreet());
        formData.getAddressZipCode().setValue(((BsiXExtAddress) extAddr).getZipCode());
      }
      else if (extAddr instanceof BsiXExtScaAddress) {
        formData.getAddressAdditionalName().setValue(((BsiXExtScaAddress) extAddr).getAddName());
        formData.getAddressCity().setValue(((BsiXExtScaAddress) extAddr).getCity());
        formData.getAddressPOBox().setValue(((BsiXExtScaAddress) extAddr).getPoBox());
        formData.getAddressStreet().setValue(((BsiXExtScaAddress) extAddr).getStreet());
        formData.getAddressZipCode().setValue(((BsiXExtScaAddress) extAddr).getZipCode());
      }
    }
    formData.getAliasBusinessArea().setValue(lcmListing.getAliasBusinessareaProfession());
    formData.getAliasFirstName().setValue(lcmListing.getAliasFirstname());
    formData.getAliasLastName().setValue(lcmListing.getAliasLastname());
    // The partner-name field is filled from the middle-name column, and the alias title from the
    // title uid.
    formData.getAliasPartnerName().setValue(lcmListing.getAliasMiddlename());
    formData.getAliasTitle().setValue(lcmListing.getTitleUid());
    // This is the same mapping as above, but from the original address into the Original* fields.
    if (origExtAddr != null) {
      if (origExtAddr instanceof BsiXExtAddress) {
        formData.getOriginalAddressAdditionalName().setValue(((BsiXExtAddress) origExtAddr).getAddName());
        formData.getOriginalAddressCity().setValue(((BsiXExtAddress) origExtAddr).getCity());
        formData.getOriginalAddressPOBox().setValue(((BsiXExtAddress) origExtAddr).getPoBox());
        formData.getOriginalAddressStreet().setValue(((BsiXExtAddress) origExtAddr).getStreet());
        formData.getOriginalAddressZipCode().setValue(((BsiXExtAddress) origExtAddr).getZipCode());
      }
      else if (origExtAddr instanceof BsiXExtScaAddress) {
        formData.getOriginalAddressAdditionalName().setValue(((BsiXExtScaAddress) origExtAddr).getAddName());
        formData.getOriginalAddressCity().setValue(((BsiXExtScaAddress) origExtAddr).getCity());
        formData.getOriginalAddressPOBox().setValue(((BsiXExtScaAddress) origExtAddr).getPoBox());
        formData.getOriginalAddressStreet().setValue(((BsiXExtScaAddress) origExtAddr).getStreet());
        formData.getOriginalAddressZipCode().setValue(((BsiXExtScaAddress) origExtAddr).getZipCode());
      }
    }
    formData.getTarifText().setValue(lcmListing.getTarif());

    formData.getTextAfterFirstName().setValue(lcmListing.getTextAfterFirstname());
    formData.getTextAfterLastName().setValue(lcmListing.getTextAfterLastname());
    formData.getTextAfterMaidenName().setValue(lcmListing.getTextAfterMaidenname());
    formData.getTextAfterProfession().setValue(lcmListing.getTextAfterProfession());
    // The text before the phone number is taken from the listing's text-before-connection column.
    formData.getTextBeforePhoneNumber().setValue(lcmListing.getTextBeforeConnection());
  }

  @Override
  public LcmListingFormData store(LcmListingFormData formData) throws ProcessingException {
    // The superclass store does the work, and its result is cast back to the listing form data
    // type.
    return (LcmListingFormData) super.store(formData);
  }
}
