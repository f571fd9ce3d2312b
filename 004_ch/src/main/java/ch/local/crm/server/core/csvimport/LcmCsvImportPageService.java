/*
 * Serves the CSV import pages: it lists imports, lists the rows of one import, and returns rows of
 * the master-switch staging tables by status. The two nested query classes extend the base import
 * queries. Each service method builds a fresh query from its page param and runs it, so no query
 * state is shared between calls. The import list query filters the base query on a fixed system
 * uid and adds date and row-count columns. The row query unions faulty raw rows with valid
 * resolved person or company rows, while getData runs plain SQL against the master-switch tables
 * and turns the status column into typed uids.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXImportCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXImportData_aliased;
import ch.local.crm.server.persistence.orm.BsiXImportMeta;
import ch.local.crm.server.persistence.orm.BsiXImportMeta_aliased;
import ch.local.crm.server.persistence.orm.BsiXImportPerson_aliased;
import ch.local.crm.shared.core.csvimport.ILcmCsvImportPageService;
import ch.local.crm.shared.core.csvimport.LcmDuplicateImportStatusCodeType;
import ch.local.crm.shared.core.csvimport.LcmDuplicateImportTablePageParam;
import ch.local.crm.shared.core.csvimport.LcmImportDataTablePageData;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.csvimport.ImportPageService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataSearchFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ImportTablePageParam;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

@Priority(2000f)
public class LcmCsvImportPageService extends ImportPageService implements ILcmCsvImportPageService {

  /**
   * Import list query. The param type decides whether duplicate imports or all other imports are
   * listed.
   */
  protected static class LcmImportTablePageQuery extends ImportTablePageQuery {

    /**
     * Built during field initialization, after the superclass constructor has finished, so
     * super.getImportMeta() already holds the base query's aliased meta.
     */
    private BsiXImportMeta_aliased m_importMeta = new BsiXImportMeta_aliased(super.getImportMeta().ALIAS);

    public LcmImportTablePageQuery(ImportTablePageParam param) {
      super(param);
    }

    /**
     * Returns the aliased meta built on the base alias, so the columns used below (import date,
     * imported row count, system uid, load time) resolve against the same table alias the base
     * query already selects from.
     */
    @Override
    public BsiXImportMeta_aliased getImportMeta() {
      return m_importMeta;
    }

    /**
     * Adds two columns to the base contribution, plus one where condition and an ordering. The
     * equal and not-equal tests on the same constant split all imports into two disjoint lists: a
     * LcmDuplicateImportTablePageParam sees only rows carrying that uid, and any other param sees
     * only the rest.
     */
    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      IContribution contribution = super.createQueryContribution();
      contribution.select(QL.col(getImportMeta().importDate, "importDate"));
      contribution.select(QL.col(getImportMeta().csvImported, "numberOfRows"));

      // duplicate imports are tagged with this system uid
      if (getParam() instanceof LcmDuplicateImportTablePageParam) {
        contribution.where(QL.eq(getImportMeta().systemUid, 113604L));
      }
      else {
        contribution.where(QL.ne(getImportMeta().systemUid, 113604L));
      }

      // Sorting descending on the load time puts the most recently loaded import first.
      contribution.orderBy(QL.desc(getImportMeta().evtLoad));
      return contribution;
    }

    /**
     * Builds a case-insensitive prefix match: the search text is upper-cased, gets a percent sign
     * appended and is bound, then compared with LIKE against the upper-cased column. For "mül" the
     * bind is "MÜL%". With no search text it returns null instead of a condition.
     */
    protected QL.ICondition startsWithIgnoreCase(CharSequence column, String string) {
      if (string == null) {
        return null;
      }
      return QL.like(QL.upper(column), getBinds().setString(string.toUpperCase() + "%"));
    }
  }

  /**
   * Rows of the given import whose status is any of the eight faulty-record codes, all returned in
   * one list.
   */
  public Object[][] getFaultyRecordsData(Long importNr) throws ProcessingException {
    return getData(importNr, LcmDuplicateImportStatusCodeType.FaultyRecordCustomer1NotFoundCode.UID,
        LcmDuplicateImportStatusCodeType.FaultyRecordCustomer2NotFoundCode.UID,
        LcmDuplicateImportStatusCodeType.FaultyRecordMasterNotFoundCode.UID,
        LcmDuplicateImportStatusCodeType.FaultyRecordNotesIsMissingCode.UID,
        LcmDuplicateImportStatusCodeType.FaultyRecordMasterNotInCorrectComplexCode.UID,
        LcmDuplicateImportStatusCodeType.FaultyRecordCustomersNotOfSameTypeCode.UID,
        LcmDuplicateImportStatusCodeType.FaultyRecordBothCustomersHaveCompanyStructuresCode.UID, LcmDuplicateImportStatusCodeType.FaultyRecordCustomersAlreadyInSameComplexCode.UID);
  }

  /**
   * Rows of the given import that are in the ready-to-import status only.
   */
  public Object[][] getReadyToImportData(Long importNr) throws ProcessingException {
    return getData(importNr, LcmDuplicateImportStatusCodeType.ReadyToImportCode.UID);
  }

  /**
   * Rows that were imported or whose import failed on a lock; both statuses come back together,
   * ordered by line number.
   */
  public Object[][] getProcessedData(Long importNr) throws ProcessingException {
    return getData(importNr, LcmDuplicateImportStatusCodeType.ImportedCode.UID, LcmDuplicateImportStatusCodeType.ImportFailedLockedCode.UID);
  }

  /**
   * Shared by the three status lookups: it selects the matching lines of one import and returns
   * one row per line, ordered by line number. Each row holds the line number, the status, the join
   * type of customer 1, the names of customer 1, customer 2 and the master, their three numbers
   * and the notes, in that order.
   */
  private Object[][] getData(Long importNr, Uid... importStatusUid) throws ProcessingException {
    // The uids are unwrapped into plain longs so the whole array can be bound as one value,
    // letting the statement match lines in any of the listed statuses.
    long[] importStatus = new long[importStatusUid.length];
    for (int i = 0; i < importStatus.length; i++) {
      importStatus[i] = importStatusUid[i].unwrap();
    }
    // s1 and s2 are joined on both import and line number, so a line appears only when both tables
    // hold it. The three outer joins to bsi_x_ext_join keep the line even when a customer or
    // master number has no match, leaving that name null.
    Object[][] result = SQL.select(""
        + "SELECT  s1.line_nr, "
        + "        s2.import_status_uid, "
        + "        ej1.ext_join_type_uid, "
        + "        ej1.name as customer1_name, "
        + "        ej2.name as customer2_name, "
        + "        ejm.name as master_name, "
        + "        s1.customer1_no, "
        + "        s1.customer2_no, "
        + "        s1.master_no, "
        + "        s1.notes "
        + "FROM    s1_csv_master_switch s1 "
        + "JOIN    s2_csv_master_switch s2 "
        + "ON      s1.import_nr = s2.import_nr "
        + "AND     s1.line_nr = s2.line_nr "
        + "LEFT OUTER JOIN bsi_x_ext_join ej1 "
        + "ON      ej1.join_no = s1.customer1_no "
        + "LEFT OUTER JOIN bsi_x_ext_join ej2 "
        + "ON      ej2.join_no = s1.customer2_no "
        + "LEFT OUTER JOIN bsi_x_ext_join ejm "
        + "ON      ejm.join_no = s1.master_no "
        + "WHERE   s1.import_nr = :importNr "
        + "AND     s2.import_status_uid = :importStatus "
        + "ORDER BY line_nr "
        + "",
        new NVPair("importNr", importNr), new NVPair("importStatus", importStatus));

    // Column 1 holds the raw status number from the database. It is replaced in place with a Uid
    // of LcmDuplicateImportStatusCodeType so callers receive typed codes; the other columns stay
    // as the driver delivered them.
    for (Object[] row : result) {
      row[1] = Uid.create((Number) row[1], LcmDuplicateImportStatusCodeType.class);
    }
    return result;
  }

  /**
   * Runs the row query through execute1, so the result is the LcmImportDataTablePageData type
   * rather than the base page data.
   */
  public AbstractTablePageData getImportDataTableData(ImportDataTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmImportDataTablePageQuery pageQuery = new LcmImportDataTablePageQuery(param);
    return pageQuery.execute1(formData, customColumns);
  }

  /**
   * Lists imports through the inherited execute of the overriding query, so the duplicate split
   * and the extra columns apply.
   */
  public AbstractTablePageData getImportTableData(ImportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmImportTablePageQuery pageQuery = new LcmImportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Row query for one import. execute1 and fetchTablePageData2 replace the base execute path so
   * that LcmImportDataTablePageData is filled. The two select methods each add branches to one
   * UNION ALL statement, so their column aliases and order must match across branches.
   */
  protected static class LcmImportDataTablePageQuery extends ImportDataTablePageQuery {

    public LcmImportDataTablePageQuery(ImportDataTablePageParam param) {
      super(param);
    }

    /**
     * The steps run in a fixed order: the permission check comes first, then the contribution,
     * then the query built from the contribution, form data and custom columns. Last, the rows are
     * fetched into a fresh page data object.
     */
    public LcmImportDataTablePageData execute1(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

      // permission check
      checkPermissions();

      // select contribution
      IContribution contrib = createQueryContribution();

      // create page query
      HQuery<?> query = createQuery(contrib, formData, customColumns);

      // fill table page data
      LcmImportDataTablePageData tablePageData = new LcmImportDataTablePageData();
      fetchTablePageData2(query, tablePageData);

      return tablePageData;
    }

    /**
     * Lets the result transformer write each fetched row into the page data, then trims the result
     * when it reached the query's row limit.
     */
    public void fetchTablePageData2(HQuery<?> query, LcmImportDataTablePageData tablePageData) throws ProcessingException {
      Integer maxResults = query.getMaxResults();
      query.setResultTransformer(createResultTransformer(query, tablePageData)).list();
      // Reaching exactly maxResults rows marks the page as limited and drops the last row. With a
      // limit of 501 and 501 rows fetched, 500 rows remain and the limited flag is set. With no
      // limit, or with fewer rows, nothing is removed.
      if (maxResults != null && maxResults.intValue() == tablePageData.getRowCount()) {
        tablePageData.setLimitedResult(true);
        tablePageData.removeRow(tablePageData.getRowCount() - 1); // remove
                                                                  // last row
                                                                  // from
                                                                  // page data
      }
    }

    /**
     * Adds the branch for raw import data rows, flagged with valid "0". Code fields come as their
     * stored text references, and the birthdate comes as raw text in birthdate with birthdateDate
     * null. lineNo carries the source line id, which the valid branches leave null.
     */
    protected void selectFaultyImportData(QL.ISelectStatement statement, ImportDataSearchFormData formData) {
      BsiXImportData_aliased importData = new BsiXImportData_aliased("d");

      // Every alias and position must match the other union branches, so adding or reordering a
      // column here means doing the same in both branches of selectValidImportData. Rows are
      // limited to the current import, and the name and company filters become prefix matches only
      // when the form holds a value.
      statement.unionAllSelect(
          QL.col(importData.key, "dataKey"),
          QL.col("0", "valid"),
          QL.col(importData.personNo, "number"),
          QL.col(importData.lastName, "lastName"),
          QL.col(importData.firstName, "firstName"),
          QL.col(importData.organisation, "department"),
          QL.col(importData.functionTypeRef, "function"),
          QL.col(importData.functionLevelRef, "level"),
          QL.col(importData.languageRef, "language"),
          QL.col(importData.salutationRef, "salutation"),
          QL.col(importData.title, "title"),
          QL.col(importData.position, "positionDescription"),
          QL.col(importData.evtBirth, "birthdate"),
          QL.col(QL.NULL_DATE, "birthdateDate"),
          QL.col(importData.text, "notes"),
          QL.col(importData.addName, "additionalName"),
          QL.col(importData.street, "street"),
          QL.col(importData.streetNo, "houseNo"),
          QL.col(importData.additionalLine1, "additionalLine1"),
          QL.col(importData.poBox, "poBox"),
          QL.col(importData.zipCode, "zipCode"),
          QL.col(importData.city, "city"),
          QL.col(importData.state, "stateProvince"),
          QL.col(importData.countryRef, "country"),
          QL.col(importData.phoneNo, "phone"),
          QL.col(importData.mobilePhoneNo, "mobile"),
          QL.col(importData.faxNo, "fax"),
          QL.col(importData.emailAddress, "email"),
          QL.col(importData.www, "www"),
          QL.col(importData.interestRef, "interest"),
          QL.col(importData.companyDisplayName, "companyShortName"),
          QL.col(importData.companyName1, "companyName1"),
          QL.col(importData.companyName2, "companyName2"),
          QL.col(importData.companyName3, "companyName3"),
          QL.col(importData.companyNo, "companyCompanyNo"),
          QL.col(importData.companyTypeRef, "companyType"),
          QL.col(importData.companySegmentationRef, "companySegmentation"),
          QL.col(importData.companyRatingRef, "companyRating"),
          QL.col(importData.companyLanguageRef, "companyLanguage"),
          QL.col(importData.companyNotes, "companyNotes"),
          QL.col(importData.lineId, "lineNo"))
          .from(importData.TABLE)
          .where(
              QL.eq(importData.importMetaKey, getBinds().setImportMetaKey(getParam().getImportKey())),
              startsWithIgnoreCase(importData.lastName, formData.getLastName().getValue()),
              startsWithIgnoreCase(importData.firstName, formData.getFirstName().getValue()),
              startsWithIgnoreCase(importData.companyDisplayName, formData.getCompanyShortName().getValue()),
              startsWithIgnoreCase(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(importData, getBinds()), formData.getCompanyName().getValue()));
    }

    /**
     * Adds the branch for rows that were already resolved, flagged with valid "1". The import
     * meta's type decides the shape. A person import selects people with their city and company.
     * Anything else, including a missing meta, selects companies with their city and fills all
     * person columns with typed nulls.
     */
    protected void selectValidImportData(QL.ISelectStatement statement, ImportDataSearchFormData formData) {
      BsiXCity_aliased city = new BsiXCity_aliased("a");
      // Row-level constraints are switched off for the city and company aliases used in the outer
      // joins; the person alias keeps its constraint.
      enableRowLevelConstraintForTableAlias(city.ALIAS, false);
      BsiXImportCompany_aliased importCompany = new BsiXImportCompany_aliased("c");
      enableRowLevelConstraintForTableAlias(importCompany.ALIAS, false);
      BsiXImportPerson_aliased importPerson = new BsiXImportPerson_aliased("p");

      // One language bind is shared by every ucText call, so coded values come back as texts in
      // the session's language.
      String languageBind = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());

      // Loads the meta entity for the import key; a null result falls through to the company
      // branch.
      BsiXImportMeta importMeta = JPA.get(BsiXImportMeta.class, getParam().getImportKey());

      // The uids are compared by value.
      if ((importMeta != null) && (ImportTypeCodeType.PersonCode.UID.equals(importMeta.getTypeUid()))) {

        // The short-name filter sits in the company join condition, so a person whose company does
        // not match still appears, with empty company columns. The last name, first name and
        // combined company name filters sit in the where clause and drop the row. The combined
        // name is name1, name2 and name3 joined by spaces and right-trimmed before the prefix
        // match.
        statement.unionAllSelect(
            QL.col(importPerson.key, "dataKey"),
            QL.col("1", "valid"),
            QL.col(importPerson.personNo, "number"),
            QL.col(importPerson.lastName, "lastName"),
            QL.col(importPerson.firstName, "firstName"),
            QL.col(importPerson.organisation, "department"),
            QL.col(bsiutl_.ucText(importPerson.functionTypeUid, languageBind), "function"),
            QL.col(bsiutl_.ucText(importPerson.functionLevelUid, languageBind), "level"),
            QL.col(bsiutl_.ucText(importPerson.languageUid, languageBind), "language"),
            QL.col(bsiutl_.ucText(importPerson.salutationUid, languageBind), "salutation"),
            QL.col(importPerson.title, "title"),
            QL.col(importPerson.position, "positionDescription"),
            QL.col(QL.NULL_STRING, "birthdate"),
            QL.col(importPerson.evtBirth, "birthdateDate"),
            QL.col(importPerson.text, "notes"),
            QL.col(importPerson.addName, "additionalName"),
            QL.col(importPerson.street, "street"),
            QL.col(importPerson.streetNo, "houseNo"),
            QL.col(importPerson.additionalLine1, "additionalLine1"),
            QL.col(importPerson.poBox, "poBox"),
            QL.col(city.zipCode, "zipCode"),
            QL.col(city.city, "city"),
            QL.col(city.state, "stateProvince"),
            QL.col(bsiutl_.ucText(city.countryUid, languageBind), "country"),
            QL.col(importPerson.phoneNo, "phone"),
            QL.col(importPerson.mobilePhoneNo, "mobile"),
            QL.col(importPerson.faxNo, "fax"),
            QL.col(importPerson.emailAddress, "email"),
            QL.col(importCompany.www, "www"),
            QL.col(bsiutl_.ucText(importPerson.interestUid, languageBind), "interest"),
            QL.col(importCompany.displayName, "companyShortName"),
            QL.col(importCompany.name1, "companyName1"),
            QL.col(importCompany.name2, "companyName2"),
            QL.col(importCompany.name3, "companyName3"),
            QL.col(importCompany.companyNo, "companyCompanyNo"),
            QL.col(bsiutl_.ucText(importCompany.typeUid, languageBind), "companyType"),
            QL.col(bsiutl_.ucText(importCompany.segmentationUid, languageBind), "companySegmentation"),
            QL.col(bsiutl_.ucText(importCompany.ratingUid, languageBind), "companyRating"),
            QL.col(bsiutl_.ucText(importCompany.languageUid, languageBind), "companyLanguage"),
            QL.col(importCompany.text, "companyNotes"),
            QL.col(QL.NULL_LONG, "lineNo"))
            .from(importPerson.TABLE)
            .leftOuterJoin(city.TABLE,
                QL.eq(importPerson.cityKey, city.key))
            .leftOuterJoin(importCompany.TABLE,
                QL.eq(importPerson.companyImportDataKey, importCompany.key),
                startsWithIgnoreCase(importCompany.displayName, formData.getCompanyShortName().getValue()))
            .where(
                QL.eq(importPerson.importMetaKey, getBinds().setImportMetaKey(getParam().getImportKey())),
                startsWithIgnoreCase(importPerson.lastName, formData.getLastName().getValue()),
                startsWithIgnoreCase(importPerson.firstName, formData.getFirstName().getValue()),
                startsWithIgnoreCase(QL.rtrim(QL.castString(getBinds().printf("%s %s %s", importCompany.name1, importCompany.name2, importCompany.name3))), formData.getCompanyName().getValue()));
      }
      else {

        // Company-only branch. It keeps the same 41 column aliases in the same order as the other
        // branches, using typed nulls (string, date, long) where a company has no value, so UNION
        // ALL can combine the rows.
        statement.unionAllSelect(
            QL.col(importCompany.key, "dataKey"),
            QL.col("1", "valid"),
            QL.col(QL.NULL_STRING, "number"),
            QL.col(QL.NULL_STRING, "lastName"),
            QL.col(QL.NULL_STRING, "firstName"),
            QL.col(QL.NULL_STRING, "department"),
            QL.col(QL.NULL_STRING, "function"),
            QL.col(QL.NULL_STRING, "level"),
            QL.col(QL.NULL_STRING, "language"),
            QL.col(QL.NULL_STRING, "salutation"),
            QL.col(QL.NULL_STRING, "title"),
            QL.col(QL.NULL_STRING, "positionDescription"),
            QL.col(QL.NULL_STRING, "birthdate"),
            QL.col(QL.NULL_DATE, "birthdateDate"),
            QL.col(QL.NULL_STRING, "notes"),
            QL.col(importCompany.addName, "additionalName"),
            QL.col(importCompany.street, "street"),
            QL.col(importCompany.streetNo, "houseNo"),
            QL.col(importCompany.additionalLine1, "additionalLine1"),
            QL.col(importCompany.poBox, "poBox"),
            QL.col(city.zipCode, "zipCode"),
            QL.col(city.city, "city"),
            QL.col(city.state, "stateProvince"),
            QL.col(bsiutl_.ucText(city.countryUid, languageBind), "country"),
            QL.col(importCompany.phoneNo, "phone"),
            QL.col(QL.NULL_STRING, "mobile"),
            QL.col(importCompany.faxNo, "fax"),
            QL.col(importCompany.emailAddress, "email"),
            QL.col(importCompany.www, "www"),
            QL.col(QL.NULL_STRING, "interest"),
            QL.col(importCompany.displayName, "companyShortName"),
            QL.col(importCompany.name1, "companyName1"),
            QL.col(importCompany.name2, "companyName2"),
            QL.col(importCompany.name3, "companyName3"),
            QL.col(importCompany.companyNo, "companyCompanyNo"),
            QL.col(bsiutl_.ucText(importCompany.typeUid, languageBind), "companyType"),
            QL.col(bsiutl_.ucText(importCompany.segmentationUid, languageBind), "companySegmentation"),
            QL.col(bsiutl_.ucText(importCompany.ratingUid, languageBind), "companyRating"),
            QL.col(bsiutl_.ucText(importCompany.languageUid, languageBind), "companyLanguage"),
            QL.col(importCompany.text, "companyNotes"),
            QL.col(QL.NULL_LONG, "lineNo"))
            .from(importCompany.TABLE)
            .leftOuterJoin(city.TABLE,
                QL.eq(importCompany.cityKey, city.key))
            .where(
                QL.eq(importCompany.importMetaKey, getBinds().setImportMetaKey(getParam().getImportKey())),
                startsWithIgnoreCase(importCompany.displayName, formData.getCompanyShortName().getValue()),
                startsWithIgnoreCase(QL.rtrim(QL.castString(getBinds().printf("%s %s %s", importCompany.name1, importCompany.name2, importCompany.name3))), formData.getCompanyName().getValue()));
      }
    }

  }

}
