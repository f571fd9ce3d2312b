/*
 * Loads and stores a legal entity's correspondence box, meaning its letter channel and chosen
 * email address, which are kept in a BsiXCorrespondence record under the correspondence key.
 * Loading matches the record's email address key against the given electronic addresses and their
 * duplicates. Storing rejects fax channels, pushes email and fax addresses and the letter channel
 * through ILcmNovisActionBaseService, and creates an address for a selected mail that needs one.
 * It then writes the record and adds a timemachine entry on change. The addresses box overloads
 * first reduce the box's table to a list.
 */
package ch.local.crm.server.correspondence;

import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.orm.BsiXCorrespondence;
import ch.local.crm.shared.address.LcmElectronicAddressBean;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.correspondence.AbstractLcmCorrespondenceBoxData;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.correspondence.LcmLetterChannelCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCorrespondenceBaseService extends AbstractService implements ILcmCorrespondenceBaseService {

  @Override
  public void loadLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, List<ElectronicAddressBean> electronicAddresses, LcmCorrespondenceKey itemKey) {
    AbstractLcmCorrespondenceBoxData correspondenceBox = (AbstractLcmCorrespondenceBoxData) correspondenceBoxField;
    BsiXCorrespondence letterChannelData = JPA.get(BsiXCorrespondence.class, itemKey);
    // With no record for the key, the box is left untouched.
    if (letterChannelData != null) {
      correspondenceBox.getLetterChannel().setValue(letterChannelData.getLetterChannelUid());
      if (letterChannelData.getEmailAddressKey() != null && electronicAddresses != null) {
        // The first bean that matches wins, by its own key or by a duplicate key. If the stored
        // key is a duplicate of bean A and the own key of a later bean B, A is chosen. Every bean
        // that reaches the duplicate check must be an LcmElectronicAddressBean.
        for (ElectronicAddressBean electronicAddress : electronicAddresses) {
          if (letterChannelData.getEmailAddressKey().equals(electronicAddress.getAddressKey())) {
            correspondenceBox.getLetterChannelEmail().setValue(electronicAddress);
            return;
          }
          LcmElectronicAddressBean lcmElectronicAddress = (LcmElectronicAddressBean) electronicAddress;
          // correspondence can point to a duplicate!
          if (lcmElectronicAddress.getDuplicateAddressKeys().contains(letterChannelData.getEmailAddressKey())) {
            correspondenceBox.getLetterChannelEmail().setValue(electronicAddress);
            return;
          }
        }
      }
    }
  }

  @Override
  public void loadLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, AbstractAddressesBoxData addressBox, LcmCorrespondenceKey itemKey) {
    loadLcmCorrespondenceBox(correspondenceBoxField, getElectronicAddressBeans(addressBox), itemKey);
  }

  @Override
  public boolean storeLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, List<ElectronicAddressBean> electronicAddresses, LcmCorrespondenceKey itemKey) throws ProcessingException {
    AbstractLcmCorrespondenceBoxData correspondenceBox = (AbstractLcmCorrespondenceBoxData) correspondenceBoxField;
    Uid letterChannelUid = correspondenceBox.getLetterChannel().getValue();
    if (letterChannelUid != null) {
      // Fax and fax letter channels are vetoed before anything is written; a null channel skips
      // this check and the address sync below.
      if (letterChannelUid == LcmLetterChannelCodeType.FaxCode.UID || letterChannelUid == LcmLetterChannelCodeType.FaxLetterCode.UID) {
        throw new VetoException(TEXTS.get("ChooseNonFaxLetterChannel"));
      }
    }

    ILegalEntityKey legalKey = itemKey.getLegalEntityKey();
    boolean changed = false;
    if (correspondenceBox.getLetterChannel().getValue() != null) {
      // Email addresses are pushed only when the letter channel is not email based, while fax
      // addresses are always pushed, each along with its duplicate beans.
      boolean emailLetterChannel = letterChannelUid == LcmLetterChannelCodeType.EmailCode.UID || letterChannelUid == LcmLetterChannelCodeType.EmailLetterCode.UID;
      if (electronicAddresses != null) {
        for (ElectronicAddressBean electronicAddress : electronicAddresses) {
          if ((electronicAddress.getChannelUid() == AddressChannelCodeType.EmailCode.UID && !emailLetterChannel) || electronicAddress.getChannelUid() == AddressChannelCodeType.FaxCode.UID) {
            // The service call stands before || so it runs for every address, even once changed is
            // true; any positive count marks the store as changed.
            changed = SERVICES.getService(ILcmNovisActionBaseService.class).updateDsmpCustomerEmailOrFaxAddressIfChanged(electronicAddress) > 0 || changed;
            LcmElectronicAddressBean lcmElectronicAddress = (LcmElectronicAddressBean) electronicAddress;
            if (lcmElectronicAddress.getDuplicateAddressBeans() != null) {
              for (LcmElectronicAddressBean duplicateAddress : lcmElectronicAddress.getDuplicateAddressBeans()) {
                changed = SERVICES.getService(ILcmNovisActionBaseService.class).updateDsmpCustomerEmailOrFaxAddressIfChanged(duplicateAddress) > 0 || changed;
              }
            }
          }
        }
      }
    }

    ElectronicAddressBean selectedMail = correspondenceBox.getLetterChannelEmail().getValue();
    // update if change can be detected
    changed = SERVICES.getService(ILcmNovisActionBaseService.class).updateLetterChannelIfChanged(itemKey.getLegalEntityKey(), letterChannelUid,
        (selectedMail != null ? selectedMail.getChannelValue() : null)) > 0 || changed;
    if (selectedMail != null) {
      // A new address is needed when the selected mail has no key yet or belongs to another legal
      // entity.
      if ((selectedMail.getAddressKey() == null) || (!legalKey.equals(selectedMail.getItemKey()))) {
        // address does not exist, so create new one
        if (!legalKey.equals(selectedMail.getItemKey())) {
          // set reference address
          selectedMail = new LcmElectronicAddressBean(selectedMail);
          selectedMail.setMasterAddressKey(selectedMail.getAddressKey());
          selectedMail.setAddressKey(null);
          selectedMail.setItemKey(legalKey);
        }
        // get addressKey by getOrCreate
        AddressKey newAddressKey = SERVICES.getService(ILcmExtJoinBaseService.class).getOrCreateAddressKey(legalKey,
            LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID, AddressChannelCodeType.EmailCode.UID,
            (legalKey instanceof PersonKey) ? AddressTypeCodeType.PrivateAddressCode.UID : AddressTypeCodeType.PrimaryAddressCode.UID);
        selectedMail.setAddressKey(newAddressKey);
        ((LcmElectronicAddressBean) selectedMail).setInterfaceUid(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID);
        SERVICES.getService(ILcmAddressBaseService.class).storeAddressKeepingOneDefault(selectedMail);
      }
    }
    BsiXCorrespondence letterChannelData = JPA.get(BsiXCorrespondence.class, itemKey);
    // A missing record is created with the correspondence key and an external join number of 0; an
    // existing one is overwritten.
    if (letterChannelData == null) {
      letterChannelData = ServerDomainRegistry.newJPAEntity(BsiXCorrespondence.class);

      letterChannelData.setKey(itemKey);
      letterChannelData.setExtJoinNr(0L);
    }
    letterChannelData.setLetterChannelUid(letterChannelUid);
    // Because selectedMail may have been replaced above, the newly obtained key is stored in that
    // case.
    letterChannelData.setEmailAddressKey((selectedMail != null ? selectedMail.getAddressKey() : null));

    JPA.persistOrOverwrite(letterChannelData);
    // A timemachine entry is written only when a sync call reported a change; the record write
    // alone does not count.
    if (changed) {
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(null, null, legalKey);
    }

    return changed;
  }

  @Override
  public boolean storeLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, AbstractAddressesBoxData addressBox, LcmCorrespondenceKey itemKey)
      throws ProcessingException {
    return storeLcmCorrespondenceBox(correspondenceBoxField, getElectronicAddressBeans(addressBox), itemKey);
  }

  private List<ElectronicAddressBean> getElectronicAddressBeans(AbstractAddressesBoxData addressBox) {
    List<ElectronicAddressBean> list = new ArrayList<>();
    for (AbstractAddressesBoxData.AddressTable.AddressTableRowData row : addressBox.getAddressTable().getRows()) {
      // rows in state 3 are left out
      if (row != null && row.getAddressBean() instanceof ElectronicAddressBean && 3 != row.getRowState()) {
        ElectronicAddressBean electronicAddress = (ElectronicAddressBean) row.getAddressBean();
        list.add(electronicAddress);
      }
    }
    return list;
  }
}
