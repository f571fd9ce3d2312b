/*
 * Declares a service for directory edition codes. It has form-data prepare, create, load and store
 * methods, typed row listing and an activation call for a single edition Uid.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.LcmDirectoryEditionCodeFormParam;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeRow;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * This service extends IService, whereas the directory code service extends IServerService.
 */
public interface ILcmDirectoryEditionCodeBaseService extends IService {
	public void prepareCreate(LcmDirectoryEditionCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

	public void create(AbstractFormData formData) throws ProcessingException;

	public void load(LcmDirectoryEditionCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

	public void store(AbstractFormData formData) throws ProcessingException;

	/**
	 * The row class chosen by the caller fixes the element type of the returned list.
	 */
	public <T extends LcmDirectoryEditionCodeRow> List<T> loadDirectoryEditionCodeRows(Class<T> rowClass) throws ProcessingException;

	public void activateDirectoryEdition(Uid directoryEditionUid) throws ProcessingException;
}
