/*
 * Declares a server service for directory codes. It fills or saves form data given a
 * LcmDirectoryCodeFormParam, and lists directory code rows.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.LcmDirectoryCodeFormParam;
import ch.local.crm.shared.directory.LcmDirectoryCodeRow;

import com.drasavo.crm.server.core.IServerService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmDirectoryCodeBaseService extends IServerService {
	public void prepareCreate(LcmDirectoryCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

	public void create(AbstractFormData formData) throws ProcessingException;

	public void load(LcmDirectoryCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

	public void store(AbstractFormData formData) throws ProcessingException;

	/**
	 * The caller passes a subclass of LcmDirectoryCodeRow, and the returned list is typed to it.
	 */
	public <T extends LcmDirectoryCodeRow> List<T> loadDirectoryCodeRows(Class<T> rowClass) throws ProcessingException;
}
