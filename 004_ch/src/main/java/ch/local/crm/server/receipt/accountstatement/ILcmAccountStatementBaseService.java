/*
 * Declares the server operations for account statement form data: creating a new statement, and
 * loading a stored statement identified by a form parameter.
 */
package ch.local.crm.server.receipt.accountstatement;

import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementFormParam;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 *  Service definition
 *  <h3>ILcmAccountStatementBaseService</h3>
 */

public interface ILcmAccountStatementBaseService extends IServerService {
  
	void create(AbstractFormData formData) throws ProcessingException;
	/**
	 * The param identifies the statement, and formData receives its values.
	 */
	void load(LcmAccountStatementFormParam formParam, AbstractFormData formData) throws ProcessingException;

	

}
