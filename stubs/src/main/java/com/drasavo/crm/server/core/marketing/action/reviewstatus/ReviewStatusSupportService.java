// Stand-in for the host platform's ReviewStatusSupportService: maintains the recipients (review status) of marketing actions and their addresses.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReviewStatusSupportService extends AbstractService implements IReviewStatusSupportService {

  /**
   * Deletes the recipient rows of the person or company (other keys have none); without force only the executed ones.
   */
  @Override
  public void removeExecuted(boolean force, IDomainKey itemKey) throws ProcessingException {
    String column;
    if (itemKey instanceof PersonKey) {
      column = "personKey";
    }
    else if (itemKey instanceof CompanyKey) {
      column = "companyKey";
    }
    else {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiActionRecipient").where(QL.eq(column, binds.setDomainKey(itemKey)),
        force ? null : QL.eq("statusUid", binds.setUid(ActionReviewStatusCodeType.ExecutedCode.UID))))).executeUpdate();
  }

  /**
   * The address channel of the action's message channel (e-mail, mobile for SMS, fax, phone, else the postal address)
   * and the address usages of the action in their order.
   */
  @Override
  public ActionAddressingConfiguration getActionAddressingConfiguration(BsiAction action) throws ProcessingException {
    Uid m = action.getMessageChannelUid();
    Uid channel = MessageChannelCodeType.EmailCode.UID.equals(m) ? AddressChannelCodeType.EmailCode.UID : MessageChannelCodeType.SMSCode.UID.equals(m) ? AddressChannelCodeType.MobileCode.UID
        : MessageChannelCodeType.FaxCode.UID.equals(m) ? AddressChannelCodeType.FaxCode.UID : MessageChannelCodeType.PhoneCode.UID.equals(m) ? AddressChannelCodeType.PhoneCode.UID : AddressChannelCodeType.AddressCode.UID;
    CoreBinds binds = new CoreBinds();
    List<BsiActionAddressing> order = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionAddressing.class,
        QL.select("a").from("BsiActionAddressing AS a").where(QL.eq("a.actionKey", binds.setActionKey(action.getKey()))).orderBy("a.sortcode"))).list();
    return new ActionAddressingConfiguration(new LinkedHashSet<Uid>(Collections.singleton(channel)), new ArrayList<BsiActionAddressing>(order), null, false, false, false);
  }

  @Override
  public void recomputeAddressesOfAction(BsiAction action) throws ProcessingException {
    if (action == null) {
      return;
    }
    ActionAddressingConfiguration config = getActionAddressingConfiguration(action);
    Uid[] channels = config.getAddressChannelUids().toArray(new Uid[0]);
    for (BsiActionRecipient r : BsiActionRecipient.find(action.getKey(), null)) {
      if (ActionReviewStatusCodeType.ExecutedCode.UID.equals(r.getStatusUid())) {
        continue;
      }
      IDomainRootKey owner = r.getPersonKey() != null ? r.getPersonKey() : r.getCompanyKey();
      List<AbstractAddressBean> addresses = new ArrayList<AbstractAddressBean>();
      if (owner != null) {
        addresses.addAll(Arrays.asList(SERVICES.getService(IAddressBaseService.class).loadAddressBeans(owner, channels)));
      }
      if (addresses.isEmpty() && r.getPersonKey() != null && r.getCompanyKey() != null && !config.isIgnoreCompanyAddress()) {
        addresses.addAll(Arrays.asList(SERVICES.getService(IAddressBaseService.class).loadAddressBeans(r.getCompanyKey(), channels)));
      }
      removeAddressesWithNotEnabledUsages(addresses, config);
      AbstractAddressBean address = chooseAddress(addresses, config);
      r.setAddressKey(address != null ? address.getAddressKey() : null);
      JPA.persist(r);
    }
  }

  /**
   * Removes the addresses having a usage the configuration does not allow (all usages are allowed when it names none).
   */
  protected void removeAddressesWithNotEnabledUsages(List<AbstractAddressBean> possibleAddresses, ActionAddressingConfiguration config) {
    Set<Uid> allowed = config.getAllowedAddressUsageSet();
    if (allowed.isEmpty()) {
      return;
    }
    possibleAddresses.removeIf(a -> a.getAddressUsageUids() != null && !allowed.containsAll(Arrays.asList(a.getAddressUsageUids())));
  }

  /**
   * The first address by the usage order (an entry for the default address takes the default address), else the default
   * address, else the first one.
   */
  private AbstractAddressBean chooseAddress(List<AbstractAddressBean> addresses, ActionAddressingConfiguration config) {
    for (BsiActionAddressing o : config.getAddressingUsageOrder()) {
      for (AbstractAddressBean a : addresses) {
        if (o.isDefaultAddress() ? a.isDefaultAddress() : a.getAddressUsageUids() != null && Arrays.asList(a.getAddressUsageUids()).contains(o.getUsageUid())) {
          return a;
        }
      }
    }
    for (AbstractAddressBean a : addresses) {
      if (a.isDefaultAddress()) {
        return a;
      }
    }
    return addresses.isEmpty() ? null : addresses.get(0);
  }
}
