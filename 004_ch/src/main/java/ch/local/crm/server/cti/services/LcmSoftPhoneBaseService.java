/*
 * Supplies the soft-phone form with phone book entries and caller identification by querying
 * persons, companies and their phone addresses. lookupPersonPhoneNumbers hands off to
 * getPhoneBookEntriesForCompanyKey when a company key is set; otherwise it filters by person key
 * or by the subquery that getSelectStatementForPersonSearch builds. lookupCompanyPhoneNumbers
 * covers the company-only search, and loadPersonTable matches a normalized call number and renders
 * one HTML row per hit. Each query collects its parameters in its own CoreBinds, and every query
 * is capped at the same row limit. Results go into a HashMap keyed by phone, or by company key
 * plus phone, so their order is not kept.
 */
package ch.local.crm.server.cti.services;

import static org.eclipse.scout.commons.TypeCastUtility.castValue;
import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.castLong;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.currentDate;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ge;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.le;
import static org.eclipse.scout.ql.QL.notExistsInTable;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.listing.LcmListingServerUtility;
import ch.local.crm.server.persistence.orm.BsiXListingRange_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.listing.ILcmListingService;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.cti.SoftPhoneBaseService;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPersonToken_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.ReadCtiCallPermission;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData.PhoneBookBox;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

/**
 * Overrides the base soft-phone service's phone book and active-call hooks; the priority ranks
 * this implementation against other registrations of the same service type.
 */
@Priority(2000)
public class LcmSoftPhoneBaseService extends SoftPhoneBaseService {
  /**
   * Row cap handed to setMaxResults in every query here; it applies to raw rows before
   * deduplication, so callers can receive fewer than this many entries.
   */
  private static final int NUMBER_OF_RESULTS = 100;
  /**
   * Minimum length of free-text person search when no person key is given; null or shorter input
   * returns an empty list instead of running a broad query.
   */
  private static final int MIN_NUMBER_OF_CHARACTERS_PERSON_SEARCH = 3;

  /**
   * Builds person phone entries, either for a whole company, for one person key, or for persons
   * found by a token search on the typed text.
   */
  @Override
  protected List<SoftPhoneBaseService.PhoneBookEntry> lookupPersonPhoneNumbers(PhoneBookBox fieldData) throws ProcessingException {
    // A company key takes precedence: any person key or person text also present is ignored on
    // this path.
    if (fieldData.getCompanyKey() != null) {
      return getPhoneBookEntriesForCompanyKey(fieldData.getCompanyKey());
    }

    // Example: with no person key, "Mu" (2 characters) returns empty while "Mül" (3) runs the
    // query; once a person key is set the text is not checked at all.
    if (fieldData.getPersonKey() == null && (fieldData.getPerson().getValue() == null || fieldData.getPerson().getValue().length() < MIN_NUMBER_OF_CHARACTERS_PERSON_SEARCH)) {
      return Collections.emptyList();
    }

    // Parameters are registered on binds while conditions are built, and the same instance must
    // then be applied to the query so every placeholder gets its value.
    CoreBinds binds = new CoreBinds();
    BsiXPerson_aliased person = new BsiXPerson_aliased("p");
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiCompany_aliased addressCompany = new BsiCompany_aliased("ca");

    // The columns sit at fixed positions that the loop reads by index; the usage column is a null
    // placeholder and the trailing constant 0 is never read. The inner join drops persons without
    // a phone or message address, while the left join keeps addresses with no company, giving a
    // null company name.
    IContribution stmt = QL.select(person.lastName,
        person.firstName,
        addressCompany.displayName,
        address.channelUid,
        CodeBuilderParts.getSelectSortCode(address.channelUid),
        QL.NULL_STRING,
        address.channelValue,
        person.key,
        address.companyKey,
        person.companyDisplayNames,
        address.defaultAddress,
        castLong("0"))
        .from(person.TABLE)
        .joinImplicit(person.joinAddresses, address.ALIAS)
        .leftOuterJoinImplicit(address.joinCompany, addressCompany.ALIAS)
        .where(in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)))
        .toContribution();

    // Exactly one person filter is appended: an exact key match, or membership in the subquery
    // text, whose parameters go into these same binds.
    if (fieldData.getPersonKey() != null) {
      stmt.where(eq(person.key, binds.setPersonKey(fieldData.getPersonKey())));
    }
    else {
      stmt.where(in(person.key, getSelectStatementForPersonSearch(fieldData.getPerson().getValue(), binds)));
    }

    // Row-level constraints are switched off for this lookup, so those constraints do not narrow
    // the phone book rows; at most NUMBER_OF_RESULTS rows are read.
    List<Object[]> entries = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, stmt.toString()))
        .enableRowLevelConstraints(false)
        .setMaxResults(NUMBER_OF_RESULTS)
        .list();

    // Keyed by the formatted phone string: the first row for a number wins and later rows with the
    // same number are dropped, even if they belong to another person.
    Map<String, PhoneBookEntry> phoneMap = new HashMap<>();
    for (Object[] row : entries) {
      // Index mapping follows the select list above; column 11 is not read.
      PhoneBookEntry entry = new LcmPhoneBookEntry()
          .setLastName((String) row[0])
          .setFirstName((String) row[1])
          .setCompanyName((String) row[2])
          .setChannelUid((Uid) row[3])
          .setSort(castValue(row[4], int.class))
          .setUsages((String) row[5])
          .setPhone(tryFormatPhoneNo((String) row[6]))
          .setPersonKey((PersonKey) row[7])
          .setCompanyKey((CompanyKey) row[8])
          .setPersonCompanyNames((String) row[9])
          .setDefault(castValue(row[10], boolean.class));

      // Entries whose formatted phone is null never enter the map and so never reach the caller.
      if ((entry.getPhone() != null)) {
        if (!phoneMap.containsKey(entry.getPhone())) {
          phoneMap.put(entry.getPhone(), entry);
        }
      }
    }

    return new ArrayList<>(phoneMap.values());
  }

  /**
   * Returns company phone entries only for a company-only search: either an exact company key or
   * company text resolved through the token search.
   */
  @Override
  protected List<SoftPhoneBaseService.PhoneBookEntry> lookupCompanyPhoneNumbers(PhoneBookBox fieldData) {
    CoreBinds binds = new CoreBinds();
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUc_aliased uc = new BsiUc_aliased("uc");

    // Any non-null person text counts here, even text shorter than the person-search minimum, so
    // such input suppresses the company list as well.
    if (fieldData.getPersonKey() != null || fieldData.getPerson().getValue() != null) {
      // this query is for company numbers only
      return Collections.emptyList();
    }

    // The condition stays null unless a key is set or the token search yields a subquery; a null
    // condition leads to an empty result.
    ICondition condition = null;
    if (fieldData.getCompanyKey() != null) {
      condition = eq(address.itemKey, binds.setCompanyKey(fieldData.getCompanyKey()));
    }
    else {
      IDuplicateDetectorBaseService duplicateDetectorService = SERVICES.getService(IDuplicateDetectorBaseService.class);
      // The token search is built from the company text and registers its parameters in binds; a
      // null result means no condition and an empty list.
      CharSequence companyInValue = duplicateDetectorService.createTokenSearchQueryForCompany(binds, null, fieldData.getCompany().getValue());

      if (companyInValue != null) {
        // The token subquery is matched against itemKey_key0, whereas the exact-key branch
        // compares itemKey.
        condition = in(address.itemKey_key0, companyInValue);
      }
    }

    if (condition == null) {
      return Collections.emptyList();
    }

    // Keyed by company key concatenated with phone, so the same number under two companies yields
    // two entries. Phones are stored unformatted here, so spelling variants of one number stay
    // separate.
    Map<String, PhoneBookEntry> phoneMap = new HashMap<>();
    // Active companies joined to their phone and message addresses. The nested select gathers the
    // address's usage texts in the session language, ordered by sortcode and joined with spaces.
    // The not-exists clause removes every company that has at least one active person linked.
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(company.key,
            company.displayName,
            address.channelUid,
            CodeBuilderParts.getSelectSortCode(address.channelUid),
            QL.select(LcmQL.listagg(bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), uc.sortcode, " "))
                .from(uc.TABLE).where(in(uc.key,
                    QL.select("usageUid").from("BsiAddressUsage")
                        .where(eq("addressKey", address.key)))),
            address.channelValue,
            address.defaultAddress)
            .from(company.TABLE)
            .join(address.TABLE,
                eq(company.key, address.itemKey))
            .where(eq(company.active, 1L),
                in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                condition,
                // only companies without active persons
                notExistsInTable(companyPerson.TABLE)
                    .joinImplicit(companyPerson.joinPerson, person.ALIAS)
                    .where(eq(company.key, companyPerson.companyKey),
                        eq(person.active, 1L)))))
            .setMaxResults(NUMBER_OF_RESULTS)
            .list()) {
      // Index mapping follows the select list: key, name, channel, sort, usages, value, default
      // flag.
      PhoneBookEntry entry = new LcmPhoneBookEntry()
          .setCompanyKey((CompanyKey) row[0])
          .setCompanyName((String) row[1])
          .setChannelUid((Uid) row[2])
          .setSort(castValue(row[3], int.class))
          .setUsages((String) row[4])
          .setPhone((String) row[5])
          .setDefault(castValue(row[6], boolean.class));

      // For a duplicate the first row is kept but inherits the default flag; example: (K1, "044
      // 1", false) then (K1, "044 1", true) yields one entry with default true.
      if (entry.getPhone() != null) {
        if (!phoneMap.containsKey(entry.getCompanyKey() + entry.getPhone())) {
          phoneMap.put(entry.getCompanyKey() + entry.getPhone(), entry);
        }
        else if (entry.isDefault()) {
          // make it default (no-matter which one is taken)
          phoneMap.get(entry.getCompanyKey() + entry.getPhone()).setDefault(true);
        }
      }
    }
    return new ArrayList<>(phoneMap.values());
  }

  /**
   * Returns the SQL text of a subquery yielding person keys; its parameters are added to the
   * caller's binds, so the caller must apply that same binds object to the final query.
   */
  private String getSelectStatementForPersonSearch(String personSearch, CoreBinds binds) {
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");

    // get just firms, if nothing except wildcards are entered
    boolean onlyWildcards = Pattern.matches("[%|*]+", personSearch);

    // The token query for persons is built from the raw search text; a null result falls through
    // to the intern-company branch.
    IDuplicateDetectorBaseService duplicateDetectorService = SERVICES.getService(IDuplicateDetectorBaseService.class);
    ISelectStatement personInSelect = duplicateDetectorService.createTokenSearchQueryForPerson(binds, personSearch, null);

    // The intern-company fallback runs when the token service returns null or the input matches
    // the wildcard pattern, e.g. "%%" or "**".
    if (personInSelect != null && !onlyWildcards) {
      IContribution tokenContrib = personInSelect.toContribution();

      // The check works on the generated SQL string: the intern-company restriction is added only
      // when that text does not contain "BsiDual".
      if (!personInSelect.toString().contains("BsiDual")) {
        // limit search to firms
        BsiPersonToken_aliased personToken = new BsiPersonToken_aliased("tok");
        // Token item keys are limited to persons linked to a company whose intern flag is bound as
        // true.
        tokenContrib.where(in(personToken.itemKey,
            QL.select(companyPerson.personKey).from(companyPerson.TABLE)
                .where(in(companyPerson.companyKey,
                    QL.select("key").from("BsiXCompany")
                        .where(eq("intern", binds.setBoolean(true)))))));
      }
      // Only the contribution text is returned; the bound values stay in binds.
      return tokenContrib.toString();
    }
    else {
      // only firms (intern = true)
      return QL.select(companyPerson.personKey).from(companyPerson.TABLE)
          .where(in(companyPerson.companyKey,
              QL.select("key").from("BsiXCompany")
                  .where(eq("intern", binds.setBoolean(true)))))
          .toContribution()
          .toString();
    }
  }

  /**
   * Like the company lookup, but for a given key: it neither excludes companies with active
   * persons nor checks person fields. It joins on itemKey_key0 and formats the phone numbers.
   */
  private List<SoftPhoneBaseService.PhoneBookEntry> getPhoneBookEntriesForCompanyKey(CompanyKey companyKey) {
    CoreBinds binds = new CoreBinds();
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    // Same columns as the company lookup: key, display name, channel, sort code, aggregated usage
    // texts, raw value and default flag.
    List<Object[]> entries = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(company.key,
            company.displayName,
            address.channelUid,
            CodeBuilderParts.getSelectSortCode(address.channelUid),
            QL.select(LcmQL.listagg(bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), uc.sortcode, " "))
                .from(uc.TABLE).where(in(uc.key,
                    QL.select("usageUid").from("BsiAddressUsage")
                        .where(eq("addressKey", address.key)))),
            address.channelValue,
            address.defaultAddress)
            .from(company.TABLE)
            .join(address.TABLE,
                eq(company.key, address.itemKey_key0))
            .where(eq(company.active, 1L),
                in(address.channelUid, binds.setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids(), Uid.class)),
                eq(address.itemKey_key0, binds.setCompanyKey(companyKey)))))
            .setMaxResults(NUMBER_OF_RESULTS)
            .list();

    // Same company-plus-phone key scheme as lookupCompanyPhoneNumbers, here built from formatted
    // numbers.
    Map<String, PhoneBookEntry> phoneMap = new HashMap<>();

    for (Object[] row : entries) {
      // Unlike the company lookup, the phone value passes through tryFormatPhoneNo before it is
      // stored and used as part of the key.
      PhoneBookEntry entry = new LcmPhoneBookEntry()
          .setCompanyKey((CompanyKey) row[0])
          .setCompanyName((String) row[1])
          .setChannelUid((Uid) row[2])
          .setSort(castValue(row[3], int.class))
          .setUsages((String) row[4])
          .setPhone(tryFormatPhoneNo((String) row[5]))
          .setDefault(castValue(row[6], boolean.class));

      // The first row per key is kept, and a later duplicate that is default marks the kept entry
      // default.
      if (entry.getPhone() != null) {
        if (!phoneMap.containsKey(entry.getCompanyKey() + entry.getPhone())) {
          phoneMap.put(entry.getCompanyKey() + entry.getPhone(), entry);
        }
        else if (entry.isDefault()) {
          // make it default (no matter which one is taken)
          phoneMap.get(entry.getCompanyKey() + entry.getPhone()).setDefault(true);
        }
      }
    }

    return new ArrayList<>(phoneMap.values());
  }

  /**
   * Adds no members to PhoneBookEntry; every entry this service builds is created as this type.
   */
  protected class LcmPhoneBookEntry extends PhoneBookEntry {

    protected LcmPhoneBookEntry() {
      super();
    }

  }

  /**
   * Resolves the number of an active call to matching persons and companies and returns fresh form
   * data with rows in either the incoming or the outgoing table.
   */
  @Override
  protected SoftPhoneFormData loadPersonTable(SoftPhoneFormData formData, boolean incomingCall) throws ProcessingException {
    // The permission check runs before any query; without it a VetoException aborts the call.
    if (!CoreAccess.check(new ReadCtiCallPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Built as new form data; only the call's phone number is read from the passed-in formData.
    SoftPhoneFormData newFormData = DomainRegistry.newFormData(SoftPhoneFormData.class);
    // Marks the table for the call direction as set even if the query returns no rows; the other
    // table is left untouched.
    if (incomingCall == true) {
      newFormData.getActiveCallInTable().setValueSet(true);
    }
    else {
      newFormData.getActiveCallOutTable().setValueSet(true);
    }

    // Used below to format the matched number for display.
    IPhoneNumberService svc = SERVICES.getService(IPhoneNumberService.class);

    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiAddress_aliased companyAddress = new BsiAddress_aliased("ca");

    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiAddress_aliased personAddress = new BsiAddress_aliased("pa");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");

    BsiXListing_aliased listing = new BsiXListing_aliased("l");
    BsiXListingRange_aliased listingRange = new BsiXListingRange_aliased("lr");

    BsiUc_aliased uc = new BsiUc_aliased("uc");

    CoreBinds binds = new CoreBinds();
    // Picks the incoming or outgoing number field according to incomingCall.
    String phoneNoInOut = incomingCall ? formData.getPhoneNoIn().getValue() : formData.getPhoneNoOut().getValue();
    // normalize phonenumber to fit the entries in the database
    String normalizedPhoneNoInOut = SERVICES.getService(ILcmListingService.class).normalizeLenient(phoneNoInOut, "CH", false);
    // Union of two eight-column selects. Active persons matched through the listing subquery are
    // kept only if any employee record has a start on or before and an end on or after today, with
    // null dates counting as today. Active companies matched the same way get null person name and
    // key. The address left join requires the exact normalized number; coalesce falls back to that
    // number when no stored address matches. Rows are sorted by last name, first name, company
    // name.
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            person.lastName,
            person.firstName,
            company.displayName,
            personAddress.channelUid,
            QL.select(LcmQL.listagg(bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), uc.sortcode, " "))
                .from(uc.TABLE).where(in(uc.key,
                    QL.select("usageUid").from("BsiAddressUsage")
                        .where(eq("addressKey", personAddress.key)))),
            coalesce(personAddress.channelValue, binds.setString(normalizedPhoneNoInOut)),
            person.key,
            company.key)
            .from(person.TABLE)
            .leftOuterJoin(personAddress.TABLE, and(
                eq(personAddress.itemKey, person.key),
                eq(personAddress.channelValue, binds.setString(normalizedPhoneNoInOut))))
            .leftOuterJoinImplicit(personAddress.joinCompany, company.ALIAS)
            .leftOuterJoin(employee.TABLE,
                eq(person.key, employee.key))
            .where(
                // phone listing proxy type uid for persons
                in(person.key, LcmListingServerUtility.getSelectJoinNrForListingLazy(binds, normalizedPhoneNoInOut, personAddress, listing, listingRange, 318596)),
                eq(person.active, TRUE),
                le(coalesce(employee.evtStart, currentDate()), currentDate()),
                ge(coalesce(employee.evtEnd, currentDate()), currentDate()))
                .unionSelect(
                    NULL_STRING,
                    NULL_STRING,
                    company.displayName,
                    companyAddress.channelUid,
                    QL.select(LcmQL.listagg(bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), uc.sortcode, " "))
                        .from(uc.TABLE).where(in(uc.key,
                            QL.select("usageUid").from("BsiAddressUsage")
                                .where(eq("addressKey", companyAddress.key)))),
                    coalesce(companyAddress.channelValue, binds.setString(normalizedPhoneNoInOut)),
                    NULL_KEY,
                    company.key)
                .from(company.TABLE)
                .leftOuterJoin(companyAddress.TABLE, and(
                    eq(companyAddress.itemKey, company.key),
                    eq(companyAddress.channelValue, binds.setString(normalizedPhoneNoInOut))))
                // phone listing proxy type uid for companies
                .where(in(company.key, LcmListingServerUtility.getSelectJoinNrForListingLazy(binds, normalizedPhoneNoInOut, companyAddress, listing, listingRange, 318594)),
                    eq(company.active, TRUE))
                .orderBy("1", "2", "3")))
        .list()) {
      // Columns are read with a running index, so this order must match the select list of both
      // union branches.
      int i = 0;
      String lastName = castValue(row[i++], String.class);
      String firstName = castValue(row[i++], String.class);
      String companyName = castValue(row[i++], String.class);
      Uid channelUid = (Uid) row[i++];
      String addressUsages = castValue(row[i++], String.class);
      String phoneNo = castValue(row[i++], String.class);
      PersonKey personKey = (PersonKey) row[i++];
      CompanyKey companyKey = (CompanyKey) row[i++];

      String htmlPerson = null;
      String htmlCompany = null;
      String htmlName = null;

      // Company rows from the second union branch carry null names and therefore get no person
      // link.
      if (lastName != null || firstName != null) {
        htmlPerson = DomainUtility.createHtmlLink(personKey, StringUtility.concatenateTokens(lastName, ", ", firstName));
      }
      // With a company name the name is the person link followed by the company link in
      // parentheses, or the company link alone; without one it is the person link alone.
      if (companyName != null) {
        htmlCompany = DomainUtility.createHtmlLink(companyKey, companyName);
        if (htmlPerson != null) {
          // Example: "Muster, Hans" at "Alpha AG" gives "<link Muster, Hans>&nbsp;(<link Alpha
          // AG>)".
          htmlName = StringUtility.concatenateTokens(htmlPerson, "&nbsp;(", htmlCompany, ")");
        }
        else {
          htmlName = htmlCompany;
        }
      }
      else {
        htmlName = htmlPerson;
      }
      // use code uid in order to use the right language.
      String htmlPhoneType = StringUtility.htmlEncode(StringUtility.concatenateTokens(addressUsages, " ", CoreUtility.getCodeText(channelUid)), true);
      // Any Throwable from formatting falls back to the HTML-encoded raw number, so one bad value
      // does not abort the whole table.
      String htmlPhoneNumber;
      try {
        htmlPhoneNumber = svc.format(phoneNo);
      }
      catch (Throwable e) {
        // should normally not happen
        htmlPhoneNumber = StringUtility.htmlEncode(phoneNo, true);
      }

      // Template placeholders are filled by plain string replacement; the phone type is
      // HTML-encoded above, while name and number are inserted as already built.
      String table = null;
      table =
          "<html><head><style>a{color:#5B95C2;}</style></head>"
              + "<body><table width=\"100%\" border=\"0\" cellpadding=\"1\" cellspacing=\"0\" style=\"padding:3px 3px 3px 5px;\">"
              + "<tr><td>#Name#</td></tr>"
              + "<tr><td>&nbsp;&nbsp;#PhoneType#</td></tr>"
              + "<tr><td>&nbsp;&nbsp;#PhoneNumber#</td></tr>"
              + "</table></body></html>";
      table = table.replace("#Name#", htmlName);
      table = table.replace("#PhoneType#", htmlPhoneType);
      table = table.replace("#PhoneNumber#", htmlPhoneNumber);

      // Each result row becomes one row of the table for the call direction, carrying keys, names
      // and the rendered HTML.
      if (incomingCall == true) {
        SoftPhoneFormData.ActiveCallInTable.ActiveCallInTableRowData callInRow = newFormData.getActiveCallInTable().addRow();
        callInRow.setPersonKey(personKey);
        callInRow.setCompanyKey(companyKey);
        callInRow.setPersonName(StringUtility.concatenateTokens(lastName, ", ", firstName));
        callInRow.setCompanyName(companyName);
        callInRow.setText(table);
      }
      else {
        SoftPhoneFormData.ActiveCallOutTable.ActiveCallOutTableRowData callOutRow = newFormData.getActiveCallOutTable().addRow();
        callOutRow.setPersonKey(personKey);
        callOutRow.setCompanyKey(companyKey);
        callOutRow.setPersonName(StringUtility.concatenateTokens(lastName, ", ", firstName));
        callOutRow.setCompanyName(companyName);
        callOutRow.setText(table);
      }
    }
    // Holds only the rows built here, not the tables or values of the passed-in formData.
    return newFormData;
  }
}
