/*
 * Declares loading and storing of the correspondence box, which holds a letter channel and an
 * optional email address for a correspondence key. Each operation comes in two forms: one takes
 * the electronic addresses as a list, and the other takes an addresses box to draw them from. The
 * store forms report whether anything changed.
 */
package ch.local.crm.server.correspondence;

import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public interface ILcmCorrespondenceBaseService extends IServerService {

  void loadLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, AbstractAddressesBoxData addressBox, LcmCorrespondenceKey itemKey);

  void loadLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, List<ElectronicAddressBean> electronicAddresses, LcmCorrespondenceKey itemKey);

  boolean storeLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, AbstractAddressesBoxData addressBox, LcmCorrespondenceKey itemKey) throws ProcessingException;

  boolean storeLcmCorrespondenceBox(AbstractFormFieldData correspondenceBoxField, List<ElectronicAddressBean> electronicAddresses, LcmCorrespondenceKey itemKey) throws ProcessingException;

}
