/*
 * Extends the item summary admin service so that each item summary also stores a set of schema
 * Uids in BSI_X_ITEM_SUMMARY_SCHEMA. Saving rewrites those rows: it deletes every row under the
 * summary's key, then inserts one row for each selected Uid. Loading reads the rows back into the
 * form's item summary schema field. A new summary gets its rows only after persist, because the
 * rows need the summary's key.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.itemsummary.LcmItemSummaryAdminFormData;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.itemsummary.BsiItemSummary;
import com.drasavo.crm.server.core.itemsummary.ItemSummaryAdminBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmItemSummaryAdminBaseService extends ItemSummaryAdminBaseService {

	@Override
	public void create(AbstractFormData formDataInput) throws ProcessingException {

		// The incoming data must be LcmItemSummaryAdminFormData, because storeItemSummarySchemas
		// casts it without checking.
		ItemSummaryAdminFormData formData = (ItemSummaryAdminFormData) formDataInput;
		rebuildRuntimeData(formData.getDesc());
		BsiItemSummary bean = ServerDomainRegistry.newJPAEntity(BsiItemSummary.class);
		fromFormDataToEntityBean(formData, bean);
		JPA.persist(bean);

		// The key exists only after persist, and it is copied back so that the caller sees the new
		// summary's key.
		formData.setItemSummaryKey(bean.getKey());

		storeItemSummarySchemas(formData, bean);
	}

	@Override
	protected void fromFormDataToEntityBean(ItemSummaryAdminFormData formData, BsiItemSummary bean) throws ProcessingException {
		super.fromFormDataToEntityBean(formData, bean);
		// Schema rows are written here only for a summary that already has a key; for a new bean
		// without a key, create writes them after persisting.
		if (formData instanceof LcmItemSummaryAdminFormData) {
			if (bean.getKey() != null) {
				storeItemSummarySchemas(formData, bean);
			}
		}
	}

	private void storeItemSummarySchemas(ItemSummaryAdminFormData formData, BsiItemSummary bean) {
		LcmBinds binds = new LcmBinds();
		binds.applyQueryParameters(
				JPA.createSQL92Query(
						QL.deleteFrom(LcmItemSummarySchema_.TABLE)
								.where(QL.eq(LcmItemSummarySchema_.itemSummaryKey, binds.setItemSummaryKey(bean.getKey()))))).executeUpdate();

		// A null selection stops right after the delete, which leaves the summary with no schema
		// rows at all.
		if (((LcmItemSummaryAdminFormData) formData).getItemSummarySchema().getValue() == null) {
			return;
		}
		for (Uid itemSummarySchemaUid : ((LcmItemSummaryAdminFormData) formData).getItemSummarySchema().getValue()) {
			// The binds are cleared before each insert so that each statement carries only its own
			// key and Uid values.
			binds.clear();
			binds.applyQueryParameters(
					JPA.createSQL92Query(QL.insertInto(LcmItemSummarySchema_.TABLE)
							.set(LcmItemSummarySchema_.itemSummaryKey, binds.setItemSummaryKey(bean.getKey()))
							.set(LcmItemSummarySchema_.itemSummarySchemaUid, binds.setUid(itemSummarySchemaUid)))).executeUpdate();
		}
	}

	@Override
	protected void fromEntityBeanToFormData(BsiItemSummary bean, ItemSummaryAdminFormData formData) throws ProcessingException {
		super.fromEntityBeanToFormData(bean, formData);

		if (formData instanceof LcmItemSummaryAdminFormData) {
			LcmBinds binds = new LcmBinds();
			// Reads every schema Uid stored under this summary's key into the selection field.
			Uid[] fuerAdminAuswahlListe = binds.applyQueryParameters(
					JPA.createSQL92Query(Uid.class, QL.select(LcmItemSummarySchema_.itemSummarySchemaUid)
							.from(LcmItemSummarySchema_.TABLE)
							.where(QL.eq(LcmItemSummarySchema_.itemSummaryKey, binds.setItemSummaryKey(bean.getKey()))))).arrayResult();
			((LcmItemSummaryAdminFormData) formData).getItemSummarySchema().setValue(fuerAdminAuswahlListe);
		}
	}
}
