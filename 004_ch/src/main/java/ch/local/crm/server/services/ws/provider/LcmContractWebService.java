/*
 * Serves two SOAP operations: a contract overview for a company found by complex number or company
 * number, and a list of condensed products with the online products that reference them. The
 * overview holds advertising products with status totals, listing products flattened from
 * parent/child trees, and invoices with customer balances. Each operation resolves the company
 * key, sets the requested language into LocaleThreadLocal while the response is built, restores
 * the previous locale afterwards, and reports problems in an ErrorInformation object instead of
 * throwing. Private helpers turn server beans into the generated WSDL types, format prices through
 * one shared DecimalFormat and turn code UIDs into UID/text pairs.
 */
package ch.local.crm.server.services.ws.provider;

import ch.local.crm.server.company.ILcmCompanyBaseService;
import ch.local.crm.server.company.LcmCompanyIdentification;
import ch.local.crm.server.invoice.ILcmInvoiceBaseService;
import ch.local.crm.server.invoice.LcmInvoice;
import ch.local.crm.server.product.ILcmProductBaseService;
import ch.local.crm.server.product.LcmAdvertismentProduct;
import ch.local.crm.server.product.LcmCondensedProduct;
import ch.local.crm.server.product.LcmListingProduct;
import ch.local.crm.services.ws.lcmcontractwebservice.Address;
import ch.local.crm.services.ws.lcmcontractwebservice.AdvertisingProduct;
import ch.local.crm.services.ws.lcmcontractwebservice.AdvertisingProducts;
import ch.local.crm.services.ws.lcmcontractwebservice.CondensedProduct;
import ch.local.crm.services.ws.lcmcontractwebservice.ErrorInformation;
import ch.local.crm.services.ws.lcmcontractwebservice.ErrorType;
import ch.local.crm.services.ws.lcmcontractwebservice.Invoice;
import ch.local.crm.services.ws.lcmcontractwebservice.Invoices;
import ch.local.crm.services.ws.lcmcontractwebservice.LanguageType;
import ch.local.crm.services.ws.lcmcontractwebservice.LcmCondensedProductsRequestType;
import ch.local.crm.services.ws.lcmcontractwebservice.LcmCondensedProductsResponseType;
import ch.local.crm.services.ws.lcmcontractwebservice.LcmContractOverviewXMLRequestType;
import ch.local.crm.services.ws.lcmcontractwebservice.LcmContractOverviewXMLResponseType;
import ch.local.crm.services.ws.lcmcontractwebservice.LcmContractWebServicePortType;
import ch.local.crm.services.ws.lcmcontractwebservice.LegacySearchChContractsType;
import ch.local.crm.services.ws.lcmcontractwebservice.ListingProduct;
import ch.local.crm.services.ws.lcmcontractwebservice.ListingProducts;
import ch.local.crm.services.ws.lcmcontractwebservice.SimpleAdvertisingProduct;
import ch.local.crm.services.ws.lcmcontractwebservice.SourceSystemType;
import ch.local.crm.services.ws.lcmcontractwebservice.StringValWithExtKeyAndUid;
import ch.local.crm.services.ws.lcmcontractwebservice.StringValWithUid;
import ch.local.crm.services.ws.lcmcontractwebservice.Total;
import ch.local.crm.shared.common.LcmDateUtility;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceStatusCodeType;
import ch.local.crm.shared.listing.ILcmListingService;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.jws.WebService;

import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.jaxws.annotation.ScoutWebService;
import org.eclipse.scout.jaxws.security.provider.BasicAuthenticationHandler;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

/**
 * Endpoint for the generated port type. Requests pass through the Scout basic-authentication
 * handler named in the annotation before any method here runs.
 */
@WebService(endpointInterface = "ch.local.crm.services.ws.lcmcontractwebservice.LcmContractWebServicePortType")
@ScoutWebService(authenticationHandler = BasicAuthenticationHandler.class)
public class LcmContractWebService implements LcmContractWebServicePortType {
	/**
	 * Values written to ErrorInformation.setErrorStatus. "0" is left when the call succeeds, "1"
	 * marks a company that could not be resolved, and "2" marks an exception caught in an
	 * operation method.
	 */
	private static final String NO_ERROR = "0";
	private static final String APP_LOGIC_ERROR = "1";
	private static final String EXCEPTION = "2";

	/**
	 * Status letters produced by calculateProductStatus and copied into
	 * AdvertisingProduct.setStatus. Each letter picks the TotalHolder (current, end-of,
	 * past-end-of) that a current product's prices are added to.
	 */
	private final static String PRODUCT_STATUS_CURRENT = "B";
	private final static String PRODUCT_STATUS_ENDOF = "A";
	private final static String PRODUCT_STATUS_PASTENDOF = "AU";

	/**
	 * Look-back values passed to the product and invoice services when the request leaves the
	 * matching BigInteger field null. A value supplied by the caller is narrowed with intValue()
	 * and replaces the default.
	 */
	private static final int DEFAULT_AD_PRODUCTS_BACK_IN_HISTORY = 365;
	private static final int DEFAULT_LISTING_PRODUCTS_BACK_IN_HISTORY = 0;
	private static final int DEFAULT_SAMBA_INVOICES_BACK_IN_HISTORY = 1095;
	private static final int DEFAULT_DSMP_INVOICES_BACK_IN_HISTORY = 0;

	/**
	 * Shared DecimalFormat instance; pattern "###,##0.00" always prints two decimals and groups
	 * thousands, e.g. 12345.678 gives "12,345.68" with the default locale symbols. DecimalFormat
	 * is not thread-safe, so formatting is synchronized on this instance.
	 */
	public final DecimalFormat m_price_format = new DecimalFormat("###,##0.00"); //$NON-NLS-1$

	/**
	 * Resolves the company, then builds the advertising, listing, invoice and legacy sections
	 * under the requested locale. ErrorInformation is always attached, and ContractOverview is
	 * attached only when every section was built without an exception.
	 */
	@Override
	public LcmContractOverviewXMLResponseType getLcmContractOverviewXML(LcmContractOverviewXMLRequestType parameters) {
		// Puts the current SQL session into super-user mode before any lookup.
		// getLcmCondensedProducts does not make this call.
		JPA.currentSql92Session().setSuperUserMode(true);
		LcmContractOverviewXMLResponseType response = new LcmContractOverviewXMLResponseType();

		ErrorInformation errorInfo = new ErrorInformation();
		errorInfo.setErrorStatus(NO_ERROR);

		try {
			CompanyKey key = null;
			// A non-blank complexNo takes precedence, and companyNo is read only when complexNo is
			// blank. The requested source systems only narrow the companyNo lookup.
			if (StringUtility.hasText(parameters.getComplexNo())) {
				key = SERVICES.getService(ILcmCompanyBaseService.class).getCompanyKey(parameters.getComplexNo()).getCompanyKey();

				// An unmatched complexNo leaves key null, so the response gets status "1" and no
				// ContractOverview.
				if (key == null) {
					errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
					errorInfo.setErrorStatus(APP_LOGIC_ERROR);
					errorInfo.setErrorMessage("ComplexNo could not be matched to company.");
				}
			}
			else if (StringUtility.hasText(parameters.getCompanyNo())) {
				List<SourceSystemType> sourceSystems = parameters.getSourceSystem();
				Set<Uid> interfaceUids = mapSourceSystemToInterfaceUids(sourceSystems);
				LcmCompanyIdentification identification = SERVICES.getService(ILcmCompanyBaseService.class).getCompanyKey(parameters.getCompanyNo(), interfaceUids);
				if (identification == null) {
					errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
					errorInfo.setErrorStatus(APP_LOGIC_ERROR);
					errorInfo.setErrorMessage("CompanyNo could not be matched to company.");
				}
				else {
					key = identification.getCompanyKey();
				}
			}
			else {
				// With neither number supplied, key stays null and only the error information is
				// returned.
				LcmCompanyIdentification identification = null;
				errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
				errorInfo.setErrorStatus(APP_LOGIC_ERROR);
				errorInfo.setErrorMessage("Neither companyNo nor complexNo supplied.");
			}

			// Every failed resolution above leaves key null, so this block runs only for a
			// resolved company.
			if (key != null) {
				Uid language = getLanguageUid(parameters.getLanguage());

				LcmContractOverviewXMLResponseType.ContractOverview contractOverview = new LcmContractOverviewXMLResponseType.ContractOverview();

				// Missing language input falls back to German in getLanguageUid, so a code is
				// always requested here.
				ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(language);
				// The caller's locale is saved so the finally block can restore the thread's
				// previous locale even if a section throws.
				Locale oldLocale = LocaleThreadLocal.get();

				try {
					LocaleThreadLocal.set(languageCode.getLocale());

					// Each section getter returns null when the service yields no rows, so
					// individual sections may be absent from the overview.
					contractOverview.setAdvertisingProducts(getAdvertisingProducts(key, parameters.getAdvertisingProductsBackInHistory()));
					contractOverview.setListingProducts(getListingProducts(key, parameters.getListingProductsBackInHistory()));
					contractOverview.setInvoices(getInvoices(key, parameters.getSambaInvoicesBackInHistory(), parameters.getDsmpInvoicesBackInHistory()));
					// The legacy search section is always sent as a new, empty element.
					contractOverview.setLegacySearchContracts(new LegacySearchChContractsType());

					// Set only after all four sections succeed. An exception in any getter leaves
					// the response without a ContractOverview.
					response.setContractOverview(contractOverview);
				}
				finally {
					LocaleThreadLocal.set(oldLocale);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			errorInfo.setErrorStatus(EXCEPTION);
			errorInfo.setErrorType(ErrorType.UNDEFINED);
			errorInfo.setErrorMessage(e.getMessage());
		}

		// Attached on every path, so callers always find a status.
		response.setErrorInformation(errorInfo);

		return response;
	}

	@Override
	public LcmCondensedProductsResponseType getLcmCondensedProducts(LcmCondensedProductsRequestType parameters) {
		LcmCondensedProductsResponseType response = new LcmCondensedProductsResponseType();
		ErrorInformation errorInfo = new ErrorInformation();
		errorInfo.setErrorStatus(NO_ERROR);

		try {
			String companyNo = parameters.getCompanyNo();
			List<SourceSystemType> sourceSystems = parameters.getSourceSystem();
			Set<Uid> interfaceUids = mapSourceSystemToInterfaceUids(sourceSystems);

			LcmCompanyIdentification identification = SERVICES.getService(ILcmCompanyBaseService.class).getCompanyKey(companyNo, interfaceUids);

			// A null identification sends status "1" with a message that embeds the requested
			// number. CondensedProducts is then left unset.
			if (identification == null) {
				errorInfo.setErrorType(ErrorType.COMPANY_NOT_FOUND);
				errorInfo.setErrorStatus(APP_LOGIC_ERROR);
				errorInfo.setErrorMessage("Company with " + companyNo + " not found");
			}
			else {
				Uid language = getLanguageUid(parameters.getLanguage());

				ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(language);
				Locale oldLocale = LocaleThreadLocal.get();

				try {
					LocaleThreadLocal.set(languageCode.getLocale());

					// getCondensedProducts returns an empty container rather than null when the
					// company has none.
					response.setCondensedProducts(getCondensedProducts(identification.getCompanyKey()));
				}
				finally {
					LocaleThreadLocal.set(oldLocale);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			errorInfo.setErrorStatus(EXCEPTION);
			errorInfo.setErrorType(ErrorType.UNDEFINED);
			errorInfo.setErrorMessage(e.getMessage());
		}

		response.setErrorInformation(errorInfo);

		return response;
	}

	/**
	 * Loads the company's advertising products for the look-back value (365 when the request gives
	 * none) and maps each one. The three TotalHolders are filled as a side effect of the mapping
	 * loop.
	 */
	public AdvertisingProducts getAdvertisingProducts(CompanyKey companyKey, BigInteger backInHistory) throws ProcessingException {
		int intBackInHistory = backInHistory != null ? backInHistory.intValue() : DEFAULT_AD_PRODUCTS_BACK_IN_HISTORY;
		List<LcmAdvertismentProduct> adProducts = SERVICES.getService(ILcmProductBaseService.class).getCurrentAdProductsForCompany(companyKey, intBackInHistory);

		// An empty or null result yields null, so the caller omits the section instead of sending
		// empty totals.
		if (adProducts == null || adProducts.isEmpty()) {
			return null;
		}

		AdvertisingProducts adProductsSection = new AdvertisingProducts();

		AdvertisingProducts.AdvertisingProductsList adProductsList = new AdvertisingProducts.AdvertisingProductsList();
		AdvertisingProducts.Totals totals = new AdvertisingProducts.Totals();

		TotalHolder currentTotal = new TotalHolder();
		TotalHolder endOfTotal = new TotalHolder();
		TotalHolder pastEndOfTotal = new TotalHolder();

		// Each distinct billing address key is loaded once and reused for every product that
		// shares it. A null key is stored as a null address, because fromAddressKeyToAddress
		// returns null for it.
		Map<AddressKey, Address> billAddressesMap = new HashMap<AddressKey, Address>();
		for (LcmAdvertismentProduct product : adProducts) {
			if (!billAddressesMap.containsKey(product.getBillingAddress())) {
				billAddressesMap.put(product.getBillingAddress(), fromAddressKeyToAddress(product.getBillingAddress()));
			}
		}

		// Mapping must come after the address cache is filled. Each call may add the product's
		// prices to one of the totals.
		for (LcmAdvertismentProduct product : adProducts) {
			adProductsList.getAdvertisingProduct().add(fromLcmAdvertismentProductToAdvertisingProduct(product, billAddressesMap.get(product.getBillingAddress()), currentTotal, endOfTotal, pastEndOfTotal));
		}

		// The totals are read only after the loop, so they cover every current product in the
		// list.
		totals.setCurrent(fromTotalHolderToTotal(currentTotal));
		totals.setEndOfLife(fromTotalHolderToTotal(endOfTotal));
		totals.setPastEndOfLife(fromTotalHolderToTotal(pastEndOfTotal));

		adProductsSection.setAdvertisingProductsList(adProductsList);
		adProductsSection.setTotals(totals);

		return adProductsSection;
	}

	/**
	 * A holder starts at zero, so each total field is at least the formatted zero, never null.
	 */
	private Total fromTotalHolderToTotal(TotalHolder holder) {
		Total total = new Total();
		total.setListPrice(getPriceString(holder.getTotalListPrice()));
		total.setNetPrice(getPriceString(holder.getTotalNetPrice()));
		total.setDiscount(getPriceString(holder.getTotalDiscount()));
		return total;
	}

	/**
	 * Factory method to create the Address object of a product based on its
	 * AddressKey.
	 *
	 * @param addressKey
	 *            the billing address key, may be null
	 * @return the address, or null if no address was found
	 * @throws ProcessingException
	 */

	private Address fromAddressKeyToAddress(AddressKey addressKey) throws ProcessingException {
		if (addressKey == null) {
			return null;
		}
		// The loaded bean is cast to PhysicalAddressBean, so any other bean type fails here with a
		// ClassCastException.
		PhysicalAddressBean addressBean = (PhysicalAddressBean) SERVICES.getService(IAddressProcessService.class).loadAddressBean(addressKey);
		if (addressBean != null) {
			// Name and text are joined with a space. Null parts become empty, so two nulls give "
			// ", which is blanked out below. A name "P.O. Box" with text "12" gives "P.O. Box 12".
			String poBox = StringUtility.nvl(addressBean.getPoBoxName(), "") + " " + StringUtility.nvl(addressBean.getPoBoxText(), "");

			Address billingAddress = new Address();
			billingAddress.setCompanyName(addressBean.getRecipient().getName());
			billingAddress.setAdditionalLine1(addressBean.getAdditionalLine1());
			// Only the trimmed copy is tested; the stored value keeps its spaces, e.g. a name with
			// no text ends in a space.
			billingAddress.setPOBox((poBox.trim().isEmpty()) ? null : poBox);
			billingAddress.setCity(addressBean.getCity());
			billingAddress.setZipCode(addressBean.getZipCode());
			billingAddress.setStreet(addressBean.getStreet());

			return billingAddress;
		}

		return null;
	}

	/**
	 * Factory method to initialise a WSDL generated Object of an advertisting
	 * product, containing information about one product. Prices of current
	 * products are added to the matching total.
	 *
	 * @param product
	 *            the advertising product
	 * @return initialised WSDL generated Object
	 */

	private AdvertisingProduct fromLcmAdvertismentProductToAdvertisingProduct(LcmAdvertismentProduct product, Address billingAddress, TotalHolder currentTotal, TotalHolder endOfTotal, TotalHolder pastEndOfTotal) {

		// Copies the bean's fields onto the WSDL type, turning code UIDs into UID/text pairs and
		// dates into Gregorian form. It then derives the status letter and isCurrent, and adds the
		// prices of current products to the total that matches their letter.
		AdvertisingProduct p = new AdvertisingProduct();

		p.setDirectoryNo(product.getDirectoryNo());
		p.setBillingAddress(billingAddress);
		p.setContractNo(product.getContractNo());
		p.setContractPosition(product.getContractPosition());
		p.setManuscriptNo(product.getManuscriptNo());
		p.setEvtStart(LcmWSUtility.convertToGregorianDate(product.getEvtStart()));
		// Duration comes from LcmDateUtility.getDurationInYears over the start and end dates. It
		// is computed from the raw dates, not from the converted ones.
		p.setDuration(LcmDateUtility.getDurationInYears(product.getEvtStart(), product.getEvtEnd()));
		p.setEvtEnd(LcmWSUtility.convertToGregorianDate(product.getEvtEnd()));
		p.setListPrice(getPriceString(product.getListPrice()));
		// Discount is list minus net; it is null if either price is null.
		p.setDiscount(getPriceString(product.getListPrice() != null && product.getNetPrice() != null ? product.getListPrice().subtract(product.getNetPrice()) : null));
		p.setNetPrice(getPriceString(product.getNetPrice()));
		p.setProductType(product.getProductType());
		p.setProductName(fromUidToStringValWithUid(product.getProductTypeUid()));
		// The parent code depends on which product-type subtree the product type belongs to; see
		// getParentProductType.
		p.setParentProductName(fromUidToStringValWithUid(getParentProductType(product.getProductTypeUid())));
		p.setMedium(fromUidToStringValWithUid(product.getMediumUid()));
		p.setPlacement(fromUidToStringValWithUid(product.getPlacementUid()));
		p.setDirectoryLocation(fromUidToStringValWithUid(product.getDirectoryLocationUid()));
		// The sector text is looked up in the product's sector language instead of the default
		// code text.
		p.setSector(fromUidToStringValWithUid(product.getSectorUid(), product.getSectorLanguageUid()));
		p.setSectorLanguage(fromUidToStringValWithUid(product.getSectorLanguageUid()));
		// The referenced listing is formatted by the listing service with the country argument
		// "CH".
		p.setReferencedListing(SERVICES.getService(ILcmListingService.class).formatListing(product.getReferencedListing(), "CH"));
		p.setReferencedInitialAdId(product.getReferencedInitialAdId());
		p.setNumberOfDeliveries(product.getNumberDeliveries());
		p.setProductDuration(product.getProductDuration());
		p.setEvtConclusion(LcmWSUtility.convertToGregorianDate(product.getEvtConclusion()));
		p.setContractStatus(fromUidToStringValWithUid(product.getContractStatus()));
		p.setProductStatus(fromUidToStringValWithUid(product.getProductStatus()));

		p.setDiscountCode(fromUidToStringValWithExtKeyAndUid(product.getDiscountUid()));
		p.setEvtLastPrintMaterials(LcmWSUtility.convertToGregorianDate(product.getEvtLastPrintMaterials()));

		// The ReferencedEntryIds element is added only when the product has at least one
		// referenced entry id.
		Set<String> referencedEntryIds = product.getReferencedEntryIds();
		if (referencedEntryIds != null && !referencedEntryIds.isEmpty()) {
			AdvertisingProduct.ReferencedEntryIds refEntryIds = new AdvertisingProduct.ReferencedEntryIds();
			refEntryIds.getReferencedEntryId().addAll(referencedEntryIds);
			p.setReferencedEntryIds(refEntryIds);
		}

		// Calculate IsCurrent based on the product status codes and map the
		// product to one of the "B", "A" and "AU" status codes.
		String specialStatus = calculateProductStatus(product);
		// isCurrent uses both the product status code and the derived letter. A cancelled product
		// can be current even though calculateProductStatus returns null for it.
		boolean isCurrent = calculateIsCurrent(product, specialStatus);

		// For a cancelled product that is still current, the status is set to null and no branch
		// below matches, so its prices go into no total.
		if (isCurrent) {
			p.setStatus(specialStatus);
			p.setIsCurrent(true);

			if (PRODUCT_STATUS_CURRENT.equals(specialStatus)) {
				currentTotal.addPrices(product.getListPrice(), product.getNetPrice());
			}
			else if (PRODUCT_STATUS_ENDOF.equals(specialStatus)) {
				endOfTotal.addPrices(product.getListPrice(), product.getNetPrice());
			}
			else if (PRODUCT_STATUS_PASTENDOF.equals(specialStatus)) {
				pastEndOfTotal.addPrices(product.getListPrice(), product.getNetPrice());
			}
		}
		else {
			// A product that is not current gets no status letter and adds nothing to any total.
			p.setIsCurrent(false);
		}

		return p;
	}

	/**
	 * Derives the status letter from the product type and dates. Print products use deliveries and
	 * the last print materials date; all other types use the end date. It returns null when no
	 * rule matches.
	 */
	private String calculateProductStatus(LcmAdvertismentProduct product) {

		// Replaced, cancelled and deleted products always return null.
		if (LcmProductStatusCodeType.ReplacedCode.UID != product.getProductStatus() && LcmProductStatusCodeType.CanceledCode.UID != product.getProductStatus() && LcmProductStatusCodeType.DeletedCode.UID != product.getProductStatus()) {
			Date now = new Date();

			if (isPrintProduct(product.getProductTypeUid())) {
				// Unfinished delivery runs count as current. For example, 2 deliveries out of a
				// duration of 3 gives "B", whatever the dates are.
				if (product.getNumberDeliveries() != null && product.getProductDuration() != null && product.getNumberDeliveries().intValue() < product.getProductDuration().intValue()) {
					return PRODUCT_STATUS_CURRENT;
				}

				// Without a last print materials date, only a product whose start lies in the
				// future is current. Otherwise the result is null.
				if (product.getEvtLastPrintMaterials() == null) {
					if (now.before(product.getEvtStart())) {
						return PRODUCT_STATUS_CURRENT;
					}
					else {
						return null;
					}
				}

				// The duration from the last print materials date to now is bucketed. A result of
				// 0 or less, or null, gives "B"; up to 365 gives "A"; up to 730 gives "AU". For
				// example, 400 gives "AU", and above 730 falls through to null.
				BigInteger daysBack = LcmDateUtility.getDuration(product.getEvtLastPrintMaterials(), now);

				if (daysBack == null || daysBack.intValue() <= 0) {
					return PRODUCT_STATUS_CURRENT;
				}
				else if (daysBack.intValue() <= 365) {
					return PRODUCT_STATUS_ENDOF;
				}
				else if (daysBack.intValue() <= 730) {
					return PRODUCT_STATUS_PASTENDOF;
				}
			}
			else { // if product is a non-print product like Online etc.

				// Both directions are measured around the end date. For example, a future value of
				// 400 gives "B" and 100 gives "A". Once the end has passed, a back value of 200
				// gives "AU", while 500 falls through to null.
				BigInteger daysFuture = LcmDateUtility.getDuration(now, product.getEvtEnd());
				BigInteger daysBack = LcmDateUtility.getDuration(product.getEvtEnd(), now);

				if (daysFuture != null && daysFuture.intValue() > 365) {
					return PRODUCT_STATUS_CURRENT;
				}
				else if (daysFuture != null && daysFuture.intValue() > 0) {
					return PRODUCT_STATUS_ENDOF;
				}
				else if (daysBack != null && daysBack.intValue() <= 365) {
					return PRODUCT_STATUS_PASTENDOF;
				}
			}
		}

		// Reached for excluded statuses and for dates beyond every bucket.
		return null;
	}

	/**
	 * The checks run in the order print, mobile, online, so the first subtree that contains the
	 * type decides. A type in none of them maps to the advertising root code.
	 */
	private Uid getParentProductType(Uid productType) {
		if (isPrintProduct(productType)) {
			return LcmProductTypeCodeType.AdvertisingCode.PrintCode.UID;
		}
		else if (isMobileProduct(productType)) {
			return LcmProductTypeCodeType.AdvertisingCode.MobileCode.UID;
		}
		else if (isOnlineProduct(productType)) {
			return LcmProductTypeCodeType.AdvertisingCode.OnlineCode.UID;
		}
		else {
			return LcmProductTypeCodeType.AdvertisingCode.UID;
		}
	}

	/**
	 * Tests whether the type is among the child code UIDs under the print code. The mobile and
	 * online checks below do the same for their own codes.
	 */
	private boolean isPrintProduct(Uid productType) {
		return CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.PrintCode.UID, true, true, false).contains(productType);
	}

	private boolean isMobileProduct(Uid productType) {
		return CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.MobileCode.UID, true, true, false).contains(productType);
	}

	private boolean isOnlineProduct(Uid productType) {
		return CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.OnlineCode.UID, true, true, false).contains(productType);
	}

	/**
	 * Replaced and deleted products are never current. A cancelled product is current only while
	 * its start date lies no more than 365 back. Any other product is current exactly when a
	 * status letter was derived.
	 */
	private boolean calculateIsCurrent(LcmAdvertismentProduct product, String specialProductStatus) {
		if (LcmProductStatusCodeType.ReplacedCode.UID == product.getProductStatus()) {
			return false;
		}
		else if (LcmProductStatusCodeType.DeletedCode.UID == product.getProductStatus()) {
			return false;
		}
		else if (LcmProductStatusCodeType.CanceledCode.UID == product.getProductStatus()) {
			// A null duration counts as not current.
			BigInteger backInHistory = LcmDateUtility.getDuration(product.getEvtStart(), new Date());

			if (backInHistory != null && backInHistory.intValue() <= 365) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (specialProductStatus != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Loads listing products for the look-back value (0 when the request gives none). It builds
	 * parent/child trees and emits one ListingProductComplex per root, or null when there are no
	 * products.
	 */
	private ListingProducts getListingProducts(CompanyKey companyKey, BigInteger backInHistory) throws ProcessingException {
		int intBackInHistory = backInHistory != null ? backInHistory.intValue() : DEFAULT_LISTING_PRODUCTS_BACK_IN_HISTORY;
		List<LcmListingProduct> listingProducts = SERVICES.getService(ILcmProductBaseService.class).getCurrentListingProductsForCompany(companyKey, intBackInHistory);

		if (listingProducts == null || listingProducts.isEmpty()) {
			return null;
		}

		// Roots come back in input order, and each root carries its nested children.
		List<ListingProductWithChildren> listingProductsTree = getProductsInTree(listingProducts);
		ListingProducts listingProductsElement = new ListingProducts();
		for (ListingProductWithChildren parent : listingProductsTree) {
			listingProductsElement.getListingProductComplex().add(fromParentListingProductToListingProductComplex(parent));
		}
		return listingProductsElement;
	}

	/**
	 * Builds the trees in two passes. The first pass wraps every product in a node keyed by its
	 * product key, so a child can find its parent in the list regardless of order. The second pass
	 * attaches each node to its parent or to the root list.
	 */
	private List<ListingProductWithChildren> getProductsInTree(List<LcmListingProduct> listingProducts) {

		Map<LcmProductKey, ListingProductWithChildren> products = new HashMap<LcmProductKey, ListingProductWithChildren>();
		List<ListingProductWithChildren> rootList = new LinkedList<ListingProductWithChildren>();

		// With duplicate product keys, the later product's node replaces the earlier one in the
		// map.
		for (LcmListingProduct listingProduct : listingProducts) {
			if (listingProduct != null) {
				products.put(listingProduct.getProductKey(), new ListingProductWithChildren(listingProduct));
			}
		}

		for (LcmListingProduct listingProduct : listingProducts) {
			if (listingProduct.getParentProductKey() != null) {
				ListingProductWithChildren parent = products.get(listingProduct.getParentProductKey());
				// A product whose parent key is not among the loaded products is treated as a
				// root.
				if (parent == null) {
					rootList.add(products.get(listingProduct.getProductKey()));
				}
				else {
					parent.m_children.add(products.get(listingProduct.getProductKey()));
				}
			}
			else {
				rootList.add(products.get(listingProduct.getProductKey()));
			}
		}

		return rootList;
	}

	/**
	 * Each root becomes one complex that holds the whole tree flattened, starting at level 0.
	 */
	private ListingProducts.ListingProductComplex fromParentListingProductToListingProductComplex(ListingProductWithChildren parent) {
		ListingProducts.ListingProductComplex listingProductComplex = new ListingProducts.ListingProductComplex();
		addListingProductsToComplex(parent, listingProductComplex, 0);
		return listingProductComplex;
	}

	/**
	 * Walks the tree depth-first, pre-order, appending each node with its depth. For example, root
	 * A with child B, whose child is C, yields A at level 0, B at 1 and C at 2, in that order.
	 * Null nodes or nodes without a product are skipped together with their subtrees.
	 */
	private void addListingProductsToComplex(ListingProductWithChildren product, ListingProducts.ListingProductComplex complex, int level) {
		if (product == null || product.m_element == null) {
			return;
		}

		LcmListingProduct listingProduct = product.m_element;
		ListingProduct element = new ListingProduct();
		element.setLevel(BigInteger.valueOf(level));
		element.setDirectoryNo(listingProduct.getDirectoryNo());
		element.setEntryId(listingProduct.getEntryId());
		element.setAdId(listingProduct.getAdId());
		element.setInitialAdId(listingProduct.getInitialAdId());
		element.setEvtStart(LcmWSUtility.convertToGregorianDate(listingProduct.getEvtStart()));
		element.setEvtEnd(LcmWSUtility.convertToGregorianDate(listingProduct.getEvtEnd()));
		element.setProductType(listingProduct.getProductType());
		element.setProductName(fromUidToStringValWithUid(listingProduct.getProductTypeUid()));
		element.setContent(listingProduct.getContent());

		element.setDirectoryLocation(fromUidToStringValWithUid(listingProduct.getDirectoryLocationUid()));
		element.setSector(fromUidToStringValWithUid(listingProduct.getSectorUid(), listingProduct.getSectorLanguageUid()));
		element.setSectorLanguage(fromUidToStringValWithUid(listingProduct.getSectorLanguageUid()));

		// Formatted via getPriceString, so a null list price gives a null price.
		element.setPrice(getPriceString(listingProduct.getListPrice()));

		complex.getListingProduct().add(element);

		for (ListingProductWithChildren child : product.m_children) {
			addListingProductsToComplex(child, complex, level + 1);
		}
	}

	/**
	 * Loads invoices with separate look-back values for the two invoice sources (1095 and 0 by
	 * default). Each invoice is mapped, and the per-invoice balances are summed into the formatted
	 * customer balance total. The method returns null when there are none.
	 */
	private Invoices getInvoices(CompanyKey companyKey, BigInteger sambaBackInHistory, BigInteger dsmpBackInHistory) throws ProcessingException {
		int intSambaBackInHistory = sambaBackInHistory != null ? sambaBackInHistory.intValue() : DEFAULT_SAMBA_INVOICES_BACK_IN_HISTORY;
		int intDsmpBackInHistory = dsmpBackInHistory != null ? dsmpBackInHistory.intValue() : DEFAULT_DSMP_INVOICES_BACK_IN_HISTORY;
		List<LcmInvoice> invoices = SERVICES.getService(ILcmInvoiceBaseService.class).getInvoicesForCompany(companyKey, intSambaBackInHistory, intDsmpBackInHistory);

		if (invoices == null || invoices.isEmpty()) {
			return null;
		}

		Invoices invoicesElement = new Invoices();
		// The sum uses calculateCustomerBalance, the same rule as each invoice's own balance. For
		// example, balances of 380 and 0 give a total of "380.00".
		BigDecimal customerBalanceTotal = BigDecimal.ZERO;

		for (LcmInvoice invoice : invoices) {
			customerBalanceTotal = customerBalanceTotal.add(calculateCustomerBalance(invoice));
			invoicesElement.getInvoice().add(fromLcmInvoiceToInvoice(invoice));
		}

		invoicesElement.setCustomerBalanceTotal(getPriceString(customerBalanceTotal));

		return invoicesElement;
	}

	/**
	 * Copies the invoice fields, then derives the amount paid and the balance from the status. A
	 * null invoice maps to null.
	 */
	private Invoice fromLcmInvoiceToInvoice(LcmInvoice lcmInvoice) {

		if (lcmInvoice == null) {
			return null;
		}

		Invoice invoice = new Invoice();
		invoice.setInvoiceNo(lcmInvoice.getInvoiceNo());
		// The source system is sent as its code text rather than its UID.
		invoice.setSourceSystem(CoreUtility.getCodeText(lcmInvoice.getSourceSystem()));
		invoice.setCustomerNo(lcmInvoice.getCustomerNo());
		invoice.setCustomerName(lcmInvoice.getCustomerName());
		invoice.setBilltoCustomerNo(lcmInvoice.getBilltoCustomerNo());
		invoice.setBilltoCustomerName(lcmInvoice.getBilltoCustomerName());
		invoice.setAmountInclVat(getPriceString(lcmInvoice.getAmountInclVat()));
		invoice.setStatus(fromUidToStringValWithUid(lcmInvoice.getStatus()));
		invoice.setEvtStatus(LcmWSUtility.convertToGregorianDate(lcmInvoice.getEvtStatus()));
		invoice.setEvtCreation(LcmWSUtility.convertToGregorianDate(lcmInvoice.getEvtCreation()));
		invoice.setEvtDunning1(LcmWSUtility.convertToGregorianDate(lcmInvoice.getEvtDunning1()));
		invoice.setEvtDunning2(LcmWSUtility.convertToGregorianDate(lcmInvoice.getEvtDunning2()));

		// An OK bill candidate is reported as fully paid and a deleted invoice as paid zero. Every
		// other status reports the stored paid amount, which may be null.
		if (LcmInvoiceStatusCodeType.BillcandidateOkCode.UID.equals(lcmInvoice.getStatus())) {
			invoice.setAmountPaid(getPriceString(lcmInvoice.getAmountInclVat()));
		}
		else if (LcmInvoiceStatusCodeType.InvoiceDeletedCode.UID.equals(lcmInvoice.getStatus())) {
			invoice.setAmountPaid(getPriceString(BigDecimal.ZERO));
		}
		else {
			invoice.setAmountPaid(getPriceString(lcmInvoice.getAmountPaid()));
		}

		// Computed by the same rule that feeds the customer balance total.
		invoice.setCustomerBalance(getPriceString(calculateCustomerBalance(lcmInvoice)));

		return invoice;
	}

	/**
	 * The balance is the amount including VAT minus the amount paid. For example, 500 with 120
	 * paid gives 380, and a null paid amount leaves the full 500. OK bill candidates, deleted
	 * invoices and invoices with no amount give zero.
	 */
	private BigDecimal calculateCustomerBalance(LcmInvoice lcmInvoice) {
		if (LcmInvoiceStatusCodeType.BillcandidateOkCode.UID.equals(lcmInvoice.getStatus())) {
			return BigDecimal.ZERO;
		}
		else if (LcmInvoiceStatusCodeType.InvoiceDeletedCode.UID.equals(lcmInvoice.getStatus())) {
			return BigDecimal.ZERO;
		}
		else if (lcmInvoice.getAmountInclVat() != null) {
			if (lcmInvoice.getAmountPaid() != null) {
				return lcmInvoice.getAmountInclVat().subtract(lcmInvoice.getAmountPaid());
			}
			else {
				return lcmInvoice.getAmountInclVat();
			}
		}
		else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Loads the company's condensed products, then fetches the online products for all of their
	 * keys in one service call. Each online product is grouped under its condensed key, and one
	 * CondensedProduct is emitted per bean in the service's order.
	 */
	private LcmCondensedProductsResponseType.CondensedProducts getCondensedProducts(CompanyKey key) {
		LcmCondensedProductsResponseType.CondensedProducts condensedProducts = new LcmCondensedProductsResponseType.CondensedProducts();
		ILcmProductBaseService baseSvc = SERVICES.getService(ILcmProductBaseService.class);
		List<LcmCondensedProduct> condensedProductBeans = baseSvc.getCondensedProductsForCompany(key);
		Map<ExtProductCondensedKey, List<LcmAdvertismentProduct>> condensedProductOnlineProducts = new HashMap<ExtProductCondensedKey, List<LcmAdvertismentProduct>>();

		// With no condensed products, an empty container is returned and no online-product query
		// is made.
		if (condensedProductBeans == null || condensedProductBeans.size() <= 0) {
			return condensedProducts;
		}

		// build products map
		for (LcmCondensedProduct p : condensedProductBeans) {
			// Every key starts with an empty list, so a condensed product without online products
			// still gets an empty ReferencedOnlineProducts element.
			condensedProductOnlineProducts.put(p.getCondesedProductKey(), new ArrayList<LcmAdvertismentProduct>());
		}

		// load related advertising products and put them into the map
		List<LcmAdvertismentProduct> referencedOnlineProducts = baseSvc.getOnlineProductsForCondensedProduct(condensedProductOnlineProducts.keySet());
		// Only the keys of this company's condensed products are passed to the service.
		if (referencedOnlineProducts != null && referencedOnlineProducts.size() > 0) {
			for (LcmAdvertismentProduct p : referencedOnlineProducts) {
				// Online products with a null or unknown condensed key are dropped.
				if (p.getProductCondensedKey() != null && condensedProductOnlineProducts.containsKey(p.getProductCondensedKey())) {
					condensedProductOnlineProducts.get(p.getProductCondensedKey()).add(p);
				}
			}
		}

		// iterate through all condensed products and add details and
		// advertising products
		for (LcmCondensedProduct p : condensedProductBeans) {
			CondensedProduct newProduct = new CondensedProduct();
			newProduct.setCustomerNo(p.getJoinNo());
			newProduct.setEntryId(p.getEntryId());
			newProduct.setInitialAdId(p.getInitialAdId());
			newProduct.setCondensedListing(p.getContent());
			// The customer number is taken from the bean's join number.
			newProduct.setReferencedOnlineProducts(getReferencedOnlineProducts(condensedProductOnlineProducts.get(p.getCondesedProductKey())));

			condensedProducts.getCondensedProduct().add(newProduct);
		}

		return condensedProducts;
	}

	/**
	 * Maps each online product to a SimpleAdvertisingProduct with its type, name and dates. A null
	 * list yields an empty element rather than null.
	 */
	private CondensedProduct.ReferencedOnlineProducts getReferencedOnlineProducts(List<LcmAdvertismentProduct> refProducts) {
		CondensedProduct.ReferencedOnlineProducts referencedOnlineProducts = new CondensedProduct.ReferencedOnlineProducts();

		if (refProducts != null) {
			for (LcmAdvertismentProduct p : refProducts) {
				SimpleAdvertisingProduct ap = new SimpleAdvertisingProduct();
				ap.setProductType(p.getProductType());
				ap.setProductName(fromUidToStringValWithUid(p.getProductTypeUid()));
				ap.setEvtStart(LcmWSUtility.convertToGregorianDate(p.getEvtStart()));
				ap.setEvtEnd(LcmWSUtility.convertToGregorianDate(p.getEvtEnd()));
				referencedOnlineProducts.getOnlineProduct().add(ap);
			}

			return referencedOnlineProducts;
		}

		return referencedOnlineProducts;
	}

	/**
	 * Defaults to German. EN, FR and IT switch to the matching code, and null or any other value
	 * keeps German.
	 */
	private Uid getLanguageUid(LanguageType language) {
		Uid languageUid = LanguageCodeType.GermanCode.UID;

		if (language != null) {
			if (language.equals(LanguageType.EN)) {
				languageUid = LanguageCodeType.EnglishCode.UID;
			}
			else if (language.equals(LanguageType.FR)) {
				languageUid = LanguageCodeType.FrenchCode.UID;
			}
			else if (language.equals(LanguageType.IT)) {
				languageUid = LanguageCodeType.ItalianCode.UID;
			}
		}
		return languageUid;
	}

	/**
	 * A null price gives null. Otherwise the value is set to scale 2 with half-even rounding, e.g.
	 * 2.345 becomes 2.34 and 2.355 becomes 2.36, so the format only adds grouping and the padded
	 * decimals. The separators come from the JVM default locale captured when the DecimalFormat
	 * was built, not from LocaleThreadLocal.
	 */
	private String getPriceString(BigDecimal price) {
		if (price == null)
			return null;

		// The value is rounded to two decimals half-even, matching the DecimalFormat default,
		// e.g. 1234.5 becomes "1,234.50" under a German-style locale grouping of the JVM default.
		price = price.setScale(2, RoundingMode.HALF_EVEN);

		// Every formatting call locks the shared instance, so concurrent requests format one at a
		// time.
		synchronized (m_price_format) {
			return m_price_format.format(price);
		}
	}

	/**
	 * Without a language, the code's default text lookup is used.
	 */
	private StringValWithUid fromUidToStringValWithUid(Uid uid) {
		return fromUidToStringValWithUid(uid, null);
	}

	/**
	 * Returns null for a null UID, so optional codes simply drop out of the response. Otherwise it
	 * pairs the unwrapped UID with its code text, in the given language when one is passed.
	 */
	private StringValWithUid fromUidToStringValWithUid(Uid uid, Uid languageUid) {
		if (uid == null) {
			return null;
		}

		StringValWithUid value = new StringValWithUid();
		// The UID is sent in its unwrapped form.
		value.setUid(uid.unwrap());

		if (languageUid != null) {
			value.setValue(CoreUtility.getCodeText(uid, languageUid));
		}
		else {
			value.setValue(CoreUtility.getCodeText(uid));
		}
		return value;
	}

	/**
	 * Tree node used only while building listing trees. It holds one product and its direct
	 * children, in the order they appear in the input list.
	 */
	private static class ListingProductWithChildren {
		private final LcmListingProduct m_element;
		private final List<ListingProductWithChildren> m_children;

		public ListingProductWithChildren(LcmListingProduct element) {
			m_element = element;
			m_children = new LinkedList<ListingProductWithChildren>();
		}
	}

	/**
	 * Running sums for one status bucket. All three start at zero so they can be formatted even
	 * when nothing is added.
	 */
	private static class TotalHolder {
		private BigDecimal m_listPrice;
		private BigDecimal m_netPrice;
		private BigDecimal m_discount;

		public TotalHolder() {
			m_listPrice = BigDecimal.ZERO;
			m_netPrice = BigDecimal.ZERO;
			m_discount = BigDecimal.ZERO;
		}

		/**
		 * Null prices count as zero. For example, list 100 and net 80 add 20 to the discount,
		 * while a null list with net 50 adds -50.
		 */
		public void addPrices(BigDecimal listPrice, BigDecimal netPrice) {
			listPrice = listPrice != null ? listPrice : BigDecimal.ZERO;
			netPrice = netPrice != null ? netPrice : BigDecimal.ZERO;
			m_listPrice = m_listPrice.add(listPrice);
			m_netPrice = m_netPrice.add(netPrice);
			m_discount = m_discount.add(listPrice.subtract(netPrice));
		}

		public BigDecimal getTotalListPrice() {
			return m_listPrice;
		}

		public BigDecimal getTotalNetPrice() {
			return m_netPrice;
		}

		public BigDecimal getTotalDiscount() {
			return m_discount;
		}
	}

	/**
	 * Like fromUidToStringValWithUid, but also sends the code's external key. The discount code
	 * uses this form.
	 */
	private StringValWithExtKeyAndUid fromUidToStringValWithExtKeyAndUid(Uid uid) {
		return fromUidToStringValWithExtKeyAndUid(uid, null);
	}

	private StringValWithExtKeyAndUid fromUidToStringValWithExtKeyAndUid(Uid uid, Uid languageUid) {
		if (uid == null) {
			return null;
		}

		StringValWithExtKeyAndUid value = new StringValWithExtKeyAndUid();
		value.setUid(uid.unwrap());
		value.setExtKey(CoreUtility.getCodeExtKey(uid));

		if (languageUid != null) {
			value.setValue(CoreUtility.getCodeText(uid, languageUid));
		}
		else {
			value.setValue(CoreUtility.getCodeText(uid));
		}
		return value;
	}

	/**
	 * A null list gives null, and so does a list that matches none of the four constants. A
	 * non-empty set is returned only when at least one system is recognised; repeated entries
	 * collapse in the set.
	 */
	private Set<Uid> mapSourceSystemToInterfaceUids(List<SourceSystemType> sourceSystems) {
		if (sourceSystems == null) {
			return null;
		}

		Set<Uid> interfaceUids = new HashSet<>();

		// Each recognised source system adds exactly one interface code UID, and the checks are
		// independent, so several systems give several UIDs.
		if (sourceSystems.contains(SourceSystemType.DSMP)) {
			interfaceUids.add(LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID);
		}
		if (sourceSystems.contains(SourceSystemType.SAMBA)) {
			interfaceUids.add(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
		}
		if (sourceSystems.contains(SourceSystemType.SEARCH_CH)) {
			interfaceUids.add(LcmInterfaceCodeType.SearchChCode.UID);
		}
		if (sourceSystems.contains(SourceSystemType.LCM)) {
			interfaceUids.add(LcmInterfaceCodeType.LcmCode.UID);
		}

		// An empty result is turned into null instead of being returned as an empty set.
		if (interfaceUids.size() > 0) {
			return interfaceUids;
		}

		return null;
	}

}
