/*
 * Overrides how an item summary descriptor is chosen for a domain key when the current user has an
 * item summary schema Uid. In that case it queries active summaries for the key's descriptor, in
 * the master or the current partition, that are linked to that schema, ordered by sort code. It
 * returns the first summary whose stored search form data is empty or matches the key. Users
 * without a schema keep the inherited selection.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.server.user.BsiXUser;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.itemsummary.BsiItemSummary_aliased;
import com.drasavo.crm.server.core.itemsummary.ItemSummaryService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmItemSummaryService extends ItemSummaryService {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected ItemSummaryDescriptor loadMatchingItemSummaryDescriptor(IDomainKey key) throws ProcessingException {
		CoreBinds b = new CoreBinds();
		UserKey userKey = AbstractCoreServerSession.get().getUserKey();
		BsiXUser user = JPA.getSuperUser(BsiXUser.class, userKey);
		// A missing user record and a user without a schema both fall back to the inherited
		// lookup.
		if (user == null || user.getItemSummarySchemaUid() == null) {
			return super.loadMatchingItemSummaryDescriptor(key);
		}

		//find itemSummaryDescriptors with the conditions specified by user
		LcmItemSummarySchema_aliased schema = new LcmItemSummarySchema_aliased("iss");
		BsiItemSummary_aliased itemSummary = new BsiItemSummary_aliased("is");
		// The join to the schema table keeps only summaries that have a row for the user's schema
		// Uid, and summaries from both the master partition and the current partition qualify.
		List<Object[]> itemSummaryDescriptors = b.applyQueryParameters(
				JPA.createSQL92Query(Object[].class, QL.select(itemSummary.key, itemSummary.searchFormData)
						.from(itemSummary.TABLE)
						.join(schema.TABLE, QL.eq(itemSummary.key, schema.itemSummaryKey))
						.where(
								QL.eq(itemSummary.itemKeyDescriptor, b.setDomainKeyDescriptor(key.getDescriptor())),
								QL.eq(itemSummary.active, b.setBoolean(true)),
								QL.in(itemSummary.partitionUid, b.setList(Arrays.asList(PartitionCodeType.MasterPartitionCode.UID, PartitionUid.get()), Uid.class)),
								QL.eq(schema.itemSummarySchemaUid, b.setUid(user.getItemSummarySchemaUid()))

						).orderBy(itemSummary.sortcode))).list();
		ItemSummaryDescriptor foundItemSummaryDescriptor = null;
		// The first qualifying row in sort code order wins, and when no row qualifies the result
		// is null without trying the base lookup. Example: a row with sort code 1 whose filter
		// fails, followed by a row with sort code 2 and no filter, returns the descriptor for sort
		// code 2.
		for (Object[] itemSummaryDecriptorResult : itemSummaryDescriptors) {
			ItemSummaryKey itemSummaryKey = (ItemSummaryKey) itemSummaryDecriptorResult[0];
			byte[] searchFormDataClob = TypeCastUtility.castValue(itemSummaryDecriptorResult[1], byte[].class);
			// Missing or empty search form data means that the summary applies to every item of
			// the descriptor.
			if (searchFormDataClob == null || searchFormDataClob.length == 0) {
				//include all
				foundItemSummaryDescriptor = loadItemSummaryDescriptorInternal(itemSummaryKey);
				break;
			}
			//now check if the item is included
			AbstractFormData searchFormData = CoreUtility.convertToObject(searchFormDataClob, AbstractFormData.class);
			boolean isMatch = isMatch(key, searchFormData);
			if (isMatch) {
				foundItemSummaryDescriptor = loadItemSummaryDescriptorInternal(itemSummaryKey);
				break;
			}
		}

		return foundItemSummaryDescriptor;
	}

	@Override
	public Map<String, ItemSummaryFieldData> loadItemSummaryData(ItemSummaryDescriptor descriptor, IDomainKey domainKey, ItemSummaryDescriptorWithData.DataLoadAmount dataLoadAmount) throws ProcessingException {
		// Delegates unchanged to the inherited data loading.
		return super.loadItemSummaryData(descriptor, domainKey, dataLoadAmount);
	}

}
