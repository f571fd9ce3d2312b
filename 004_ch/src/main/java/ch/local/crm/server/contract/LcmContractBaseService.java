/*
 * Loads and stores contract form data on the server. loadFlat reads the contract entity by key and
 * copies its header fields into the form. It then finds the customer company through a join table
 * query and overlays any stored contract data record. storeFlat writes the notes, termination
 * reason and bill-to fields back into that contract data record, creating the record when none
 * exists. Address keys are turned into beans through the address service, and the two
 * formatAddress methods render entries of the address channel as text, optionally with a person as
 * recipient.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXContractData;
import ch.local.crm.server.persistence.orm.BsiXExtContract;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.shared.address.LcmPhysicalAddressFormatter;
import ch.local.crm.shared.contract.ContractDataKey;
import ch.local.crm.shared.contract.LcmContractFormData;
import ch.local.crm.shared.contract.LcmContractFormParam;

import com.drasavo.crm.server.core.address.AddressBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressRecipientBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no fields. Each call builds its own LcmBinds and works through JPA, so calls share no
 * state.
 */
public class LcmContractBaseService extends AbstractService implements ILcmContractBaseService {

  @Override
  public void loadFlat(LcmContractFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The cast requires an LcmContractFormData. Any other form data type fails here with a
    // ClassCastException.
    LcmContractFormData formData = (LcmContractFormData) abstractFormData;

    // A missing key is vetoed before any database access. The form is never filled for an
    // unidentified contract.
    if (param.getContractKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    formData.setContractKey(param.getContractKey());

    BsiXExtContract contractBean = JPA.get(BsiXExtContract.class, param.getContractKey());
    // An unknown key is also vetoed, so the steps below can rely on a non-null contract entity.
    if (contractBean == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("LcmContract")));
    }

    // The header fields are copied first. The contract data overlay at the end then adds its own
    // fields on top.
    fromEntityBeanToFormData(contractBean, formData);

    LcmBinds binds = new LcmBinds();
    // The customer company is the joinKey of the join row whose extJoinKey equals the contract's
    // customer join key and whose type id is the fixed value 108224. uniqueResult expects at most
    // one such row.
    formData.getContractCustomerGroupBox().getCompany().setValue(
        binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
            QL.select("joinKey")
                .from("BsiXExtJoinJoin")
                .where(QL.eq("extJoinKey", binds.setLcmExtJoinKey(contractBean.getCustomerJoinKey())),
                    QL.eq("extJoinKey.typeId", binds.setInteger(Integer.valueOf(108224))))))
            .uniqueResult());

    // The contract data record is looked up with the contract's key. A contract without such a
    // record keeps only the header fields and the customer company.
    BsiXContractData bean = BsiXContractData.find(contractBean.getKey());
    if (bean != null) {
      fromEntityBeanToFormData(bean, formData);
    }
  }

  @Override
  public void storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
    LcmContractFormData formData = (LcmContractFormData) abstractFormData;

    // The record is found by contract key, the same lookup loadFlat uses. A later store therefore
    // updates the record an earlier store created.
    BsiXContractData contractBean = BsiXContractData.find(formData.getContractKey());
    if (contractBean == null) {
      // create a new BsiXContractData (formData.getContractKey() NOT in table BSIX_CONTRACT_DATA)
      contractBean = ServerDomainRegistry.newJPAEntity(BsiXContractData.class);
      // A new sequence value is drawn only when the record is created. Existing records keep their
      // own key, and the contract key is stored as a separate column.
      contractBean.setKey(ContractDataKey.create(SQL.getSequenceNextval("BSI_SEQ")));
      contractBean.setContractKey(formData.getContractKey());
    }
    contractBean.setTextLob(formData.getNotes().getValue());
    contractBean.setTerminationReasonUid(formData.getTerminationReason().getValue());

    CompanyKey billtoJoinKey = formData.getBilltoCustomerGroupBox().getCompany().getValue();
    contractBean.setBilltoJoinKey(billtoJoinKey);
    // The join number follows the bill-to company. Clearing the company clears the join number.
    contractBean.setBilltoJoinNo(billtoJoinKey != null ? getJoinNo(billtoJoinKey.unwrap()) : null);
    contractBean.setBilltoPostalAddressKey(formData.getBilltoCustomerGroupBox().getPostalAddressKey());
    contractBean.setBilltoPoBoxAddressKey(formData.getBilltoCustomerGroupBox().getPoBoxAddressKey());
    LcmContractFormData.BilltoCustomerGroupBox customerGroupBox = formData.getBilltoCustomerGroupBox();
    // Phone, fax and email are never stored as null. An empty field stores AddressKey 0, and
    // loading later passes that key to resolveAddressBean like any other key.
    if (customerGroupBox.getPhone().getValue() != null) {
      contractBean.setBilltoPhoneAddressKey(customerGroupBox.getPhone().getValue().getAddressKey());
    }
    else {
      contractBean.setBilltoPhoneAddressKey(AddressKey.create(0L));
    }
    if (customerGroupBox.getFax().getValue() != null) {
      contractBean.setBilltoFaxAddressKey(customerGroupBox.getFax().getValue().getAddressKey());
    }
    else {
      contractBean.setBilltoFaxAddressKey(AddressKey.create(0L));
    }
    if (customerGroupBox.getEmail().getValue() != null) {
      contractBean.setBilltoEmailAddressKey(customerGroupBox.getEmail().getValue().getAddressKey());
    }
    else {
      contractBean.setBilltoEmailAddressKey(AddressKey.create(0L));
    }
    // This timestamp is refreshed on every store, for new and for existing records.
    contractBean.setEvtWebserviceCall(new Date());

    // One call covers both the insert path from the branch above and the update of a record that
    // was found.
    JPA.persistOrOverwrite(contractBean);
  }

  /**
   * Returns the joinNo of the master row whose joinNr equals the given company key value. The
   * caller must pass a non-null value, because longValue would throw on null; storeFlat guards
   * this with its null check.
   */
  private String getJoinNo(Long joinNr) {
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    LcmBinds binds = new LcmBinds();
    return binds.applyQueryParameters(
        JPA.createSQL92Query(String.class, QL.select(ejj.joinNo)
            .from(ejj.TABLE)
            .where(QL.eq(ejj.joinNr, joinNr.longValue()), QL.eq(ejj.master, binds.setBoolean(Boolean.TRUE)))))
        .uniqueResult();
  }

  /**
   * Maps only the contract's own header and user fields. No addresses are touched here; they come
   * from the contract data overload.
   */
  protected void fromEntityBeanToFormData(BsiXExtContract contractBean, LcmContractFormData formData)
      throws ProcessingException {
    formData.getContractNo().setValue(contractBean.getContractNo());
    formData.getStatus().setValue(contractBean.getStatusUid());
    formData.getEvtConclusion().setValue(contractBean.getEvtConclusion());
    formData.getEvtReceipt().setValue(contractBean.getEvtReceipt());
    formData.getEvtRelease().setValue(contractBean.getEvtRelease());
    formData.getDuration().setValue(contractBean.getDuration());
    formData.getSubscriber().setValue(contractBean.getSubscriber());
    formData.getParentContractNo().setValue(contractBean.getParentContractNo());
    // user (company)
    formData.getAdmUserKey().setValue(contractBean.getAdmUserKey());
    formData.getRdUserKey().setValue(contractBean.getRdUserKey());
    formData.getVklUserKey().setValue(contractBean.getVklUserKey());
    formData.getVklStvUserKey().setValue(contractBean.getVklStvUserKey());
  }

  /**
   * Overlays the contract data record. It makes six address service calls, one for each phone, fax
   * and email key on the customer and bill-to sides. Postal and PO box keys are copied as plain
   * keys without loading.
   */
  protected void fromEntityBeanToFormData(BsiXContractData contractData, LcmContractFormData formData)
      throws ProcessingException {
    formData.getBilltoCustomerGroupBox().getCompany().setValue(contractData.getBilltoJoinKey());
    formData.getNotes().setValue(contractData.getTextLob());
    formData.getTerminationReason().setValue(contractData.getTerminationReasonUid());
    formData.getContractCustomerGroupBox().setPostalAddressKey(contractData.getCustomerPostalAddressKey());
    formData.getContractCustomerGroupBox().setPoBoxAddressKey(contractData.getCustomerPoBoxAddressKey());
    formData.getContractCustomerGroupBox().getPhone().setValue(resolveAddressBean(contractData.getCustomerPhoneAddressKey()));
    formData.getContractCustomerGroupBox().getFax().setValue(resolveAddressBean(contractData.getCustomerFaxAddressKey()));
    formData.getContractCustomerGroupBox().getEmail().setValue(resolveAddressBean(contractData.getCustomerEmailAddressKey()));
    formData.getBilltoCustomerGroupBox().setPostalAddressKey(contractData.getBilltoPostalAddressKey());
    formData.getBilltoCustomerGroupBox().setPoBoxAddressKey(contractData.getBilltoPoBoxAddressKey());
    formData.getBilltoCustomerGroupBox().getPhone().setValue(resolveAddressBean(contractData.getBilltoPhoneAddressKey()));
    formData.getBilltoCustomerGroupBox().getFax().setValue(resolveAddressBean(contractData.getBilltoFaxAddressKey()));
    formData.getBilltoCustomerGroupBox().getEmail().setValue(resolveAddressBean(contractData.getBilltoEmailAddressKey()));
  }

  /**
   * Looks up AddressBaseService on every call and returns whatever loadAddressBean gives for the
   * key.
   */
  public AbstractAddressBean resolveAddressBean(AddressKey addressKey) throws ProcessingException {
    return SERVICES.<AddressBaseService> getService(AddressBaseService.class).loadAddressBean(addressKey);
  }

  public String formatAddress(AddressKey addressKey) throws ProcessingException {
    AbstractAddressBean addressBean = resolveAddressBean(addressKey);

    if (addressBean != null && addressBean.getChannelUid() == AddressChannelCodeType.AddressCode.UID) {
      if (addressBean instanceof PhysicalAddressBean) {
        ((PhysicalAddressBean) addressBean).setAdditionalLine2("");
      }
      IAddressFormatter<AbstractAddressBean> addressFormatter = DomainRegistry.getDomain(IAddressDomain.class).createAddressFormatter();
      return addressFormatter.format(addressBean, PhysicalAddressFormatType.FULL);
    }
    return null;
  }

  /**
   * Like the single-key version, but a physical address has both additional lines blanked and is
   * formatted by LcmPhysicalAddressFormatter with the person as recipient. A null or unknown
   * person passes a null recipient to overrideRecipient.
   */
  public String formatAddress(AddressKey addressKey, PersonKey personKey) throws ProcessingException {
    AbstractAddressBean addressBean = resolveAddressBean(addressKey);

    if (addressBean != null && addressBean.getChannelUid() == AddressChannelCodeType.AddressCode.UID) {
      if (addressBean instanceof PhysicalAddressBean) {
        PhysicalAddressBean phys_addressBean = (PhysicalAddressBean) addressBean;
        phys_addressBean.setAdditionalLine1("");
        phys_addressBean.setAdditionalLine2("");
        LcmPhysicalAddressFormatter addressFormatter = new LcmPhysicalAddressFormatter();
        addressFormatter.overrideRecipient(loadPersonRecipient(personKey));
        return addressFormatter.format(phys_addressBean, PhysicalAddressFormatType.FULL);
      }
      else {
        // A non-physical bean of the address channel falls back to the single-key version, which
        // loads the address a second time.
        return formatAddress(addressKey);
      }

    }
    return null;
  }

  /**
   * Gives null for a null key and for a key with no person row. No exception is thrown in either
   * case.
   */
  protected AddressRecipientBean loadPersonRecipient(PersonKey personKey) {
    if (personKey == null) {
      return null;
    }
    BsiPerson bean = JPA.get(BsiPerson.class, personKey);
    if (bean == null) {
      return null;
    }
    AddressRecipientBean recipient = new AddressRecipientBean();
    // The name is salutation text, last name and first name joined by single spaces. The
    // salutation is in the person's language, or in the session language when the person has none.
    // For example, salutation S, last name L and first name F yield "S L F".
    recipient.setName(StringUtility.join(" ",
        CoreUtility.getCodeText(bean.getSalutationUid(), (bean.getLanguageUid() == null) ? ServerSession.get().getLanguageUid() : bean.getLanguageUid()),
        bean.getLastName(),
        bean.getFirstName()));
    return recipient;
  }

}
