/*
 * Entry points for the directory code form. create, load and store each check the matching code
 * permission first and veto the call if it is missing, then hand persistence to
 * ILcmDirectoryCodeBaseService. After create and store, LcmDirectoryCodeType is reloaded, and a
 * new form data holding only the code uid is returned instead of the submitted data.
 * isUniqueDirectoryNo queries whether a directory number is already taken.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.ILcmDirectoryCodeProcessService;
import ch.local.crm.shared.directory.LcmDirectoryCodeFormData;
import ch.local.crm.shared.directory.LcmDirectoryCodeFormParam;
import ch.local.crm.shared.directory.LcmDirectoryCodeRow;
import ch.local.crm.shared.directory.LcmDirectoryCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDirectoryCodeProcessService extends AbstractService implements ILcmDirectoryCodeProcessService {
	
	public AbstractFormData prepareCreate(LcmDirectoryCodeFormParam param) throws ProcessingException {
		// Permission is checked for the partition given in the param, before any form data is
		// created.
		if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		
		AbstractFormData formData = DomainRegistry.newFormData(LcmDirectoryCodeFormData.class);
		SERVICES.getService(ILcmDirectoryCodeBaseService.class).prepareCreate(param, formData);
		
		return formData;
	}
	
	@Override
	public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
		
		LcmDirectoryCodeFormData formData = (LcmDirectoryCodeFormData) abstractFormData;
		// Creation is authorized against the form's owner value, not a partition taken from a
		// param.
		if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
		}
		
		SERVICES.getService(ILcmDirectoryCodeBaseService.class).create(formData);
		
		// The base create has already reloaded the code type once. For store, the reload below is
		// the only one, because the base store turns reloading off.
		CODES.reloadCodeType(LcmDirectoryCodeType.class);
		
		// Only the code uid is sent back, so the caller has to load the form again to see the
		// stored values.
		LcmDirectoryCodeFormData newFormData = DomainRegistry.newFormData(LcmDirectoryCodeFormData.class);
		newFormData.setCodeUid(formData.getCodeUid());
		
		return newFormData;
	}
	
	@Override
	public AbstractFormData load(LcmDirectoryCodeFormParam param) throws ProcessingException {
		
		Uid key = param.getKey();
		
		// Read permission is checked for the specific code key, so an unauthorized caller never
		// reaches the entity lookup.
		if(!CoreAccess.check(new ReadCodePermission(key))){
			throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
		}
		
		AbstractFormData formData = DomainRegistry.newFormData(LcmDirectoryCodeFormData.class);
		SERVICES.getService(ILcmDirectoryCodeBaseService.class).load(param, formData);
		
		return formData;
	}
	
	@Override
	public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
		
		LcmDirectoryCodeFormData formData = (LcmDirectoryCodeFormData) abstractFormData;
		if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
		}
		
		SERVICES.getService(ILcmDirectoryCodeBaseService.class).store(formData);
		
		CODES.reloadCodeType(LcmDirectoryCodeType.class);
		
		LcmDirectoryCodeFormData newFormData = DomainRegistry.newFormData(LcmDirectoryCodeFormData.class);
		newFormData.setCodeUid(formData.getCodeUid());
		
		return newFormData;
	}
	
	/**
	 * A null or empty number counts as unique without any query being run.
	 */
	public boolean isUniqueDirectoryNo(String directoryNo, Uid directoryToExclude) throws ProcessingException {
		if (StringUtility.isNullOrEmpty(directoryNo)) {
			return true;
		}
		
		LcmBinds binds = new LcmBinds();
		
		// Selects 1 from the directories with the given number, passing null for the exclusion
		// condition when no directory is excluded. For example, editing directory X with number
		// "12" excludes X, so only another directory numbered "12" makes the result non-null and
		// the method return false.
		Object result = binds.applyQueryParameters(JPA.createSQL92Query(Object.class, QL
				.select("1")
				.from("BsiXUcDirectory")
				.where(directoryToExclude != null ? QL.ne("key", binds.setUid(directoryToExclude)) : null,
						QL.eq("directoryNo", binds.setString(directoryNo))
						))).uniqueResult();
		
		if (result == null) {
			return true;
		}
		
		return false;
	}
	
	public <T extends LcmDirectoryCodeRow> List<T> loadDirectoryCodeRows(Class<T> codeRowType) throws ProcessingException {
		return SERVICES.getService(ILcmDirectoryCodeBaseService.class).loadDirectoryCodeRows(codeRowType);
	}
}
