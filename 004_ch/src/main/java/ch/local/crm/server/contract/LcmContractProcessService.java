/*
 * Loads, terminates and inspects contracts for the form layer, and rebuilds address usage records
 * from contract data. load checks read permission, optionally takes a lock on the contract, fills
 * the form data through the base service and attaches its change history. terminateContract reuses
 * load to snapshot the stored state, then stores the new data, records the difference and sends
 * termination calls to the external services. The address methods query the BsiXContractData table
 * either to test whether one address is referenced or to collect every address key of a set of
 * contracts.
 */
package ch.local.crm.server.contract;

import ch.local.core.LcmSambaDeletionDataContract;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXContractData_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract;
import ch.local.crm.server.persistence.orm.BsiXExtJoin;
import ch.local.crm.server.services.ws.provider.LcmWSUtility;
import ch.local.crm.server.webservice.ILcmSambaWebserviceBaseService;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.contract.ILcmContractProcessService;
import ch.local.crm.shared.contract.LcmContractFormData;
import ch.local.crm.shared.contract.LcmContractFormParam;
import ch.local.crm.shared.contract.ReadLcmContractPermission;
import ch.local.crm.shared.contract.UpdateLcmContractPermission;
import ch.local.crm.shared.core.address.LcmAddressUsageCodeType;
import ch.local.crm.shared.lbc.ILcmLbcService;

import com.drasavo.crm.server.core.address.BsiAddressUsage;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import zalmerex.ms.EndingType;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmContractProcessService extends AbstractService implements ILcmContractProcessService
{
  @Override
  public AbstractFormData load(LcmContractFormParam param) throws ProcessingException
  {
    if (!CoreAccess.check(new ReadLcmContractPermission()))
    {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    if (param.getContractKey() == null)
    {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    LcmContractFormData formData = DomainRegistry.newFormData(LcmContractFormData.class);
    formData.setContractKey(param.getContractKey());

    // A lock that cannot be acquired does not abort loading; the form comes back read-only-style
    // with no semaphore and the lock holder's details in the locked-by box.
    if (param.isAcquireLock())
    {
      try
      {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getContractKey()));
      }
      catch (VetoException ve)
      {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), ve);
      }
    }

    ILcmContractBaseService baseSvc = SERVICES.getService(ILcmContractBaseService.class);
    baseSvc.loadFlat(param, formData);
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getContractKey());
    // Opening the contract clears the current user's pending notification for it.
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData.getContractKey());
    return formData;
  }

  @Override
  public AbstractFormData terminateContract(AbstractFormData abstractFormData) throws ProcessingException
  {
    // The caller must pass an LcmContractFormData, otherwise the cast throws ClassCastException.
    LcmContractFormData formData = (LcmContractFormData) abstractFormData;

    // The stored state is loaded without a lock so it can serve as the "before" snapshot for the
    // change entry; this also enforces the read permission before the update permission below.
    LcmContractFormParam param = DomainRegistry.newFormParam(LcmContractFormParam.class, PartitionUid.get());
    param.setContractKey(formData.getContractKey());
    param.setAcquireLock(false);
    LcmContractFormData oldFormData = (LcmContractFormData) this.load(param);

    ILcmContractBaseService baseSvc = SERVICES.getService(ILcmContractBaseService.class);
    if (!CoreAccess.check(new UpdateLcmContractPermission()))
    {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // Storing happens before the external termination calls, so a failure in those calls leaves
    // the new data already stored.
    baseSvc.storeFlat(formData);

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getContractKey());

    LcmSambaDeletionDataContract contractData = new LcmSambaDeletionDataContract();
    contractData.setLcmSambaCallNumber(LcmWSUtility.fetchNewCallNumber());
    contractData.setEndingType(EndingType.E);
    // The contract number text must be numeric; Integer.valueOf throws NumberFormatException for
    // anything else, including an empty value.
    contractData.setSambaContractNumber(Integer.valueOf(formData.getContractNo().getValue()));

    BsiXExtContract contract = JPA.get(BsiXExtContract.class, formData.getContractKey());
    // A missing customer join is tolerated: the termination call then receives null as the join
    // number.
    BsiXExtJoin ej = JPA.get(BsiXExtJoin.class, contract.getCustomerJoinKey());
    SERVICES.getService(ILcmSambaWebserviceBaseService.class).terminateContract(contractData, ej != null ? ej.getJoinNo() : null, formData.getContractNo().getValue());
    SERVICES.getService(ILcmLbcService.class).terminateContractDsmp(formData.getContractNo().getValue());
    // An empty form data is returned rather than the stored one.
    return DomainRegistry.newFormData(LcmContractFormData.class);
  }

  @Override
  public Boolean isAddressUsedByContract(AbstractAddressBean bean) throws ProcessingException
  {
    // Each channel maps to the matching customer column of the contract data; channels not listed
    // here are never counted as used.
    if (AddressChannelCodeType.PhoneCode.UID.equals(bean.getChannelUid()))
    {
      return checkSpecificAddressUsage(bean, "customerPhoneAddressKey");
    }

    if (AddressChannelCodeType.EmailCode.UID.equals(bean.getChannelUid()))
    {
      return checkSpecificAddressUsage(bean, "customerEmailAddressKey");
    }

    // A postal address may be stored either as street address or as PO box address, so both
    // columns are checked in that order.
    if (AddressChannelCodeType.AddressCode.UID.equals(bean.getChannelUid()))
    {
      if (checkSpecificAddressUsage(bean, "customerPostalAddressKey"))
      {
        return true;
      }

      if (checkSpecificAddressUsage(bean, "customerPoBoxAddressKey"))
      {
        return true;
      }

      return false;
    }

    if (AddressChannelCodeType.FaxCode.UID.equals(bean.getChannelUid()))
    {
      return checkSpecificAddressUsage(bean, "customerFaxAddressKey");
    }

    return false;
  }

  /**
   * Counts contract data rows whose given column holds the bean's address key and reports true
   * when at least one exists; the attribute name is placed into the query as the column to
   * compare.
   */
  private Boolean checkSpecificAddressUsage(AbstractAddressBean bean, String contractDataTableAttribute)
  {
    // An unsaved address has no key and so cannot be referenced by any contract.
    if (bean.getAddressKey() == null)
    {
      return false;
    }

    LcmBinds binds = new LcmBinds();

    Long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select(QL.count("*")).from("BsiXContractData").where(QL.eq(contractDataTableAttribute, binds.setAddressKey(bean.getAddressKey())))))
        .uniqueResult();
    if(count.intValue() > 0)
    {
      return true;
    }

    return false;
  }

  @Override
  public void calculateAddressUsage(List<ContractKey> contractKeys) throws ProcessingException
  {
    // One bind holder and one condition are shared by both queries below, so the same contract key
    // lists are bound for each.
    LcmBinds lcmBinds = new LcmBinds();
    BsiXContractData_aliased cd = new BsiXContractData_aliased("cd");

    QL.ICondition contractKeyInList = addSplittedContractKeyInList(cd, lcmBinds, contractKeys);

    List<Object[]> billToAddresses = lcmBinds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(cd.billtoPostalAddressKey,
            cd.billtoPoBoxAddressKey,
            cd.billtoPhoneAddressKey,
            cd.billtoFaxAddressKey,
            cd.billtoEmailAddressKey)
            .from(cd.TABLE)
            .where(contractKeyInList))).list();
    // Bill-to addresses are tagged with the billing usage code, customer addresses further down
    // with the contract address code.
    calculateAddressUsageInternal(billToAddresses, LcmAddressUsageCodeType.BillingAddressWPCode.UID);

    List<Object[]> contractToAddresses = lcmBinds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(cd.customerPostalAddressKey,
            cd.customerPoBoxAddressKey,
            cd.customerPhoneAddressKey,
            cd.customerFaxAddressKey,
            cd.customerEmailAddressKey)
            .from(cd.TABLE)
            .where(contractKeyInList))).list();
    calculateAddressUsageInternal(contractToAddresses, LcmAddressUsageCodeType.ContractAddressCode.UID);
  }

  /**
   * Builds an OR of IN conditions holding at most 1000 keys each; for example 2500 keys give three
   * IN lists of 1000, 1000 and 500 keys.
   */
  private static QL.ICondition addSplittedContractKeyInList(BsiXContractData_aliased cd, LcmBinds lcmBinds, List<ContractKey> contractKeys)
  {
    if (contractKeys.size() > 0)
    {
      int splitSize = 1000;
      List<QL.ICondition> inConditions = new ArrayList<QL.ICondition>();
      for (int i = 0; i < contractKeys.size(); i += splitSize)
      {
        inConditions.add(QL.in(
            cd.contractKey,
            lcmBinds.setList(contractKeys.subList(i,
                (contractKeys.size() < i + splitSize) ? contractKeys.size() : i + splitSize),
                ContractKey.class)));
      }
      return QL.or(inConditions.toArray(new QL.ICondition[inConditions.size()]));
    }
    else
    {
      // An empty key list yields a condition that is always false (1 = 0), so both queries return
      // no rows and no usage is touched.
      return QL.and(QL.eq(1L, 0L));
    }
  }

  /**
   * Each row holds the five address columns selected above in order; null columns are skipped and
   * the set removes keys shared by several contracts or columns.
   */
  private void calculateAddressUsageInternal(List<Object[]> addresses, Uid addressUsageUid)
  {
    HashSet<AddressKey> addressKeys = new HashSet<AddressKey>();

    for (Object[] address : addresses)
    {
      addToAddressSet(addressKeys, address[0]);
      addToAddressSet(addressKeys, address[1]);
      addToAddressSet(addressKeys, address[2]);
      addToAddressSet(addressKeys, address[3]);
      addToAddressSet(addressKeys, address[4]);
    }

    // Existing usages of this code are deleted before creation so each key is left with its usage
    // recreated from current contract data.
    deleteAddressUsages(addressKeys, addressUsageUid);
    createAddressUsage(addressKeys, addressUsageUid);
  }

  private void addToAddressSet(HashSet<AddressKey> addressKeys, Object addressKey)
  {
    if (addressKey != null)
    {
      addressKeys.add(TypeCastUtility.castValue(addressKey, AddressKey.class));
    }
  }

  private void deleteAddressUsages(HashSet<AddressKey> addressKeys, Uid addressCodeUid)
  {
    for (AddressKey addressKey : addressKeys)
    {
      List<BsiAddressUsage> crmAddressUsages = BsiAddressUsage.find(addressKey, addressCodeUid);
      for (BsiAddressUsage crmUsage : crmAddressUsages)
      {
        JPA.delete(crmUsage);
      }
    }
  }

  private void createAddressUsage(HashSet<AddressKey> addressKeys, Uid addressCodeUid)
  {
    for (AddressKey addressKey : addressKeys)
    {
      List<BsiAddressUsage> crmAddressUsages = BsiAddressUsage.find(addressKey, addressCodeUid);

      // A usage is persisted only when none is found for the key and code, which prevents a
      // duplicate composite key.
      if (crmAddressUsages.isEmpty())
      {
        BsiAddressUsage crmAddressUsage = ServerDomainRegistry.newJPAEntity(BsiAddressUsage.class);
        AddressUsageKey key = AddressUsageKey.createEx(addressKey, addressCodeUid);
        crmAddressUsage.setCompositeKey(key);
        JPA.persist(crmAddressUsage);
      }
    }
  }
}
