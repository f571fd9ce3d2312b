/*
 * Extends the base address service with extra rules for storing, deleting and loading addresses.
 * On store, a physical address gets a matched house number key, a new bean reuses the key of an
 * existing mapping for the same item, external join, channel and type, and the external join
 * service receives the result. On delete, references from lead records are cleared and the
 * external join data is removed. On load, beans are enriched from one joined query, missing street
 * keys are filled, some addresses are dropped by removal rules, and duplicates are folded so that
 * one representative bean carries the others. Street creation and activation, filtered physical
 * loads, and a veto before deleting the last correspondence EP address in a table are also handled
 * here.
 */
package ch.local.crm.server.core.address;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCorrespondence;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtLcmAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumber;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.address.LcmAddressUtility;
import ch.local.crm.shared.address.LcmElectronicAddressBean;
import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.address.LcmStreetFormData;
import ch.local.crm.shared.address.LcmStreetKey;
import ch.local.crm.shared.address.LcmStreetOriginCodeType;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.configuration.code.LcmAddressTypeCodeType;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;
import ch.local.crm.shared.external.LcmAddressMappingKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;

import com.drasavo.crm.server.core.address.AddressBaseService;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressTableData;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCode;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

/**
 * The priority annotation ranks this service among other registered implementations of the same
 * service interface.
 */
@Priority(2000f)
public class LcmAddressBaseService extends AddressBaseService implements ILcmAddressBaseService {

	/**
	 * Settles the default flag before storing. An address that already exists keeps its persisted
	 * flag and ignores what the caller set. A new address becomes default only if the item has no
	 * address on the same channel yet. For example, the first email of a person is stored as
	 * default and a second email is stored as non-default.
	 */
	@Override
	public void storeAddressKeepingOneDefault(AbstractAddressBean addressBean) throws ProcessingException {
		// A null bean is ignored silently, so nothing is stored.
		if (addressBean == null) {
			return;
		}

		BsiAddress crmAddress = JPA.get(BsiAddress.class, addressBean.getAddressKey());
		if (crmAddress != null) {
			addressBean.setDefaultAddress(crmAddress.isDefaultAddress());
		}
		else {
			// Any existing address of the item on this channel, even one the load later folds into
			// a representative, is enough to make the new one non-default.
			AbstractAddressBean[] beans = loadAddressBeans(addressBean.getItemKey(), new Uid[]{addressBean.getChannelUid()});
			if ((beans == null) || (beans.length == 0)) {
				addressBean.setDefaultAddress(true);
			}
			else {
				addressBean.setDefaultAddress(false);
			}
		}

		storeAddress(addressBean);
	}

	/**
	 * Runs the base deletion first and then sets every lead reference to this address to null,
	 * covering the customer address, phone, mobile, fax and email columns. The external join
	 * service cleans up last.
	 */
	@Override
	public void deleteAddress(final AddressKey addressKey) throws ProcessingException {
		// A null key is a no-op, so neither the base deletion nor the lead updates run.
		if (addressKey == null) {
			return;
		}
		super.deleteAddress(addressKey);

		final LcmBinds binds = new LcmBinds();
		binds.applyQueryParameters(JPA.createSQL92Query(QL
				.update("BsiXLead")
				.set("customerAddressKey", QL.NULL_KEY)
				.where(QL.eq("customerAddressKey", binds.setAddressKey(addressKey)))))
				.executeUpdate();
		// The bind set is cleared after each update, so the next statement only carries the
		// parameter it registers itself.
		binds.clear();

		binds.applyQueryParameters(JPA.createSQL92Query(QL
				.update("BsiXLead")
				.set("customerPhoneAddressKey", QL.NULL_KEY)
				.where(QL.eq("customerPhoneAddressKey", binds.setAddressKey(addressKey)))))
				.executeUpdate();
		binds.clear();

		binds.applyQueryParameters(JPA.createSQL92Query(QL
				.update("BsiXLead")
				.set("customerMobileAddressKey", QL.NULL_KEY)
				.where(QL.eq("customerMobileAddressKey", binds.setAddressKey(addressKey)))))
				.executeUpdate();
		binds.clear();

		binds.applyQueryParameters(JPA.createSQL92Query(QL
				.update("BsiXLead")
				.set("customerFaxAddressKey", QL.NULL_KEY)
				.where(QL.eq("customerFaxAddressKey", binds.setAddressKey(addressKey)))))
				.executeUpdate();
		binds.clear();

		binds.applyQueryParameters(JPA.createSQL92Query(QL
				.update("BsiXLead")
				.set("customerEmailAddressKey", QL.NULL_KEY)
				.where(QL.eq("customerEmailAddressKey", binds.setAddressKey(addressKey)))))
				.executeUpdate();
		binds.clear();

		// Runs after the lead references are cleared, so the external cleanup sees the final state
		// of the address.
		SERVICES.getService(ILcmExtJoinBaseService.class).deleteAddress(addressKey);
	}

	/**
	 * Applies one table row to the stored address and to every duplicate folded into it during
	 * loading. A row without an address key is either skipped, when it was deleted before ever
	 * being stored, or forced to the inserted state. Beans that are not ILcmAddressBean are
	 * skipped entirely. Each bean is bound to the given item key before it is stored. A row in the
	 * unchanged state only gets this binding and no store or delete.
	 */
	protected void storeAddressTableRow(AbstractAddressTableData.AbstractAddressTableRowData row, IDomainRootKey itemKey) throws ProcessingException {
		if (row.getAddressBean().getAddressKey() == null) {
			if (row.getRowState() == AbstractTableRowData.STATUS_DELETED) {
				return;
			}
			else {
				row.setRowState(AbstractTableRowData.STATUS_INSERTED);
			}
		}
		// The representative comes first, followed by its duplicates, so an edit or delete on the
		// visible row reaches each address merged into it.
		List<ILcmAddressBean<?>> addressBeans = new ArrayList<ILcmAddressBean<?>>();
		if (row.getAddressBean() instanceof ILcmAddressBean) {
			ILcmAddressBean<?> representingBean = (ILcmAddressBean<?>) row.getAddressBean();
			addressBeans.add(representingBean);
			for (ILcmAddressBean<?> b : representingBean.getDuplicateAddressBeans()) {
				addressBeans.add(b);
			}
		}
		else {
			return;
		}
		for (ILcmAddressBean<?> addressBean : addressBeans) {
			addressBean.getSelf().setItemKey(itemKey);
			if (row.getRowState() == AbstractTableRowData.STATUS_UPDATED || row.getRowState() == AbstractTableRowData.STATUS_INSERTED) {
				// Read-only beans only get their default flag written, and their other fields stay
				// as stored.
				if (addressBean.isBeanReadOnly()) {
					storeAddressMetadataOnly(addressBean.getSelf().getAddressKey(), addressBean.getSelf());
				}
				else {
					storeAddress(addressBean.getSelf());
				}
			}
			else if (row.getRowState() == AbstractTableRowData.STATUS_DELETED && addressBean.isBeanDeletable()) {
				deleteAddress(addressBean.getSelf().getAddressKey());
			}
		}
	}

	/**
	 * Prepares the bean, delegates to the base store, and then synchronises with the external join
	 * service. A bean without a key must be an ILcmAddressBean, because it is cast to build the
	 * mapping key. After storing, the address number the external join service derives from the
	 * stored entity is copied back onto the bean.
	 */
	@Override
	public void storeAddress(AbstractAddressBean addressBean) throws ProcessingException {

		if (addressBean instanceof LcmPhysicalAddressBean) {
			LcmPhysicalAddressBean lcmAddress = (LcmPhysicalAddressBean) addressBean;
			// The house number key is looked up only when it is missing, and the lookup may still
			// leave it null.
			if (lcmAddress.getHousenumberKey() == null) {
				((LcmPhysicalAddressBean) addressBean).setHousenumberKey(getBestMatchingHousenumberKey(lcmAddress));
			}
		}

		// If a mapping already exists for this item, external join, channel and type, its address
		// key is adopted. The base store then updates that address instead of creating a second
		// one.
		if (addressBean.getAddressKey() == null) {
			/*reuse the address key of a possibly deleted address with the same mapping*/
			LcmAddressMappingKey amKey = LcmAddressMappingKey.createEx(addressBean.getItemKey(),
					((ILcmAddressBean<?>) addressBean).getExtJoinKey(),
					addressBean.getChannelUid(),
					((ILcmAddressBean<?>) addressBean).getTypeUid());

			BsiXAddressMapping am = JPA.get(BsiXAddressMapping.class, amKey);
			if (am != null) {
				addressBean.setAddressKey(am.getAddressKey());
			}
		}

		super.storeAddress(addressBean);
		// The entity is read back after the base store, so the address number reflects the data
		// just written.
		if (addressBean.getAddressKey() != null) {
			String addressNo = SERVICES.getService(ILcmExtJoinBaseService.class).addAddressNoFromExternalData(JPA.get(BsiXAddress.class, addressBean.getAddressKey()));
			((ILcmAddressBean<?>) addressBean).setAddressNo(addressNo);
		}
		SERVICES.getService(ILcmExtJoinBaseService.class).storeAddress((ILcmAddressBean) addressBean);
	}

	/**
	 * Stores only the default address flag of an existing address.
	 *
	 * @param addressKey
	 *            existing address which should be updated
	 * @param addressBean
	 *            data of this address should be stored
	 */
	protected void storeAddressMetadataOnly(final AddressKey addressKey, AbstractAddressBean addressBean) {
		if (addressBean == null || addressKey == null) {
			return;
		}
		// The entity is fetched with the super-user variant of the lookup.
		final BsiXAddress lcmAddress = JPA.getSuperUser(BsiXAddress.class, addressKey);

		// Only the default flag is copied, and every other column of the stored address stays
		// untouched.
		lcmAddress.setDefaultAddress(addressBean.isDefaultAddress());
	}

	/**
	 * After the base mapping, the address number flows from the entity onto the bean, so the bean
	 * carries the persisted number.
	 */
	@Override
	protected void fromDataBeanToEntityBeanBaseValues(AbstractAddressBean dataBean, BsiAddress entityBean) throws ProcessingException {
		super.fromDataBeanToEntityBeanBaseValues(dataBean, entityBean);

		if (dataBean instanceof ILcmAddressBean) {
			BsiXAddress crmAddress = (BsiXAddress) entityBean;
			ILcmAddressBean<?> addressBean = (ILcmAddressBean<?>) dataBean;

			addressBean.setAddressNo(crmAddress.getAddressNo());
		}
	}

	/**
	 * Copies the street name, language, house number, street number and house number key onto the
	 * entity. It then rebuilds the bean's combined street text from the entity's parts. For
	 * example, street name "Hauptweg" with house number "5" gives "Hauptweg 5".
	 */
	@Override
	protected void fromDataBeanToEntityBean(PhysicalAddressBean dataBean, BsiAddress entityBean) throws ProcessingException {
		super.fromDataBeanToEntityBean(dataBean, entityBean);
		if (dataBean instanceof LcmPhysicalAddressBean) {
			LcmPhysicalAddressBean addressBean = (LcmPhysicalAddressBean) dataBean;
			BsiXAddress crmAddress = (BsiXAddress) entityBean;

			crmAddress.setStreetName(addressBean.getStreetName());
			crmAddress.setStreetLanguage(addressBean.getStreetLanguage());
			crmAddress.setStreetHouseNo(addressBean.getStreetHouseNo());
			crmAddress.setStreetNo(addressBean.getStreetNo());
			crmAddress.setHouseKey(addressBean.getHousenumberKey());
			// Without a street name, the bean's combined street text is left as it was.
			if (crmAddress.getStreetName() != null) {
				addressBean.setStreet(StringUtility.join(" ", crmAddress.getStreetName(), crmAddress.getStreetHouseNo()));
			}
		}
	}

	/**
	 * Adds no checks of its own, so the base rules apply unchanged.
	 */
	@Override
	public void checkMandatoryAttributes(final AbstractAddressBean address) throws VetoException {
		super.checkMandatoryAttributes(address);
	}

	@Override
	protected void fromEntityBeanToDataBeanBaseValues(BsiAddress crmAddress, AbstractAddressBean addressBean) throws ProcessingException {
		super.fromEntityBeanToDataBeanBaseValues(crmAddress, addressBean);
	}

	/**
	 * Mirrors the store mapping in reverse and also copies the postal display street.
	 * checkSetStreetFromDisplay runs only after the street parts and the display street are set on
	 * the bean. The combined street text is then rebuilt from the name and house number whenever a
	 * street name exists.
	 */
	@Override
	protected void fromEntityBeanToDataBean(BsiAddress entityBean, PhysicalAddressBean dataBean) throws ProcessingException {
		super.fromEntityBeanToDataBean(entityBean, dataBean);
		if (dataBean instanceof LcmPhysicalAddressBean) {
			LcmPhysicalAddressBean addressBean = (LcmPhysicalAddressBean) dataBean;
			BsiXAddress crmAddress = (BsiXAddress) entityBean;

			addressBean.setStreetName(crmAddress.getStreetName());
			addressBean.setStreetLanguage(crmAddress.getStreetLanguage());
			addressBean.setStreetHouseNo(crmAddress.getStreetHouseNo());
			addressBean.setStreetNo(crmAddress.getStreetNo());
			addressBean.setPostalDisplayStreet(crmAddress.getPostalDisplayStreet());
			addressBean.checkSetStreetFromDisplay();
			// Only a house number key of the LcmHousenumberKey type is copied. Other key types
			// leave the bean's key unset.
			if (crmAddress.getHouseKey() instanceof LcmHousenumberKey) {
				addressBean.setHousenumberKey((LcmHousenumberKey) crmAddress.getHouseKey());
			}
			if (crmAddress.getStreetName() != null) {
				addressBean.setStreet(StringUtility.join(" ", crmAddress.getStreetName(), crmAddress.getStreetHouseNo()));
			}
		}
	}

	/**
	 * Enriches all loaded beans with one query instead of one query per bean. The query is keyed
	 * by address key and joins city, address mapping and two routes to the external join table.
	 * The transformer writes directly onto the matching beans and returns null, so the list is
	 * discarded and the call only serves to run the query. Fields of beans that are not
	 * ILcmAddressBean are not touched.
	 */
	private void loadAdditionalAddressInformation(AbstractAddressBean[] beans) {
		if ((beans == null) || (beans.length == 0)) {
			return;
		}

		final Map<AddressKey, ILcmAddressBean<?>> beanMap = new HashMap<AddressKey, ILcmAddressBean<?>>();
		for (AbstractAddressBean bean : beans) {
			if (bean instanceof ILcmAddressBean) {
				beanMap.put(bean.getAddressKey(), (ILcmAddressBean<?>) bean);
			}
		}
		// When no bean qualifies, the query is not run, so no IN clause with an empty list is
		// built.
		if (beanMap.size() == 0) {
			return;
		}
		LcmBinds binds = new LcmBinds();
		BsiXAddress_aliased address = new BsiXAddress_aliased("a");
		BsiXExtLcmAddress_aliased lcmAddress = new BsiXExtLcmAddress_aliased("lcma");
		BsiXCity_aliased city = new BsiXCity_aliased("c");
		BsiXAddressMapping_aliased addressMapping = new BsiXAddressMapping_aliased("am");

		// The same external join table is aliased twice: once reached through the address mapping
		// and once through the external address row.
		BsiXExtJoin_aliased extJoin = new BsiXExtJoin_aliased("ej");
		BsiXExtJoin_aliased lcmExtJoin = new BsiXExtJoin_aliased("lcmej");

		// The tuple columns are, in order: key, onrp number, type, interface, join number, active
		// flag, address number, 6-digit zip code, mapping-side join key and external-side join
		// key. Coalesce prefers the mapping-side join and falls back to the external-side one. The
		// mapping-side join compares type ids through LcmQL.decode applied to the mapping's join
		// key type id.
		binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
				.select(address.key, city.onrpNo, addressMapping.typeUid,
						QL.coalesce(extJoin.interfaceUid, lcmExtJoin.interfaceUid),
						QL.coalesce(extJoin.joinNo, lcmExtJoin.joinNo),
						QL.coalesce(extJoin.active, lcmExtJoin.active),
						address.addressNo,
						city.zipCode6,
						extJoin.key,
						lcmExtJoin.key)
				.from(address.TABLE)
				.leftOuterJoin(city.TABLE, QL.eq(city.key, address.cityKey))
				.leftOuterJoin(addressMapping.TABLE, QL.eq(address.key, addressMapping.addressKey))
				.leftOuterJoin(extJoin.TABLE,
						QL.eq(extJoin.key_key0, addressMapping.extJoinNr),
						QL.eq(extJoin.key_typeId, LcmQL.decode(addressMapping.joinKey_typeId, "318594", "108224", "108236")))
				.leftOuterJoin(lcmAddress.TABLE, QL.eq(lcmAddress.key, address.key))
				.leftOuterJoin(lcmExtJoin.TABLE,
						QL.eq(lcmExtJoin.key_key0, lcmAddress.extJoinKey_key0),
						QL.eq(lcmExtJoin.key_typeId, lcmAddress.extJoinKey_typeId))
				.where(QL.in(address.key, binds.setList(beanMap.keySet())))))
				.setResultTransformer(new BasicTransformerAdapter() {
					private static final long serialVersionUID = 1L;

					@Override
					public Object transformTuple(Object[] tuple, String[] aliases) {
						// Rows are matched by address key. If an address has several mapping rows,
						// each row overwrites the same fields, so the last row returned wins.
						ILcmAddressBean<?> bean = beanMap.get(tuple[0]);
						if (bean != null) {
							bean.setTypeUid(TypeCastUtility.castValue(tuple[2], Uid.class));
							// With no joined interface, the address counts as coming from the Lcm
							// interface.
							bean.setInterfaceUid(tuple[3] == null
									? LcmInterfaceCodeType.LcmCode.UID
									: TypeCastUtility.castValue(tuple[3], Uid.class));
							// The join key from the mapping route takes precedence. The external
							// address route is used only when the first is null.
							bean.setExtJoinKey(tuple[8] != null ?
									TypeCastUtility.castValue(tuple[8], ILcmExtJoinKey.class) :
									TypeCastUtility.castValue(tuple[9], ILcmExtJoinKey.class));
							bean.setExtJoinNo(TypeCastUtility.castValue(tuple[4], String.class));
							// A missing active flag counts as active, so unmapped addresses are
							// not treated as inactive.
							bean.setExtJoinActive(tuple[5] == null
									? true
									: TypeCastUtility.castValue(tuple[5], boolean.class));
							bean.setAddressNo(TypeCastUtility.castValue(tuple[6], String.class));
							//onrp no and zip code6 is only available in a physical address
							if (bean instanceof LcmPhysicalAddressBean) {
								LcmPhysicalAddressBean physicalBean = (LcmPhysicalAddressBean) bean;
								physicalBean.setOnrpNo(TypeCastUtility.castValue(tuple[1], String.class));
								physicalBean.setZipCode6(TypeCastUtility.castValue(tuple[7], String.class));
							}
						}
						return null;
					}
				}).list();
	}

	/**
	 * Resolves the address through its mapping row, using the four-part key and the super-user
	 * lookup. Returns null when no mapping exists.
	 */
	@Override
	public AbstractAddressBean loadAddressBeanForExternalCustomer(IDomainRootKey itemKey, ILcmExtJoinKey extJoinKey, Uid channelUid, Uid typeUid) throws ProcessingException {

		BsiXAddressMapping am = JPA.getSuperUser(BsiXAddressMapping.class, LcmAddressMappingKey.createEx(itemKey, extJoinKey, channelUid, typeUid));
		if (am != null) {
			return loadAddressBean(am.getAddressKey());
		}

		return null;
	}

	/**
	 * Every load through this overload is enriched, filtered and consolidated. No address is
	 * exempt from removal, and inactive addresses are kept.
	 */
	@Override
	public AbstractAddressBean[] loadAddressBeans(AddressKey addressKey, IDomainRootKey itemKey, boolean onlyPhysicalAddresses, boolean onlyElectronicAddresses, boolean defaultAddressesOnly, Uid... allowedAddressChannelUids) throws ProcessingException {
		return loadAddressBeansWithoutRemovingSpecificAddress(addressKey, null, itemKey, onlyPhysicalAddresses, onlyElectronicAddresses, defaultAddressesOnly, false, allowedAddressChannelUids);
	}

	/**
	 * loads address beans from db and consolidates duplicates
	 *
	 * @param specificAddressKey
	 *            the address bean with this key is kept even if it is marked for removal
	 */
	private AbstractAddressBean[] loadAddressBeansWithoutRemovingSpecificAddress(AddressKey addressKey, AddressKey specificAddressKey, IDomainRootKey itemKey, boolean onlyPhysicalAddresses, boolean onlyElectronicAddresses, boolean defaultAddressesOnly, boolean activeAddressesOnly,
			Uid... allowedAddressChannelUids) throws ProcessingException {
		// The steps run in this order: base load, enrichment, street and house number completion,
		// marking as loaded, computing the removal set, consolidation. The removal rules read the
		// interface, type and join key that the enrichment step sets, so the order matters. Each
		// loaded bean is cast to ILcmAddressBean here.
		AbstractAddressBean[] loadedAddressBeans = super.loadAddressBeans(addressKey, itemKey, onlyPhysicalAddresses, onlyElectronicAddresses, defaultAddressesOnly, allowedAddressChannelUids);

		loadAdditionalAddressInformation(loadedAddressBeans);
		loadedAddressBeans = loadMissingStreetAndHousenumberKeys(loadedAddressBeans);
		for (AbstractAddressBean addressBean : loadedAddressBeans) {
			((ILcmAddressBean<?>) addressBean).markBeanLoaded();
		}

		AbstractAddressBean[] addressBeans = loadedAddressBeans;

		Set<AddressKey> addressKeysToRemove = new HashSet<AddressKey>();
		// Removal rules apply only when loading by item. Loading one specific address key returns
		// that address even if a rule would drop it.
		if (addressKey == null) {
			addressKeysToRemove.addAll(getPcaAddressKeysForRemoval(addressBeans));
			addressKeysToRemove.addAll(getContmAddressKeysForRemoval(itemKey, addressBeans));
			if (activeAddressesOnly) {
				addressKeysToRemove.addAll(getInactiveAddressKeysForRemoval(addressBeans));
			}
		}
		// specificAddressKey is exempt from removal, so a caller can get one address back even
		// when it is inactive or matches a rule.
		addressBeans = consolidateDuplicateAddressBeans(addressBeans, addressKeysToRemove, specificAddressKey);
		return addressBeans;
	}

	/**
	 * Completes physical beans that have street text and a city but no house number key. It
	 * searches streets of that city by street name, ignoring case, and left-joins house numbers
	 * matching the bean's house number, also ignoring case. The array is changed in place and
	 * returned as is.
	 */
	private AbstractAddressBean[] loadMissingStreetAndHousenumberKeys(AbstractAddressBean[] loadedAddressBeans) {
		for (AbstractAddressBean address : loadedAddressBeans) {
			if (address instanceof LcmPhysicalAddressBean) {
				LcmPhysicalAddressBean lcmAddress = (LcmPhysicalAddressBean) address;
				if (lcmAddress.getHousenumberKey() == null && !StringUtility.isNullOrEmpty(lcmAddress.getStreet()) && lcmAddress.getCityKey() != null) {
					LcmBinds binds = new LcmBinds();
					BsiXStreet_aliased street = new BsiXStreet_aliased("s");
					BsiXHousenumber_aliased houseNr = new BsiXHousenumber_aliased("hnr");
					List<Object[]> result = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
							.select(street.key, street.streetNo, houseNr.key)
							.from(street.TABLE)
							.leftOuterJoin(houseNr.TABLE, QL.eq(houseNr.streetKey, street.key), QL.eq(QL.lower(houseNr.housenumber), binds.setString(StringUtility.lowercase(lcmAddress.getStreetHouseNo()))))
							.where(QL.eq(street.cityKey, binds.setCityKey(lcmAddress.getCityKey())), QL.eq(QL.lower(street.streetName), binds.setString(StringUtility.lowercase(lcmAddress.getStreetName()))))))
							.list();
					//set street and house number infos from the single match
					if ((result != null) && (result.size() == 1)) {
						lcmAddress.setStreetKey(TypeCastUtility.castValue(result.get(0)[0], LcmStreetKey.class));
						// An existing street number on the bean takes precedence over the one from
						// the street table.
						if (StringUtility.isNullOrEmpty(lcmAddress.getStreetNo())) {
							lcmAddress.setStreetNo(TypeCastUtility.castValue(result.get(0)[1], String.class));
						}
						lcmAddress.setHousenumberKey(TypeCastUtility.castValue(result.get(0)[2], LcmHousenumberKey.class));
					}
				}
			}
		}
		return loadedAddressBeans;
	}

	/**
	 * Loads the item's physical addresses and keeps them by kind. An address is a PO box address
	 * if it has a PO box name or PO box text. It is postal if it has street text, or a zip code
	 * without being a PO box. For example, an address with PO box text and a zip code but no
	 * street is kept only when onlyPostalAddresses is false. Setting both flags keeps nothing. An
	 * address with neither kind of data is never kept.
	 */
	public PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey, boolean onlyPostalAddresses, boolean onlyPoBoxAddresses) throws ProcessingException {
		PhysicalAddressBean[] physicalAddressBeans = super.loadPhysicalAddressBeans(itemKey);

		List<PhysicalAddressBean> filterdPhysicalAddressBeans = new ArrayList<>();

		for (PhysicalAddressBean physicalAddressBean : physicalAddressBeans) {
			boolean isPoBox = StringUtility.hasText(physicalAddressBean.getPoBoxName()) || StringUtility.hasText(physicalAddressBean.getPoBoxText());
			boolean isPostal = StringUtility.hasText(physicalAddressBean.getStreet()) || (!isPoBox && StringUtility.hasText(physicalAddressBean.getZipCode()));

			if ((!onlyPostalAddresses && isPoBox) || (!onlyPoBoxAddresses && isPostal)) {
				filterdPhysicalAddressBeans.add(physicalAddressBean);
			}
		}

		return filterdPhysicalAddressBeans.toArray(new PhysicalAddressBean[filterdPhysicalAddressBeans.size()]);
	}

	/**
	 * Finds the bean for an address number together with its duplicates. It resolves the key, item
	 * and channel, loads only active addresses of that item and channel while exempting the
	 * requested key, and returns the representative whose own key or one duplicate's key matches.
	 * Returns null when the number is unknown. A null number throws IllegalArgumentException.
	 */
	@Override
	public ILcmAddressBean<?> loadActiveAddressBeanWithDuplicates(String addressNo) throws ProcessingException {
		if (addressNo == null) {
			throw new IllegalArgumentException();
		}
		// key, item key and channel needed for "loadAddressBeans"
		LcmBinds binds = new LcmBinds();
		Object[] addressData = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL
				.select("key", "itemKey", "channelUid")
				.from("BsiXAddress")
				.where(QL.eq("addressNo", binds.setString(addressNo)))))
				.uniqueResult();

		// Guards the three-column projection that is read by position below.
		if ((addressData == null) || (addressData.length != 3)) {
			return null;
		}
		AddressKey addressKey = TypeCastUtility.castValue(addressData[0], AddressKey.class);
		IDomainRootKey itemKey = TypeCastUtility.castValue(addressData[1], IDomainRootKey.class);
		Uid channelUid = TypeCastUtility.castValue(addressData[2], Uid.class);

		// only active addresses, but the requested address is always kept
		AbstractAddressBean[] beans = loadAddressBeansWithoutRemovingSpecificAddress(null, addressKey, itemKey, false, false, false, true, channelUid);
		for (AbstractAddressBean addressBean : beans) {
			ILcmAddressBean<?> lcmAddressBean = (ILcmAddressBean<?>) addressBean;
			if (addressKey.equals(addressBean.getAddressKey())) {

				return lcmAddressBean;
			}
			for (ILcmAddressBean<?> duplicate : lcmAddressBean.getDuplicateAddressBeans()) {
				if (addressKey.equals(duplicate.getSelf().getAddressKey())) {
					return lcmAddressBean;
				}
			}
		}
		return null;
	}

	/**
	 * Judges each bean on its own, without comparing it to the others. A default address or a
	 * non-physical channel is never selected, whatever its interface or type.
	 */
	private Set<AddressKey> getPcaAddressKeysForRemoval(AbstractAddressBean[] addressBeans) {
		Set<AddressKey> result = new HashSet<AddressKey>();

		for (AbstractAddressBean addressBean : addressBeans) {
			ILcmAddressBean<?> lcmAddressBean = (ILcmAddressBean<?>) addressBean;

			if (//channel is physical address
			addressBean.getChannelUid() == AddressChannelCodeType.AddressCode.UID &&
					//address is not default address
					!addressBean.isDefaultAddress() &&
					//address is from the directories customer interface
					lcmAddressBean.getInterfaceUid() == LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID &&
					//address is a normal mailing address and not a invoice or contm
					CompareUtility.isOneOf(lcmAddressBean.getTypeUid(), AddressTypeCodeType.PrimaryAddressCode.UID, AddressTypeCodeType.PrivateAddressCode.UID, LcmAddressTypeCodeType.PrimaryAddressPoBoxCode.UID, LcmAddressTypeCodeType.PrivateAddressPoBoxCode.UID)) {
				result.add(addressBean.getAddressKey());
			}
		}

		return result;
	}

	/**
	 * Drops contm and invoice addresses that do not belong to the correspondence external join.
	 * This only happens for legal-entity items that have more than one distinct contm join key.
	 * Without a correspondence record, nothing is removed. For example, with contm join keys A, B
	 * and B and a correspondence key of B, only A's address is marked.
	 */
	private Set<AddressKey> getContmAddressKeysForRemoval(IDomainRootKey itemKey, AbstractAddressBean[] addressBeans) {
		Set<AddressKey> result = new HashSet<AddressKey>();
		if (itemKey == null || !(itemKey instanceof ILegalEntityKey) || !hasMultipleContmAddresses(addressBeans)) {
			return result;
		}
		BsiXCorrespondence letterChannelData = JPA.get(BsiXCorrespondence.class, LcmCorrespondenceKey.createEx((ILegalEntityKey) itemKey));

		if (letterChannelData != null) {
			ILcmExtJoinKey extKey;
			// The customer type id decides whether the correspondence join number becomes a
			// company key or a person key. Any value other than this constant is treated as a
			// person.
			if (letterChannelData.getCustomerTypeId().longValue() == 318594L) {
				extKey = LcmExtCompanyKey.create(letterChannelData.getExtJoinNr());
			}
			else {
				extKey = LcmExtPersonKey.create(letterChannelData.getExtJoinNr());
			}
			for (AbstractAddressBean addressBean : addressBeans) {
				ILcmAddressBean<?> lcmAddressBean = (ILcmAddressBean<?>) addressBean;

				if (//channel is physical address
				addressBean.getChannelUid() == AddressChannelCodeType.AddressCode.UID &&
						//address is not default address
						!addressBean.isDefaultAddress() &&
						//address is from the directories customer interface
						lcmAddressBean.getInterfaceUid() == LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID &&
						//an invoice or contm address
						LcmAddressTypeCodeType.isMailingAddressMutatedCode(lcmAddressBean.getTypeUid()) &&
						//and not the correspondence address
						!extKey.equals(lcmAddressBean.getExtJoinKey())) {
					result.add(addressBean.getAddressKey());
				}
			}
		}
		return result;
	}

	/**
	 * Marks every bean whose isBeanActive returns false. The caller adds these keys only when
	 * active addresses are requested.
	 */
	private Set<AddressKey> getInactiveAddressKeysForRemoval(AbstractAddressBean[] addressBeans) {
		Set<AddressKey> result = new HashSet<AddressKey>();

		for (AbstractAddressBean addressBean : addressBeans) {
			ILcmAddressBean<?> lcmAddressBean = (ILcmAddressBean<?>) addressBean;

			if (!lcmAddressBean.isBeanActive()) {
				result.add(addressBean.getAddressKey());
			}
		}

		return result;
	}

	/**
	 * check if there are multiple contm addresses in a set of beans
	 */
	private boolean hasMultipleContmAddresses(AbstractAddressBean[] addressBeans) {
		ILcmExtJoinKey contmExtKey = null;

		for (AbstractAddressBean addressBean : addressBeans) {
			ILcmAddressBean<?> lcmAddressBean = (ILcmAddressBean<?>) addressBean;

			if (//channel is physical address
			addressBean.getChannelUid() == AddressChannelCodeType.AddressCode.UID &&
					//address is from the directories customer interface
					lcmAddressBean.getInterfaceUid() == LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID &&
					//and an invoice or contm address
					LcmAddressTypeCodeType.isMailingAddressMutatedCode(lcmAddressBean.getTypeUid())) {
				if (contmExtKey != null && !contmExtKey.equals(lcmAddressBean.getExtJoinKey())) {
					return true;
				}
				else {
					contmExtKey = lcmAddressBean.getExtJoinKey();
				}
			}
		}

		return false;
	}

	/**
	 * Groups beans by a composite text key, then keeps one representative per group with the rest
	 * attached as its duplicates. Beans marked for removal are skipped, except the specific one.
	 * Any bean that is neither Lcm physical nor Lcm electronic throws ProcessingException. The
	 * result lists electronic groups before physical ones, and within each kind follows hash map
	 * order, not the input order.
	 */
	private AbstractAddressBean[] consolidateDuplicateAddressBeans(AbstractAddressBean[] addressBeans, final Set<AddressKey> addressKeysToRemove, AddressKey specificAddressKey) throws ProcessingException {

		HashMap<String, List<LcmPhysicalAddressBean>> duplicatePhysicalAddresses = new HashMap<String, List<LcmPhysicalAddressBean>>();
		HashMap<String, List<LcmElectronicAddressBean>> duplicateElectronicalAddresses = new HashMap<String, List<LcmElectronicAddressBean>>();
		for (AbstractAddressBean addressBean : addressBeans) {
			//skip addresses marked for removal, except the specific address
			if (CompareUtility.notEquals(addressBean.getAddressKey(), specificAddressKey) && addressKeysToRemove.contains(addressBean.getAddressKey())) {
				continue;
			}
			String key = null;
			if (addressBean instanceof LcmPhysicalAddressBean) {
				LcmPhysicalAddressBean physicalAddressBean = (LcmPhysicalAddressBean) addressBean;
				// Physical keys combine type markers with the address text. For example, two
				// primary addresses with the same additional lines, street, city key and PO box
				// values merge into one group. An invoice address with identical text gets the
				// "invoice" marker and stays in its own group.
				key = StringUtility.join("$",
						LcmAddressTypeCodeType.isInvoiceAddressCode(physicalAddressBean.getTypeUid()) ? "invoice" :
								LcmAddressTypeCodeType.isMailingAddressMutatedCode(physicalAddressBean.getTypeUid()) ? "contm" : "", //keep invoice and contm addresses separate,
						LcmAddressTypeCodeType.isStreetOnly(physicalAddressBean.getTypeUid()) ? "streetonly" : "", //keep streetonly separate
						LcmAddressTypeCodeType.isPoBoxOnly(physicalAddressBean.getTypeUid()) ? "poboxonly" : "", //keep poboxonly separate
						physicalAddressBean.getAdditionalLine1(),
						physicalAddressBean.getAdditionalLine2(),
						physicalAddressBean.getStreet(),
						physicalAddressBean.getCityKey() != null ? TypeCastUtility.castValue(physicalAddressBean.getCityKey().unwrap(), String.class) : "",
						physicalAddressBean.getPoBoxGlobalTextKey() != null ? TypeCastUtility.castValue(physicalAddressBean.getPoBoxGlobalTextKey().unwrap(), String.class) : "",
						physicalAddressBean.getPoBoxText());
				if (duplicatePhysicalAddresses.containsKey(key)) {
					duplicatePhysicalAddresses.get(key).add(physicalAddressBean);
				}
				else {
					duplicatePhysicalAddresses.put(key, new ArrayList<LcmPhysicalAddressBean>(Collections.singleton(physicalAddressBean)));
				}
			}
			else if (addressBean instanceof LcmElectronicAddressBean) {
				LcmElectronicAddressBean electronicAddressBean = (LcmElectronicAddressBean) addressBean;
				// If phone normalization throws a VetoException, the value is used as it is, so
				// only identical unconvertible values on the same channel share one key and are
				// treated as duplicates.
				String channelValue = "";
				try {
					// A non-email value is normalised as a phone number using the country of the
					// current thread's locale, so entries that normalise to the same number merge.
					// An email value is used as it is, and a null value stays empty.
					if (electronicAddressBean.getChannelValue() != null && CompareUtility.notEquals(electronicAddressBean.getChannelUid(), AddressChannelCodeType.EmailCode.UID)) {
						channelValue = SERVICES.getService(IPhoneNumberService.class).normalize(electronicAddressBean.getChannelValue().toString(), LocaleThreadLocal.get().getCountry());
					}
					else if (electronicAddressBean.getChannelValue() != null) {
						channelValue = electronicAddressBean.getChannelValue();
					}
				}
				catch (VetoException e) {
					//number can not be converted to a phone number
					channelValue = electronicAddressBean.getChannelValue();
				}
				// A null separator concatenates the channel uid and the value directly, so the
				// same value on different channels gives different keys.
				key = StringUtility.join(null,
						(electronicAddressBean.getChannelUid() != null ? electronicAddressBean.getChannelUid().unwrap() + "" : ""),
						channelValue);
				if (duplicateElectronicalAddresses.containsKey(key)) {
					duplicateElectronicalAddresses.get(key).add(electronicAddressBean);
				}
				else {
					duplicateElectronicalAddresses.put(key, new ArrayList<LcmElectronicAddressBean>(Collections.singleton(electronicAddressBean)));
				}
			}
			else {
				throw new ProcessingException("Unexpected address bean type found: " + addressBean.getClass());
			}
		}

		// Orders each group so that the representative comes first. The criteria are, in turn:
		// default before non-default, not marked for removal before marked, writable before
		// read-only, and then the lower unwrapped address key. Since marked beans were already
		// skipped, the second criterion only affects the exempt specific address.
		Comparator<AbstractAddressBean> defaultFirstComparator = new Comparator<AbstractAddressBean>() {

			@Override
			public int compare(AbstractAddressBean o1, AbstractAddressBean o2) {
				boolean o1Default = o1.isDefaultAddress();
				boolean o2Default = o2.isDefaultAddress();

				//1st criteria: make sure default address is selected
				if (o1Default != o2Default) {
					return o1Default ? -1 : +1;
				}
				else {
					boolean o1ForRemoval = addressKeysToRemove.contains(o1.getAddressKey());
					boolean o2ForRemoval = addressKeysToRemove.contains(o2.getAddressKey());

					//2nd criteria: prefer one which is not marked for removal
					if (o1ForRemoval != o2ForRemoval) {
						return o1ForRemoval ? +1 : -1;
					}
					else {
						boolean o1ReadOnly = ((ILcmAddressBean<?>) o1).isBeanReadOnly();
						boolean o2ReadOnly = ((ILcmAddressBean<?>) o2).isBeanReadOnly();
						//3rd criteria: make sure we don't have a read only address
						if (o1ReadOnly != o2ReadOnly) {
							return o1ReadOnly ? +1 : -1;
						}
						// The final tie-break on the key makes the choice of representative
						// deterministic for equal flags.
						return CompareUtility.compareTo(o1.getAddressKey().unwrap(), o2.getAddressKey().unwrap());
					}
				}
			}
		};

		List<AbstractAddressBean> result = new ArrayList<AbstractAddressBean>();

		for (List<LcmElectronicAddressBean> duplicateList : duplicateElectronicalAddresses.values()) {
			Collections.sort(duplicateList, defaultFirstComparator);
			// Every list was created with one element, so removing index 0 always succeeds. The
			// remaining beans become the representative's duplicates.
			LcmElectronicAddressBean representation = duplicateList.remove(0);
			representation.setDuplicateAddressBeans(new HashSet<LcmElectronicAddressBean>(duplicateList));
			result.add(representation);
		}

		for (List<LcmPhysicalAddressBean> duplicateList : duplicatePhysicalAddresses.values()) {
			Collections.sort(duplicateList, defaultFirstComparator);
			LcmPhysicalAddressBean representation = duplicateList.remove(0);
			representation.setDuplicateAddressBeans(new HashSet<LcmPhysicalAddressBean>(duplicateList));
			result.add(representation);
		}

		return result.toArray(new AbstractAddressBean[0]);
	}

	/**
	 * Returns the owner's electronic addresses, and for a person also those of each company linked
	 * through a role code marked for use in the display name. The lists are appended without
	 * de-duplication, so a company linked under two such roles contributes its addresses twice.
	 */
	@Override
	public List<ElectronicAddressBean> loadElectronicAddressBeansIncludingCompanies(ILegalEntityKey ownerKey, Uid... channelUids) throws ProcessingException {
		List<ElectronicAddressBean> electronicBeans = new ArrayList<ElectronicAddressBean>();
		electronicBeans.addAll(Arrays.asList(SERVICES.getService(IAddressBaseService.class).loadElectronicAddressBeans(ownerKey, channelUids)));

		if (ownerKey instanceof PersonKey) {
			CompanyPersonRoleCodeType codeType = CODES.getCodeType(CompanyPersonRoleCodeType.class);
			for (CompanyPersonRoleCode roleCode : codeType.getCodes()) {
				if (roleCode.isUseInDisplayName()) {
					List<BsiCompanyPerson> companyPersons = BsiCompanyPerson.find(null, (PersonKey) ownerKey, roleCode.getId());
					for (BsiCompanyPerson companyPerson : companyPersons) {
						electronicBeans.addAll(Arrays.asList(SERVICES.getService(IAddressBaseService.class).loadElectronicAddressBeans(companyPerson.getCompanyKey(), channelUids)));
					}
				}
			}
		}
		return electronicBeans;
	}

	/**
	 * Creates a manually made, unofficial and active street from the form. The current user is set
	 * as creator and the street number comes from the next value of a sequence. The street is
	 * persisted first, and its key is then written into the form and used for a house number row
	 * linked to it. The form must be an LcmStreetFormData.
	 */
	@Override
	public void createStreet(AbstractFormData formData0) {
		LcmStreetFormData formData = (LcmStreetFormData) formData0;
		BsiXStreet street = ServerDomainRegistry.newJPAEntity(BsiXStreet.class);

		street.setStreetName(formData.getName().getValue());
		street.setCityKey(formData.getLcmZipCodeCity().getValue());
		street.setLanguageUid(formData.getLanguage().getValue());
		street.setStreetTypeUid(formData.getType().getValue());
		street.setOffical(false);
		street.setOriginUid(LcmStreetOriginCodeType.CreatedManuallyCode.UID);
		street.setActive(true);
		street.setCreatorKey(ServerSession.get().getUserKey());
		street.setStreetNo(String.valueOf(JPA.generateSequenceNextValue("LCM_STREET_NO_SEQ")));

		JPA.persist(street);
		formData.getStreetKey().setValue(street.getKey());

		BsiXHousenumber housenumber = ServerDomainRegistry.newJPAEntity(BsiXHousenumber.class);
		housenumber.setOffical(false);
		housenumber.setStreetKey(street.getKey());
		// The house number row holds only the street name as its street-with-number text, and sets
		// no house number.
		housenumber.setStreetWithHNr(street.getStreetName());
		JPA.persist(housenumber);
	}

	/**
	 * Sets the active flag on each given street, writing only to those whose flag differs.
	 */
	@Override
	public void setStreetActive(boolean activate, LcmStreetKey[] streetKeys) {
		for (LcmStreetKey streetKey : streetKeys) {
			BsiXStreet street = JPA.get(BsiXStreet.class, streetKey);
			if (CompareUtility.notEquals(street.getActive(), activate)) {
				street.setActive(activate);
			}
		}
	}

	/**
	 * Finds streets whose trimmed, lowercase name equals the bean's street name, then their house
	 * numbers filtered on the street-with-number column. Rows are grouped by that column and the
	 * highest house number key is taken. uniqueResult returns null when nothing matches.
	 */
	private LcmHousenumberKey getBestMatchingHousenumberKey(LcmPhysicalAddressBean lcmAddress) {
		LcmBinds binds = new LcmBinds();
		BsiXCity_aliased city = new BsiXCity_aliased("city");
		BsiXStreet_aliased street = new BsiXStreet_aliased("street");
		BsiXHousenumber_aliased houseNr = new BsiXHousenumber_aliased("hnr");
		return binds.applyQueryParameters(JPA.createSQL92Query(LcmHousenumberKey.class, QL
				.select(QL.max(houseNr.key))
				.from(city.TABLE)
				.join(street.TABLE, QL.eq(city.key, street.cityKey), QL.eq(QL.trim(QL.lower(street.streetName)), QL.trim(QL.lower(binds.setString(lcmAddress.getStreetName())))))
				.join(houseNr.TABLE, QL.eq(street.key, houseNr.streetKey))
				.where(QL.eq(houseNr.streetWithHNr, "normalize_street_hnr(" + binds.setString(lcmAddress.getPostalDisplayStreet()) + ")"))
				.groupBy(houseNr.streetWithHNr))).uniqueResult();
	}

	/**
	 * Runs the correspondence EP veto before anything is stored, so a rejected delete leaves the
	 * whole table unchanged. After the base store, the first changed physical row from the
	 * directories customer interface that has a join key and an invoice or contm type triggers one
	 * contact action. The method then returns, so each call produces at most one contact action.
	 */
	@Override
	protected void storeAddressTable(AbstractTableFieldBeanData addressTable, IDomainRootKey itemKey) throws ProcessingException {
		checkCorrespondenceEpUsage((AbstractAddressTableData.AbstractAddressTableRowData[]) addressTable.getRows());
		super.storeAddressTable(addressTable, itemKey);
		for (AbstractTableRowData rowObject : addressTable.getRows()) {
			if (rowObject instanceof AbstractAddressTableData.AbstractAddressTableRowData) {
				AbstractAddressTableData.AbstractAddressTableRowData row = (AbstractAddressTableData.AbstractAddressTableRowData) rowObject;
				if (row.getAddressBean() instanceof LcmPhysicalAddressBean && row.getRowState() != AbstractTableRowData.STATUS_NON_CHANGED) {
					LcmPhysicalAddressBean address = (LcmPhysicalAddressBean) row.getAddressBean();
					if (address.getInterfaceUid() == LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID &&
							address.getExtJoinKey() != null &&
							(LcmAddressTypeCodeType.isInvoiceAddressCode(address.getTypeUid()) ||
									LcmAddressTypeCodeType.isMailingAddressMutatedCode(address.getTypeUid()))
							) {
						SERVICES.getService(ILcmNovisActionBaseService.class).addContactAction(address);
						return;
					}
				}
			}
		}
	}

	/**
	 * Each deleted physical row is vetoed unless LcmAddressUtility finds another correspondence EP
	 * address among the same rows. The first failing row stops the check with a VetoException.
	 */
	private void checkCorrespondenceEpUsage(AbstractAddressTableData.AbstractAddressTableRowData[] rows) throws VetoException {
		for (AbstractTableRowData rowObject : rows) {
			if (rowObject instanceof AbstractAddressTableData.AbstractAddressTableRowData) {
				AbstractAddressTableData.AbstractAddressTableRowData row = (AbstractAddressTableData.AbstractAddressTableRowData) rowObject;
				if (row.getAddressBean() instanceof LcmPhysicalAddressBean && row.getRowState() == AbstractTableRowData.STATUS_DELETED) {
					LcmPhysicalAddressBean address = (LcmPhysicalAddressBean) row.getAddressBean();
					if (!LcmAddressUtility.existsOtherCorrespondenceEpAddress(address, rows)) {
						throw new VetoException(TEXTS.get("CorrespondenceEpNotDeletable"));
					}
				}
			}
		}
	}

}
