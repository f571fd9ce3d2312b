/*
 * Declares the contract operations of one service. load fills form data from an
 * LcmContractFormParam, terminateContract takes form data and returns form data, and two calls
 * deal with the addresses contracts use. Each may throw ProcessingException.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmContractProcessService.
 */
public interface ILcmContractProcessService extends IService {

  AbstractFormData load(LcmContractFormParam param) throws ProcessingException;

  AbstractFormData terminateContract(AbstractFormData abstractFormData) throws ProcessingException;

  Boolean isAddressUsedByContract(AbstractAddressBean bean) throws ProcessingException;

  void calculateAddressUsage(List<ContractKey> contractKeys) throws ProcessingException;
}
