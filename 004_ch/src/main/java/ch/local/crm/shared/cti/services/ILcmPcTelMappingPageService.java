/*
 * Service contract for the pc / phone mapping page and form. The page data comes from a page
 * parameter, filter form data and custom columns; create, load and store move
 * LcmPcTelMappingFormData; remove deletes by keys; and two checks guard the uniqueness of internal
 * phones and agents.
 */
package ch.local.crm.shared.cti.services;

import ch.local.crm.shared.cti.forms.LcmPcTelMappingFormData;
import ch.local.crm.shared.cti.forms.LcmPcTelMappingFormParam;
import ch.local.crm.shared.cti.model.LcmPcTelMapKey;
import ch.local.crm.shared.cti.pages.LcmPcTelMappingTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.service.IService;

public interface ILcmPcTelMappingPageService extends IService {

  /**
   * Returns the generic AbstractTablePageData, so callers cast it to the mapping page data they
   * expect.
   */
  AbstractTablePageData getLcmPcTelMappingTableData(LcmPcTelMappingTablePageParam param, AbstractFormData filterFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  LcmPcTelMappingFormData create(LcmPcTelMappingFormData input) throws ProcessingException;

  LcmPcTelMappingFormData load(LcmPcTelMappingFormParam param) throws ProcessingException;

  LcmPcTelMappingFormData store(LcmPcTelMappingFormData input) throws ProcessingException;

  /**
   * Returns raw rows as Object[][] for a SearchFilter, a second way to read the table beside the
   * typed page data.
   */
  Object[][] loadPCTelMappingTable(SearchFilter searchFilter) throws ProcessingException;

  LcmPcTelMappingFormData getAgentPhoneMapping(String agentNo, String phoneInternal, String pcName) throws ProcessingException;

  /**
   * Varargs, so one call can take any number of keys; the result is an int.
   */
  int remove(LcmPcTelMapKey... lcmPcTelMapKey) throws ProcessingException;

  /**
   * Returns nothing, so the only signal it can give is a ProcessingException; checkUniqueAgent
   * below works the same way.
   */
  void checkUniqueInternalPhone(String internalPhoneNo, String agentNo) throws ProcessingException;

  void checkUniqueAgent(String internalPhoneNo, String agentNo) throws ProcessingException;
}
