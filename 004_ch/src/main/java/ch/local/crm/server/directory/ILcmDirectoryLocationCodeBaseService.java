/*
 * Declares a service for directory location codes. It loads form data, lists typed location rows
 * and gives the main location's Uid for a legal entity key.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.LcmDirectoryLocationCodeFormParam;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationCodeRow;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmDirectoryLocationCodeBaseService extends IService {

	public void load(LcmDirectoryLocationCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

	/**
	 * The returned list's element type is the LcmDirectoryLocationCodeRow subclass passed in.
	 */
	public <T extends LcmDirectoryLocationCodeRow> List<T> loadDirectoryLocationCodeRows(Class<T> rowClass) throws ProcessingException;

	public Uid getMainDirectoryLocation(ILegalEntityKey legalEntityKey) throws ProcessingException;
}
