/*
 * Stores directory codes in two places: a generic code record handled by ICodeBaseService, and a
 * BsiXUcDirectory entity that shares the code's uid as its key and holds the directory number.
 * Languages are kept as BsiXUcDirectoryLanguage link rows. create and store call the generic
 * service first with code type reloading turned off, then write the directory entity, whose key is
 * copied from the form's code uid. load fills the form from both sources and then fills the
 * language list. loadDirectoryCodeRows adds the number and languages to the code rows of the
 * directory code type, using two queries over whole tables.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.LcmDirectoryCodeFormData;
import ch.local.crm.shared.directory.LcmDirectoryCodeFormParam;
import ch.local.crm.shared.directory.LcmDirectoryCodeRow;
import ch.local.crm.shared.directory.LcmDirectoryCodeType;
import ch.local.crm.shared.directory.LcmDirectoryLanguageKey;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDirectoryCodeBaseService extends AbstractService implements ILcmDirectoryCodeBaseService {
	
	@Override
	public void prepareCreate(LcmDirectoryCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		
		LcmDirectoryCodeFormData formData = (LcmDirectoryCodeFormData) abstractFormData;
		
		// With a template uid, the form is filled from that existing directory (code fields,
		// number and languages) through load. codeUid and childUid are then cleared so that saving
		// the form creates a new code instead of overwriting the template. Without a template, the
		// generic code service prepares the defaults.
		if(param.getTemplateCodeUid() != null) {
			
			LcmDirectoryCodeFormParam loadParam = DomainRegistry.newFormParam(LcmDirectoryCodeFormParam.class, param.getPartitionUid());
			loadParam.setKey(param.getTemplateCodeUid());
			
			load(loadParam, formData);
			
			formData.setCodeUid(null);
			formData.setChildUid(null);
		} else {
			SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
		}
	}
	
	@Override
	public void create(AbstractFormData abstractFormData) throws ProcessingException {
		
		// RELOAD_CODE_TYPE false stops the generic service from reloading the code type, so
		// LcmDirectoryCodeType is reloaded only once, after the directory entity has been
		// persisted.
		SERVICES.getService(ICodeBaseService.class).create(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
		
		// Only the entity's key and directory number are written here; the language links are
		// written by storeLanguages, which store calls.
		BsiXUcDirectory directory = ServerDomainRegistry.newJPAEntity(BsiXUcDirectory.class);
		
		fromFormDataToEntityBean(abstractFormData, directory);
		
		JPA.persist(directory);
		CODES.reloadCodeType(LcmDirectoryCodeType.class);
	}
	
	@Override
	public void load(LcmDirectoryCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		
		ICodeBaseService bs = SERVICES.getService(ICodeBaseService.class);
		bs.load(param, abstractFormData);
		
		// The entity is looked up with the same key that the generic load used. If it is missing,
		// a localized VetoException is thrown, even though formData already holds the generic code
		// fields.
		BsiXUcDirectory directory = JPA.get(BsiXUcDirectory.class, param.getKey());
		
		if(directory == null) {
			throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Directory")));
		}
		fromEntityBeanToFormData(directory, abstractFormData);
		
		// The cast requires abstractFormData to be an LcmDirectoryCodeFormData; any other form
		// data fails with a ClassCastException at this point.
		loadLanguages(directory, (LcmDirectoryCodeFormData) abstractFormData);
	}
	
	@Override
	public void store(AbstractFormData abstractFormData) throws ProcessingException {
		
		// Unlike create, this method never reloads the code type itself;
		// LcmDirectoryCodeProcessService.store does that after calling it.
		SERVICES.getService(ICodeBaseService.class).store(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
		
		LcmDirectoryCodeFormData formData = (LcmDirectoryCodeFormData) abstractFormData;
		// The entity is found by the form's codeUid. An unknown uid vetoes the call after the
		// generic store has already run.
		BsiXUcDirectory directory = JPA.get(BsiXUcDirectory.class, formData.getCodeUid());
		
		if(directory == null) {
			throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Directory")));
		}
		
		fromFormDataToEntityBean(formData, directory);
		
		storeLanguages(directory, formData);		
	}
	
	private void fromFormDataToEntityBean(AbstractFormData abstractFormData, BsiXUcDirectory directory) {
		
		// The entity key is set from codeUid so that the directory row and the generic code share
		// one identity. A null directory number value is copied unchanged.
		LcmDirectoryCodeFormData formData = (LcmDirectoryCodeFormData) abstractFormData;
		directory.setKey(formData.getCodeUid());
		
		directory.setDirectoryNo(formData.getDirectoryNo().getValue());
	}
	
	private void fromEntityBeanToFormData(BsiXUcDirectory directory, AbstractFormData abstractFormData) {
		LcmDirectoryCodeFormData formData = (LcmDirectoryCodeFormData) abstractFormData;
		
		formData.setCodeUid(directory.getKey());
		
		formData.getDirectoryNo().setValue(directory.getDirectoryNo());
	}
	
	protected void loadLanguages(BsiXUcDirectory directory, LcmDirectoryCodeFormData formData) {
		
		// Copies the language uid of each link row found for this directory into an array, in the
		// order the collection returns them. If there are no rows, the field gets an empty array
		// rather than null.
		Collection<BsiXUcDirectoryLanguage> directoryLanguages = BsiXUcDirectoryLanguage.find(directory.getKey(), null);
		
		Uid[] languageUids = new Uid[directoryLanguages.size()];
		int i = 0;
		for(BsiXUcDirectoryLanguage directoryLanguage : directoryLanguages) {
			languageUids[i] = directoryLanguage.getLanguageUid();
			i++;
		}
		formData.getLanguage().setValue(languageUids);
	}
	
	protected void storeLanguages(BsiXUcDirectory directory, LcmDirectoryCodeFormData formData) {
		
		// A null language value is treated as an empty selection, which deletes every existing
		// link for the directory.
		List<Uid> languageList;
		if(formData.getLanguage().getValue() == null) {
			languageList = Collections.emptyList();
		} else {
			languageList = Arrays.asList(formData.getLanguage().getValue());
		}
		
		// Synchronizes the links with the selection. For example, existing links {A, B} and
		// selection {B, C} delete A, keep B and persist a new link for C. Existence is checked
		// against the list as loaded, which includes rows deleted above; those rows are not in the
		// selection, so this does not matter.
		Collection<BsiXUcDirectoryLanguage> directoryLanguages = BsiXUcDirectoryLanguage.find(directory.getKey(), null);
		for(BsiXUcDirectoryLanguage directoryLanguage : directoryLanguages) {
			if(!languageList.contains(directoryLanguage.getLanguageUid())) {
				JPA.delete(directoryLanguage);
			}
		}
		for(Uid languageUid : languageList) {
			boolean exists = false;
			for(BsiXUcDirectoryLanguage directoryLanguage : directoryLanguages) {
				if(languageUid.equals(directoryLanguage.getLanguageUid())) {
					exists = true;
				}
			}
			if(!exists) {
				BsiXUcDirectoryLanguage dl = ServerDomainRegistry.newJPAEntity(BsiXUcDirectoryLanguage.class);
				// The composite key is made of the directory key and the language uid, the same
				// pair that find and getLanguageUid read back.
				dl.setCompositeKey(LcmDirectoryLanguageKey.createEx(directory.getKey(), languageUid));
				JPA.persist(dl);
			}
		}
	}
	
	@Override
	public <T extends LcmDirectoryCodeRow> List<T> loadDirectoryCodeRows(Class<T> codeRowType) throws ProcessingException {
		// If the code page service returns null or no rows, they are returned unchanged and no
		// directory queries are run.
		List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmDirectoryCodeType.ID, codeRowType);
		if (codeRows != null && !codeRows.isEmpty()) {
			
			LcmBinds binds = new LcmBinds();
			
			// "d" and "dl" are the table aliases used in the generated SQL for the two selects.
			BsiXUcDirectory_aliased ucDirectory = new BsiXUcDirectory_aliased("d");
			BsiXUcDirectoryLanguage_aliased ucDirectoryLanguage = new BsiXUcDirectoryLanguage_aliased("dl");	
			
			//1. select all ucDirectory
			List<BsiXUcDirectory> directories = binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcDirectory.class, QL
					.select(ucDirectory.ALIAS)
					.from(ucDirectory.TABLE)
					)).list();
			
			// Indexes directories by key so that each code row is matched by a map lookup instead
			// of a query per row.
			Map<Uid, BsiXUcDirectory> directoryMap = new HashMap<Uid, BsiXUcDirectory>();
			for(BsiXUcDirectory directory : directories) {
				directoryMap.put(directory.getKey(), directory);
			}
			
			// The binds are cleared before the next query reuses the same LcmBinds object, so that
			// no parameters from the previous query are carried over.
			binds.clear();
			
			//2. select all ucDirectoryLanguages
			List<BsiXUcDirectoryLanguage> directoryLanguages = binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcDirectoryLanguage.class, QL
					.select(ucDirectoryLanguage.ALIAS)
					.from(ucDirectoryLanguage.TABLE)
					)).list();
			
			// Groups language uids by directory uid. Each list is created the first time its
			// directory appears, with an initial capacity of 4.
			Map<Uid, List<Uid>> directoryLanguageMap = new HashMap<Uid, List<Uid>>();
			for(BsiXUcDirectoryLanguage directoryLanguage : directoryLanguages) {
				if(!directoryLanguageMap.containsKey(directoryLanguage.getDirectoryUid())) {
					directoryLanguageMap.put(directoryLanguage.getDirectoryUid(), new ArrayList<Uid>(4));
				}
				directoryLanguageMap.get(directoryLanguage.getDirectoryUid()).add(directoryLanguage.getLanguageUid());
			}
			
			binds.clear();
			
			//3. set values
			for (T row : codeRows) {
				// A row without a directory entity keeps its number and languages unset. A row
				// with a directory but no language links keeps its languages untouched.
				BsiXUcDirectory directory = directoryMap.get(row.getKey());
				if(directory != null) {
					row.setDirectoryNo(directory.getDirectoryNo());
					
					if (directoryLanguageMap.containsKey(row.getKey())) {
						row.setLanguages(directoryLanguageMap.get(row.getKey()).toArray(new Uid[0]));
					}
				}
			}
		}
		return codeRows;
	}
}
