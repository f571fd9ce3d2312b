/*
 * Server-side base service for action reactions that adds a mandatory flag to the mapping between
 * reaction entities and form data. It also changes how a new reaction form is prefilled and how
 * its per-language web element rows are stored. Both mapping methods run the inherited mapping
 * first and handle the extra flag only when the form data and the entity are both the extended
 * types. storeWebElementsTable keys each row by action, custom reaction and language, so a
 * reaction holds at most one entity per language.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.persistence.orm.BsiXActionReaction;
import ch.local.crm.shared.marketing.action.LcmActionReactionFormData;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.ActionReactionBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiActionReaction;
import com.drasavo.crm.server.core.marketing.action.BsiActionReactionLanguage;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionLinkTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionLanguageKey;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmActionReactionBaseService extends ActionReactionBaseService {
	@Override
	protected void fromEntityBeanToFormData(BsiActionReaction bsiReaction, ActionReactionFormData formData) {
		super.fromEntityBeanToFormData(bsiReaction, formData);
		// With a base entity or base form data, only the inherited fields are mapped.
		if((formData instanceof LcmActionReactionFormData)&&(bsiReaction instanceof BsiXActionReaction)){
			LcmActionReactionFormData customerFormData= (LcmActionReactionFormData)formData;
			customerFormData.getMandatory().setValue(((BsiXActionReaction)bsiReaction).isMandatory());
		}
	}
	@Override
	protected void fromFormDataToEntityBean(ActionReactionFormData formData, BsiActionReaction bsiReaction) {
		super.fromFormDataToEntityBean(formData, bsiReaction);
		if((formData instanceof LcmActionReactionFormData)&&(bsiReaction instanceof BsiXActionReaction)){
				// nvl turns a missing mandatory value into false, so the entity never receives
				// null.
				LcmActionReactionFormData customerFormData = (LcmActionReactionFormData)formData;
				((BsiXActionReaction)bsiReaction).setMandatory(BooleanUtility.nvl(customerFormData.getMandatory().getValue()));
		}
	}
	@SuppressWarnings("deprecation")
	@Override
	public void prepareCreate(ActionReactionFormParam formParam, AbstractFormData formData) throws ProcessingException {
		ActionReactionFormData fd = (ActionReactionFormData) formData;
		fd.setActionKey(formParam.getActionKey());

		// The predefined reaction comes straight from the parameter and may be null.
		fd.getPredefinedReaction().setValue(formParam.getReactionUid());
		// A link type marks a web element reaction, which is stored as a long-typed attribute.
		if (formParam.getLinkTypeUid() != null) {
			fd.getDataType().setValue(AttributeFieldTypeCodeType.LongCode.UID);
			// internal web elements get no default language row
			if (!formParam.getLinkTypeUid().equals(ActionLinkTypeCodeType.InternalWebElementCode.UID)) {
				// The row uses the session language and is flagged as default, which gives a new
				// web element its first language entry.
				ActionReactionFormData.WebElementsTable.WebElementsTableRowData row = fd.getWebElementsTable().addRow(1);
				row.setLanguage(AbstractCoreServerSession.get().getLanguageUid());
				row.setDefault(true);
				if (formParam.getLinkTypeUid().equals(ActionLinkTypeCodeType.ExternalWebElementCode.UID)) {
					// prefill the URL scheme
					row.setUrl("http://");
				}
			}
		}
		else {
			//we expect a predefined reaction
			fd.getUsePredefinedReaction().setValue(true);
		}

	}
	@Override
	protected void storeWebElementsTable(ActionReactionFormData formData) throws ProcessingException {
		//delete
		for (ActionReactionFormData.WebElementsTable.WebElementsTableRowData row: formData.getWebElementsTable().getRows()) {
			// Deletes run in a separate first pass. A row removed and re-added for the same
			// language therefore ends up present, because the insert below runs after the delete
			// for the same key.
			ActionReactionLanguageKey key = ActionReactionLanguageKey.createEx(formData.getActionKey(), formData.getCustomReactionUid(), row.getLanguage());
			switch (row.getRowState()) {
				case 3:  
				{
					JPA.delete(BsiActionReactionLanguage.class, key);
					break;
				}
			}
		}
		//insert/update
		for (ActionReactionFormData.WebElementsTable.WebElementsTableRowData row: formData.getWebElementsTable().getRows()) {
			ActionReactionLanguageKey key = ActionReactionLanguageKey.createEx(formData.getActionKey(), formData.getCustomReactionUid(), row.getLanguage());
			// Rows in any other state are left alone in this pass.
			switch (row.getRowState()) {
			  case 1: // insert
			  case 2:  // update
			  {
				  // Insert and update are handled alike. An existing entity for the key is reused;
				  // otherwise a new one is created with that key and persisted before the row
				  // values are copied in.
				  BsiActionReactionLanguage jpaRow = JPA.get(BsiActionReactionLanguage.class, key);
				  if (jpaRow == null) {
					  jpaRow = ServerDomainRegistry.newJPAEntity(BsiActionReactionLanguage.class);
					  jpaRow.setCompositeKey(key);
					  JPA.persist(jpaRow);
				  }
				  fromTableRowToEntityBean(row, jpaRow);
				  break;
			  }
			}
		}
	}
}
