/*
 * Builds an offer for a company from Silo-Sub2 changes, sends it to the Samba offer API, stores a
 * record of it, and produces the offer and service overview documents for an offer key.
 * loadChangesAndCreateOffer runs the chain. It reads the company and fetches an LcmOfferBean from
 * the Silo-Sub2 REST service. It completes the bean with the company's complex no., language,
 * default e-mail, customer no. and the user's emp key, calls the offer API, and persists the offer
 * through persistOffer only when the returned id is not negative. Every ProcessingException from a
 * called service is printed and rethrown as a VetoException with a localized heading and the
 * original message.
 */
package ch.local.crm.server.sl;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.directory.BsiXUcDirectoryLocation_aliased;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.interfaces.restsilosub2.ILcmRestSiloSub2BaseService;
import ch.local.crm.server.interfaces.samba.offerapi.ILcmRestOfferApiBaseService;
import ch.local.crm.server.lbc.LcmLbcService;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXSiloSub2CreateOffer;
import ch.local.crm.server.persistence.orm.BsiXSiloSub2OfferDir;
import ch.local.crm.server.user.BsiXUser;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.product.LcmProductSectorCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.sl.LcmSiloSub2CreateOfferKey;
import ch.local.crm.shared.sl.LcmSiloSub2OfferDirKey;

import com.drasavo.crm.server.core.address.BsiAddressUsage_aliased;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSlCreateOfferBaseService extends AbstractService implements ILcmSlCreateOfferBaseService {
	/**
	 * When true, the configured m_empKey is sent as the user's emp key instead of the one stored
	 * on the session user.
	 */
	private boolean m_debug;
	private int m_empKey;
	/**
	 * These four values are copied onto every offer bean; unlike debug and empKey, they have no
	 * setter in this class.
	 */
	private String m_offerState = "open";
	private String m_deliveryMethod = "email";
	private int m_productId = 900;
	private int m_numberOfPeriods = 1;

	public boolean isDebug() {
		return m_debug;
	}

	public void setDebug(boolean debug) {
		m_debug = debug;
	}

	public int getEmpKey() {
		return m_empKey;
	}

	public void setEmpKey(int empKey) {
		m_empKey = empKey;
	}

	@Override
	public LcmOfferKey loadChangesAndCreateOffer(String entryId, CompanyKey companyKey, CaseKey caseKey) throws VetoException {
		// A missing company ends in the veto in the else branch at the bottom of the method.
		BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);
		if (company != null) {
			// get short code of language
			String languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(company.getLanguageUid()).getShortcut();
			// load product change from silo sub2 backend
			LcmOfferBean offerBean;
			// The language shortcut taken from the company's language code is sent to the backend
			// and later stored on the bean.
			try {
				offerBean = SERVICES.getService(ILcmRestSiloSub2BaseService.class).loadSlChanges(entryId, languageCode);
			} catch (ProcessingException e) {
				e.printStackTrace();
				// The detail is appended only when present. A null or empty message leaves just
				// the localized heading; otherwise a blank line, the localized ErrorMessage label,
				// a newline and the message follow. The other catch blocks build the same suffix.
				String appendMessage = StringUtility.isNullOrEmpty(e.getMessage()) ? "" : "\n\n" + TEXTS.get("ErrorMessage") + ":\n" + e.getMessage();
				throw new VetoException(TEXTS.get("ErrorWhenAccessingBackendSilo-Sub2") + appendMessage);
			}

			offerBean.setComplexNo(company.getComplexNo());
			offerBean.setLanguage(languageCode);

			// get email address of the company
			String emailAddress = getDefaultEmailAddress(companyKey);
			// A missing default e-mail address, whether null or empty, aborts with a veto whose
			// text ends with the company's display name.
			if (StringUtility.isNullOrEmpty(emailAddress)) {
				throw new VetoException(TEXTS.get("NoE-mailAddressFoundForCustomer") + company.getDisplayName());
			}
			offerBean.setEmailAddress(emailAddress);

			// get customer no (from samba)
			try {
				offerBean.setSambaCustomerNo(SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNoOfMasterForLegalEntity(companyKey));
			} catch (ProcessingException e) {
				e.printStackTrace();
				String appendMessage = StringUtility.isNullOrEmpty(e.getMessage()) ? "" : "\n\n" + TEXTS.get("ErrorMessage") + ":\n" + e.getMessage();
				throw new VetoException(TEXTS.get("ErrorWhenLoadingCustomerData") + appendMessage);
			}

			// empKey (User in the samba-system)
			UserKey userKey = ServerSession.get().getUserKey();
			BsiXUser user = JPA.get(BsiXUser.class, userKey);
			// In debug mode the session user is ignored. Otherwise the user's emp key is parsed as
			// an int, which throws NumberFormatException for a non-numeric value; a missing user
			// or key leaves the bean's default 0.
			if (isDebug()) {
				offerBean.setUserEmpKey(getEmpKey());
			} else if (user != null && user.getEmpKey() != null) {
				offerBean.setUserEmpKey(Integer.parseInt(user.getEmpKey()));
			}

			offerBean.setEntryId(entryId);
			// A new random UUID on every call, so two offers for the same entry still carry
			// different source ids.
			offerBean.setSourceOfferId(UUID.randomUUID().toString());
			// Today's date in the server's default time zone, as a four-digit year, month and day
			// joined by hyphens.
			offerBean.setOfferDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			offerBean.setOfferState(m_offerState);
			offerBean.setDeliveryMethod(m_deliveryMethod);
			offerBean.setProductId(m_productId);
			offerBean.setNumberOfPeriods(m_numberOfPeriods);

			// send changes to samba offer api
			int offerId = -1;
			try {
				offerId = SERVICES.getService(ILcmRestOfferApiBaseService.class).createOrUpdateContract(offerBean);
			} catch (ProcessingException e) {
				e.printStackTrace();
				String appendMessage = StringUtility.isNullOrEmpty(e.getMessage()) ? "" : "\n\n" + TEXTS.get("ErrorMessage") + ":\n" + e.getMessage();
				throw new VetoException(TEXTS.get("ErrorWhenAccessingOfferAPI") + appendMessage);
			}
			// A negative id from the offer API counts as failure. Only a non-negative id leads to
			// persisting the offer, whose key is converted to an LcmOfferKey for the caller.
			if (offerId < 0) {
				throw new VetoException(TEXTS.get("OfferAPICouldNotCreateAnOffer"));
			} else {
				// persist offer
				LcmSiloSub2CreateOfferKey createOfferKey = persistOffer(offerBean, companyKey, caseKey, company.getLanguageUid());
				return createOfferKey.toOfferKey();
			}
		} else {
			throw new VetoException(TEXTS.get("ErrorWhenLoadingCustomerData"));
		}
	}

	@Override
	public void createAndSendOfferDocuments(LcmOfferKey offerKey) throws VetoException {
		// Wraps the LcmLbcService call so that its ProcessingException reaches the caller as a
		// VetoException headed by ErrorWhenSendingOffer.
		try {
			SERVICES.getService(LcmLbcService.class).createOfferDocument(offerKey);
		} catch (ProcessingException e) {
			e.printStackTrace();
			String appendMessage = StringUtility.isNullOrEmpty(e.getMessage()) ? "" : "\n\n" + TEXTS.get("ErrorMessage") + ":\n" + e.getMessage();
			throw new VetoException(TEXTS.get("ErrorWhenSendingOffer") + appendMessage);
		}
	}
	@Override
	public void createAndSendServiceOverviewDocuments(LcmOfferKey offerKey) throws VetoException {
		// Same wrapping as for the offer document, with the ErrorWhenSendingServiceOverview
		// heading.
		try {
			SERVICES.getService(LcmLbcService.class).createServiceOverviewForSlOffer(offerKey);
		} catch (ProcessingException e) {
			e.printStackTrace();
			String appendMessage = StringUtility.isNullOrEmpty(e.getMessage()) ? "" : "\n\n" + TEXTS.get("ErrorMessage") + ":\n" + e.getMessage();
			throw new VetoException(TEXTS.get("ErrorWhenSendingServiceOverview") + appendMessage);
		}
	}

	/**
	 * Gets the default e-mail address.
	 * 
	 * @param companyKey
	 *            key of the company
	 * @return e-mail address or null if no default address found
	 */
	private String getDefaultEmailAddress(CompanyKey companyKey) {
		CoreBinds binds = new CoreBinds();
		// tables and fields
		BsiAddress_aliased ba = new BsiAddress_aliased("address");
		BsiAddressUsage_aliased addressUsage = new BsiAddressUsage_aliased("address_usage");
		// Selects the channel value of the company's address rows that have the e-mail channel and
		// the default flag, joined to their address usage rows; uniqueResult yields that single
		// value.
		return binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(ba.channelValue)
				.from(ba.TABLE)
				.join(addressUsage.TABLE, QL.eq(addressUsage.addressKey, ba.key))
				.where(QL.eq(ba.itemKey, binds.setCompanyKey(companyKey)),
						QL.eq(ba.channelUid, binds.setUid(AddressChannelCodeType.EmailCode.UID)),
						QL.eq(ba.defaultAddress, binds.setBoolean(true))))).uniqueResult();
	}

	/**
	 * Writes one BsiXSiloSub2CreateOffer row and one BsiXSiloSub2OfferDir row for the main
	 * directory, then returns the offer's key. Multi-line text fields use the HTML break tag as
	 * separator.
	 */
	private LcmSiloSub2CreateOfferKey persistOffer(LcmOfferBean bean, CompanyKey companyKey, CaseKey caseKey, Uid languageUid) {
		String lineBreak = "<br>";

		BsiXSiloSub2CreateOffer offer = new BsiXSiloSub2CreateOffer();

		offer.setCompanyKey(companyKey);
		offer.setCaseKey(caseKey);

		// Converts cents to a decimal amount: 12345 becomes 123.45.
		offer.setPrice(BigDecimal.valueOf(bean.getTotalPriceInCents()).movePointLeft(2));

		offer.setProduct("TODO");

		// build address
		String address = bean.getName() + lineBreak;
		// Example result: "Name<br>Street 5<br>3000 City<br>Phone: 123", with one break-separated
		// line per contact after the city.
		address += bean.getStreet() + " " + bean.getHouseNumber() + lineBreak;
		address += bean.getZipCode() + " " + bean.getCity();
		for (String contact : bean.getContacts()) {
			address += lineBreak + contact;
		}
		offer.setAddress(address);

		offer.setUrl(StringUtility.join(lineBreak, bean.getUrls().toArray()));

		Uid mainSectorUid = CODES.getCodeType(LcmProductSectorCodeType.class).getCodeByExtKey(bean.getMainSectorExtKey()).getId();
		offer.setMainSector(mainSectorUid);
		offer.setOtherSectors(StringUtility.join(lineBreak, bean.getOtherSectors().toArray()));

		// Example: a main directory "A" with others "B" and "C" gives "A, B, C"; with no other
		// directories the value is just "A".
		String dirLocations = bean.getMainDirectory() + ((bean.getOtherDirectories().size() > 0) ? ", " + StringUtility.join(", ", bean.getOtherDirectories().toArray()) : "");
		offer.setDirLocations(dirLocations);
		
		// The product name is the text of the product type code whose text matches the bean's
		// product code, in the company's language.
		offer.setProduct(getProductNameByTextCode(bean.getProductCode(), languageUid));

		
		JPA.persist(offer);

		// persist the mainDirectoryCityId
		BsiXSiloSub2OfferDir offerDirectory = new BsiXSiloSub2OfferDir();
		// The link row's composite key pairs the key of the offer persisted above with the
		// directory Uid found for the main directory city id.
		offerDirectory.setCompositeKey(LcmSiloSub2OfferDirKey.createEx(offer.getKey(), getDirectoryUidFromExtKey(bean.getMainDirectoryCityId())));
		JPA.persist(offerDirectory);

		return offer.getKey();
	}

	/**
	 * Finds the directory1 Uid of the directory location whose code has this external key; the int
	 * is compared as a string, so 42 matches the ext key "42".
	 */
	private Uid getDirectoryUidFromExtKey(int extKey) {
		CoreBinds binds = new CoreBinds();
		// tables and fields
		BsiXUcDirectoryLocation_aliased dl = new BsiXUcDirectoryLocation_aliased("directoryLocation");
		BsiUc_aliased uc = new BsiUc_aliased("uc");
		return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(dl.directory1Uid)
				.from(dl.TABLE)
				.join(uc.TABLE, QL.eq(uc.key, dl.key))
				.where(QL.eq(uc.extKey, binds.setString(String.valueOf(extKey)))))).uniqueResult();
	}

	/**
	 * Looks up the text, in the given language, of the LcmProductTypeCodeType code whose text
	 * column equals textCode.
	 */
	private String getProductNameByTextCode(String textCode, Uid languageUid) {
		CoreBinds binds = new CoreBinds();
		// tables and fields
		BsiUc_aliased uc = new BsiUc_aliased("uc");
		BsiUcText_aliased text = new BsiUcText_aliased("text");
		return binds.applyQueryParameters(JPA.createSQL92Query(String.class,
				QL.select(text.text)
				.from(text.TABLE)
				.join(uc.TABLE, QL.eq(uc.key, text.ucUid))
				.where(QL.eq(uc.text, binds.setString(textCode)),
				QL.eq(uc.codeType, binds.setLong(LcmProductTypeCodeType.ID)),
				QL.eq(text.languageUid, binds.setUid(languageUid))))).uniqueResult();
	}
}
