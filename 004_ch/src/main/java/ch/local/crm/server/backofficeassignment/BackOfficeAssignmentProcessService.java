/*
 * Builds and persists back-office assignment forms, which gather one customer's external records,
 * addresses and products so they can be matched against CRM data. prepareCreate fills a fresh form
 * by querying the bsi_x_ext_* tables for every external record linked to the customer number,
 * picking a master row and turning each result set into table rows, some shaped by
 * BackOfficeAssignmentUtility. create, load and store keep the filled form in
 * bsi_x_back_office_assignment, where the whole form is saved in the form_data column bound as
 * :xmlFormData. The other helpers look up an assignment by case, the listing content of a company
 * or person by number, and a legal entity key by number.
 */
package ch.local.crm.server.backofficeassignment;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.backofficeassignment.BackOfficeAssignmentFormData;
import ch.local.crm.shared.backofficeassignment.BackOfficeAssignmentUtility;
import ch.local.crm.shared.backofficeassignment.CreateBackOfficeAssignmentPermission;
import ch.local.crm.shared.backofficeassignment.IBackOfficeAssignmentProcessService;
import ch.local.crm.shared.backofficeassignment.ReadBackOfficeAssignmentPermission;
import ch.local.crm.shared.backofficeassignment.UpdateBackOfficeAssignmentPermission;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.core.services.process.ThreeStateTableDataBean;
import ch.local.crm.shared.directory.LcmDirectoryCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.product.ILcmProductPageService;
import ch.local.crm.shared.product.LcmBackOfficeAssignmentLcmProductTablePageData;
import ch.local.crm.shared.product.LcmBackOfficeAssignmentLcmProductTablePageParam;
import ch.local.crm.shared.product.LcmProductSearchFormData;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.LongArrayHolder;
import org.eclipse.scout.commons.holders.LongHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Scout process service: each public method is a separate server call; the four interface methods
 * check a permission first and veto with "AuthorizationFailed" before touching the database.
 */
public class BackOfficeAssignmentProcessService extends AbstractService implements IBackOfficeAssignmentProcessService {

    @Override
    public BackOfficeAssignmentFormData prepareCreate(BackOfficeAssignmentFormData formData) throws ProcessingException {
      // prepareCreate is guarded by the create permission, not the read one, because it only runs
      // as the first step of creating an assignment.
      if (!ACCESS.check(new CreateBackOfficeAssignmentPermission())) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
      }
      
      //find master company / person in back-office assignment. We get data of this company / person in the forms afterwards
      // If we found multiple company / person, the one flagged as master is used
      final LongArrayHolder customerLanguageHolder = new LongArrayHolder();
      // Both array holders take one raw number per result row; they are bound by position in the
      // INTO list, so sourceHolder gets the interface_uidz column, not the column aliased
      // "source".
      final LongArrayHolder sourceHolder = new LongArrayHolder();
      // A UNION of two branches: the first reads external records of type 108236 with first and
      // last name, the second records of type 108224 with only a combined name; both emit the
      // literal type as customertype so each row knows its branch. The interface_uidz subselect
      // walks the bsi_uc tree from the roots (parent_uid = 0) and returns the root uid of the tree
      // that holds the record's interface uid. The phone column aliased "source" lands in
      // :mainExtension, and the outer joins (+) keep records with no matching address, giving a
      // null phone.
      String identTableSql = ""
          + "SELECT interface_uidz, customer_nr, customer_no , name, source, status, trait, is_master, language_uid, customertype, first_name, last_name FROM ("
          + " SELECT "
          + "  (SELECT CONNECT_BY_ROOT uu.uc_uid FROM bsi_uc uu WHERE xp.interface_uid = uu.uc_uid START WITH uu.parent_uid = 0 CONNECT BY uu.parent_uid = PRIOR uu.uc_uid) AS interface_uidz, "
          + "  xp.ext_join_nr AS customer_nr, "
          + "  xp.join_no AS customer_no, "
          + "  xp.first_name||' '||xp.last_name AS name, "
          + "  xpa.phone AS source, "
          + "  NULL AS status, "
          + "  NULL AS trait, "
          + "  xpp.is_master, "
          + "  xp.language_uid, "
          + " 108236 AS customertype, "
          + "  xp.first_name, "
          + "  xp.last_name "
          + " FROM bsi_x_ext_join xp, bsi_x_ext_join_join xpp, bsi_x_ext_address xpa "
          + " WHERE "
          + " xpp.ext_join_nr=xp.ext_join_nr "
          + " AND xp.ext_join_type_uid = 108236" // publisher
          + " AND xp.ext_join_type_uid = xpp.ext_join_type_uid "
          + " AND xpp.join_nr=:customerNrIn "
          + " AND xpa.join_nr(+) = xp.ext_join_nr "
          + " AND xpa.join_type_uid(+) = 108236" //publisher
          + " UNION "
          + " SELECT "
          + "  (SELECT CONNECT_BY_ROOT uu.uc_uid FROM bsi_uc uu WHERE xc.interface_uid = uu.uc_uid START WITH uu.parent_uid = 0 CONNECT BY uu.parent_uid = PRIOR uu.uc_uid) AS interface_uidz, "
          + "  xc.ext_join_nr AS customer_nr, "
          + "  xc.join_no AS customer_no, "
          + "  xc.name, "
          + "  xca.phone AS source, "
          + "  NULL AS status, "
          + "  NULL AS trait, "
          + "  xcc.is_master, "
          + "  xc.language_uid, "
          + "108224 AS customertype, "
          + "  NULL, "
          + "  NULL "
          + " FROM bsi_x_ext_join xc, bsi_x_ext_join_join xcc, bsi_x_ext_address xca "
          + " WHERE "
          + "  xcc.ext_join_nr=xc.ext_join_nr "
          + " AND xc.ext_join_type_uid = 108224" // company
          + " AND xcc.ext_join_type_uid = xc.ext_join_type_uid "
          + " AND xcc.join_nr=:customerNrIn "
          + " AND xca.join_nr(+) = xc.ext_join_nr "
          + " AND xca.join_type_uid(+) = 108224" //company
          + ") INTO "
          + " :sourceHolder, "
          + " :extCustomerNr, "
          + " :customerNo, "
          + " :customerName, "
          + " :mainExtension, "
          + " :customerStatus, "
          + " :customerTrait, "
          + " :isMaster, "
          + " :customerLanguageHolder, "
          + " :entityType, "
          + " :customerFirstName, "
          + " :customerLastName";
      
      // The company/person id table is the first bind base, so INTO names not given as NVPairs are
      // written into its columns, one table row per result row. Language and source go through the
      // holders instead because their raw numbers are converted to Uid objects afterwards.
      SQL.selectInto(identTableSql, new Object[] {
          formData.getCompanyPersonIdTable(),
          new NVPair("customerNrIn", formData.getCompanyPerson().getValue().unwrap()),
          new NVPair("customerLanguageHolder", customerLanguageHolder),
          new NVPair("sourceHolder", sourceHolder)
      });
     
      // Stays null when nothing matches, which is caught below.
      Integer masterRowId = null;
      
      //In case only one line was found, automatically choose this one
      if (formData.getCompanyPersonIdTable().getRowCount() == 1) {
        // A single row is taken as the master whether or not its is_master flag is set.
        masterRowId = 0;
      }
      else if (formData.getCompanyPersonIdTable().getRowCount() > 1) {
        // The loop does not stop at the first hit, so if several rows are flagged the last one
        // wins; for example flags on rows 1 and 3 of four give masterRowId 3. If none are flagged,
        // masterRowId stays null.
        for (int r = 0; r < formData.getCompanyPersonIdTable().getRowCount(); r++) {
          if (formData.getCompanyPersonIdTable().getIsMaster(r)) {
            masterRowId = r;
          }
        }
      }
      
      if (masterRowId == null) {
        // Reached with zero rows, or with several rows of which none is flagged as master.
        throw new VetoException(TEXTS.get("NoRecordsFound"));
      }
      
      //convert language and source of all rows to uids
      for (int i = 0; i < customerLanguageHolder.getValue().length; i++) {
        // Assumes the holders have one entry per table row, in the same order, since both were
        // filled by the same select.
        formData.getCompanyPersonIdTable().setCustomerLanguage(i, Uid.create(customerLanguageHolder.getValue()[i], LanguageCodeType.class));
        formData.getCompanyPersonIdTable().setSource(i, Uid.create(sourceHolder.getValue()[i], LcmInterfaceCodeType.class));
      }
      
      //get customer data from master row
      Long joinTypeUid = formData.getCompanyPersonIdTable().getEntityType(masterRowId);
      // extCustIds is filled for all rows and later bound as an array, so the address and product
      // queries cover every external record found, not only the master.
      int extCusts = formData.getCompanyPersonIdTable().getRowCount();
      Long[] extCustIds = new Long[extCusts];
      String[] custNos = new String[extCusts];
      
      //Set data from back-office assignment
      ArrayList<Object[]> companyPersonTableData = new ArrayList<Object[]>();
      // Each external row owns five consecutive ids, 5 * rowId + 0 to + 4: slots 0 and 1 for first
      // and last name, slot 2 for a single name, 3 for language, 4 for main extension. Row 2 of a
      // master with type 108236 yields ids 10, 11, 13, 14; with another type, ids 12, 13, 14. This
      // keeps ids unique across rows.
      for (int rowId = 0; rowId < extCusts; rowId++) {
        extCustIds[rowId] = formData.getCompanyPersonIdTable().getExtCustomerNr(rowId);
        custNos[rowId] = formData.getCompanyPersonIdTable().getCustomerNo(rowId);
        
        // Each row is id, ext customer nr, customer no, a fresh checkbox bean, three false flags,
        // label text, value and a trailing null; the other rows built in this loop follow the same
        // column order.
        if (CompareUtility.equals(Long.valueOf(108236L), joinTypeUid)) {
          //Write first and last name of publisher in separate rows
          companyPersonTableData.add(new Object[] {
              5 * rowId + 0,
              extCustIds[rowId],
              custNos[rowId],
              new ThreeStateTableDataBean(),
              false,
              false,
              false,
              TEXTS.get("FirstName"),
              formData.getCompanyPersonIdTable().getCustomerFirstName(rowId),
              null,
          });
          companyPersonTableData.add(new Object[] {
              5 * rowId + 1,
              extCustIds[rowId],
              custNos[rowId],
              new ThreeStateTableDataBean(),
              false,
              false,
              false,
              TEXTS.get("LastName"),
              formData.getCompanyPersonIdTable().getCustomerLastName(rowId),
              null,
          });
        }
        else {
          //write name of company into one row
          companyPersonTableData.add(new Object[] {
              5 * rowId + 2,
              extCustIds[rowId],
              custNos[rowId],
              new ThreeStateTableDataBean(),
              false,
              false,
              false,
              TEXTS.get("Name"),
              formData.getCompanyPersonIdTable().getCustomerName(rowId),
              null,
          });
        }
        
        //set language if set
        Uid customerLanguageUid = formData.getCompanyPersonIdTable().getCustomerLanguage(rowId);
        //if the language is not set, we set German as default
        if (customerLanguageUid == null) {
          // Without this default the code lookup below would have no uid to resolve a text for.
          customerLanguageUid = LanguageCodeType.GermanCode.UID;
        }
        // The language is shown as the localized code text, so the table holds a display string
        // here, not the Uid.
        companyPersonTableData.add(new Object[] {
            5 * rowId + 3,
            extCustIds[rowId],
            custNos[rowId],
            new ThreeStateTableDataBean(),
            false,
            false,
            false,
            TEXTS.get("Language"),
            ((CODES.getCodeType(LanguageCodeType.class))).getCode(customerLanguageUid).getText()
            ,
            null,
        });
        
        // The main extension value is the phone column read into :mainExtension by the first
        // query.
        companyPersonTableData.add(new Object[] {
            5 * rowId + 4,
            extCustIds[rowId],
            custNos[rowId],
            new ThreeStateTableDataBean(),
            false,
            false,
            false,
            TEXTS.get("MainExtension"),
            formData.getCompanyPersonIdTable().getMainExtension(rowId),
            null,
        });
      }
      // The list is turned into Object[][] because the form data setter takes a plain
      // two-dimensional array.
      formData.setCompanyPersonTableData(companyPersonTableData.toArray(new Object[companyPersonTableData.size()][]));
      
      //get all address data
      final String addressesSQL = ""
          + "SELECT "
          + "ROWNUM, "
          + "a.join_nr, "
          + "ejj.join_no, "
          + "NULL, "
          + "0, "
          + "0, "
          + "0, "
          + "a.pca_id, "
          + "a.type_uid, "
          + "NVL(a.street, a.po_box)" + "||', '||" + "substr(a.zip_code, 0, 4)" + "|| ' '||" + "a.city, "
          + "a.street, "
          + "substr(a.zip_code, 0, 4), "
          + "a.city, "
          + "a.po_box "
          + "FROM bsi_x_ext_address a, bsi_x_ext_join_join ejj WHERE "
          + "a.join_nr = :extCustomerNr "
          + " AND a.join_type_uid = :joinTypeUid "
          + " AND a.join_nr = ejj.ext_join_nr "
          ;
      
      // extCustomerNr is bound with the whole array of ext numbers, so the rows returned can
      // belong to any of the external records found above, all filtered by the master row's type.
      Object[][] addressesData = SQL.select(addressesSQL, new Object[] {
          new NVPair("extCustomerNr", extCustIds),
          new NVPair("joinTypeUid", joinTypeUid),
      });
      //replace the checkbox placeholder and convert the address type
      for (Object[] row : addressesData) {
        // A fresh bean per row replaces the NULL selected at index 3; sharing one instance would
        // tie every row's checkbox state together.
        row[3] = new ThreeStateTableDataBean();
        // The raw type number at index 8 becomes an AddressTypeCodeType Uid; this must happen
        // before the array is handed on, since both setters below get the same rows.
        row[8] = Uid.create((Number)row[8], AddressTypeCodeType.class);;
      }
      
      formData.setAddressesTableData(addressesData);
      
      //build the address rows
      formData.setAddressTableData(BackOfficeAssignmentUtility.createAddressRows(addressesData));
      
      //get listing products, listings and directories associated to that person / company
      ILcmProductPageService prodSrv = SERVICES.getService(ILcmProductPageService.class);
      LcmProductSearchFormData productSearchFormData = DomainRegistry.newFormData(LcmProductSearchFormData.class);
      LcmBackOfficeAssignmentLcmProductTablePageParam productPageParam = DomainRegistry.newPageParam(LcmBackOfficeAssignmentLcmProductTablePageParam.class, ServerSession.get().getDefaultPartitionUid());
      productPageParam.setCustomerKey(formData.getCompanyPerson().getValue());
      LcmBackOfficeAssignmentLcmProductTablePageData productTableData = (LcmBackOfficeAssignmentLcmProductTablePageData) prodSrv.getLcmBackOfficeAssignmentLcmProductTableData(productPageParam, productSearchFormData, null);
      
      //rows of the product table
      LcmBackOfficeAssignmentLcmProductTablePageData.LcmBackOfficeAssignmentLcmProductTableRowData[] rows = productTableData.getRows();

      //Write the filtered table to backofficeassignment data
      //Each row is a different product
      Object[][] listingProductsRaw = new Object[rows.length][57];
      
      
      for(int i = 0; i < rows.length; i++){

        //copy that row
        int j = 0;
        // j counts up from 0 to 56, so the statement order is the column order; inserting or
        // removing a line shifts every later column.
        listingProductsRaw[i][j] = rows[i].getLevel(); j++;
        listingProductsRaw[i][j] = rows[i].getIsLeaf(); j++;
        listingProductsRaw[i][j] = rows[i].getIsReferenceProduct(); j++;
        // Key objects are stored as their raw values via DomainUtility.valueOf so the table holds
        // plain numbers.
        listingProductsRaw[i][j] = DomainUtility.valueOf(rows[i].getLcmProductKey()); j++;
        listingProductsRaw[i][j] = rows[i].getOutlineColumn(); j++;
        listingProductsRaw[i][j] = rows[i].getName(); j++;
        listingProductsRaw[i][j] = rows[i].getStatus(); j++;
        listingProductsRaw[i][j] = rows[i].getEvtStart(); j++;
        listingProductsRaw[i][j] = rows[i].getEvtEnd(); j++;
        listingProductsRaw[i][j] = rows[i].getContent(); j++;
        listingProductsRaw[i][j] = rows[i].getPriceList(); j++;
        listingProductsRaw[i][j] = rows[i].getPriceExcludingVat(); j++;
        listingProductsRaw[i][j] = rows[i].getListingAddress(); j++;
        listingProductsRaw[i][j] = rows[i].getBillingSystem(); j++;
        listingProductsRaw[i][j] = rows[i].getFree(); j++;
        listingProductsRaw[i][j] = rows[i].getRegulaHeading(); j++;
        listingProductsRaw[i][j] = rows[i].getSector(); j++;
        listingProductsRaw[i][j] = rows[i].getProductGroup(); j++;
        listingProductsRaw[i][j] = rows[i].getProperty(); j++;
        listingProductsRaw[i][j] = rows[i].getType(); j++;
        listingProductsRaw[i][j] = rows[i].getBillToJoin(); j++;
        listingProductsRaw[i][j] = rows[i].getBillToJoinNo(); j++;
        listingProductsRaw[i][j] = rows[i].getCustomerJoin(); j++;
        listingProductsRaw[i][j] = rows[i].getCustomerJoinNo(); j++;
        // Null slots keep columns in place that this page data does not fill.
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = rows[i].getDirectory(); j++;
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = rows[i].getDirectoryLocation(); j++;
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = rows[i].getDirectoryNo(); j++;
        listingProductsRaw[i][j] = null; j++;
        listingProductsRaw[i][j] = rows[i].getDirectoryLocationLanguage1(); j++;
        listingProductsRaw[i][j] = rows[i].getDirectoryLocationLanguage2(); j++;
        listingProductsRaw[i][j] = rows[i].getDirectorySection(); j++;
        listingProductsRaw[i][j] = DomainUtility.valueOf(rows[i].getInitialProductKey()); j++;
        listingProductsRaw[i][j] = DomainUtility.valueOf(rows[i].getParentProductKey()); j++;
        listingProductsRaw[i][j] = DomainUtility.valueOf(rows[i].getReferenceProductKey()); j++;
        listingProductsRaw[i][j] = rows[i].getContractNo(); j++;
        listingProductsRaw[i][j] = rows[i].getContractPosition(); j++;
        listingProductsRaw[i][j] = rows[i].getConfirmedOnline(); j++;
        listingProductsRaw[i][j] = rows[i].getDuration(); j++;
        listingProductsRaw[i][j] = rows[i].getPeriodicity(); j++;
        listingProductsRaw[i][j] = rows[i].getNumberDeliveries(); j++;
        listingProductsRaw[i][j] = rows[i].getManuscriptNo(); j++;
        listingProductsRaw[i][j] = rows[i].getLinked(); j++;
        listingProductsRaw[i][j] = rows[i].getReferenceProductNo(); j++;
        listingProductsRaw[i][j] = rows[i].getInitialProductNo(); j++;
        listingProductsRaw[i][j] = rows[i].getAdStatusDsmp(); j++;
        listingProductsRaw[i][j] = rows[i].getEvtEffective(); j++;
        listingProductsRaw[i][j] = rows[i].getQuantity(); j++;
        listingProductsRaw[i][j] = DomainUtility.valueOf(rows[i].getCustomerJoinKey()); j++;
        // Stores the key id of the customer join key's descriptor next to its value, so the kind
        // of customer entity travels with the number.
        listingProductsRaw[i][j] = rows[i].getCustomerJoinKey().getDescriptor().getKeyId(); j++;
        listingProductsRaw[i][j] = DomainUtility.valueOf(rows[i].getListingKey()); j++;
        listingProductsRaw[i][j] = rows[i].getRowOrder();
      }
      //listingProductsRaw is now a two dimensional array of raw listing product data
      
      //Now every raw row is prefixed with product nr, a placeholder, customer no,
      //a checkbox bean and three flags
      Object[][] listingProducts = new Object[listingProductsRaw.length][];
      Long[] productNrs = new Long[listingProductsRaw.length];
      // Column 0 of the new row is the product key from raw index 3 and column 2 is the customer
      // join no from raw index 23; since the raw row follows the seven prefix values, raw column k
      // ends up at k + 7.
      for (int i = 0; i < listingProductsRaw.length; i++) {
          final Object[] newRow = ArrayUtility.unionAllUntyped(new Object[] {
              listingProductsRaw[i][3],
              0L,
              listingProductsRaw[i][23],
              new ThreeStateTableDataBean(),
              false,
              false,
              false,
          }, listingProductsRaw[i]);
          
          //add new row to table
          listingProducts[i] = newRow;
          // Raw index 3 must hold a Long here; the product numbers collected are bound as an array
          // in the next query.
          productNrs[i] = (Long)listingProductsRaw[i][3];
      }
      formData.setListingProductsTableData(listingProducts);
      
      //Now get some additional data on the listing products / listings
      String listingProductConnectionAndAddressDataSQL = ""
          + "SELECT        ROWNUM,        "
          + "ep.product_nr,        "
          + "NVL (el.alias_firstname, ej.first_name) firstname,        "
          + "NVL (el.alias_lastname, ej.last_name) name,        "
          + "NVL (el.alias_middlename, ej.partnername) maidenname,        "
          + "NVL(el.alias_businessarea_profession, ej.sector) profession,        "
          + "NVL (BSIUTL_UCTEXT(el.title_uid, :languageUidUnwrapped), ej.title) title,        "
          + "el.text_after_firstname,        "
          + "el.text_after_lastname,        "
          + "el.text_after_maidenname,        "
          + "el.text_after_profession,        "
          + "el.text_before_connection,        "
          + "ea.street,        "
          + "ea.zip_code,        "
          + "ea.city,        "
          + "ea.address_nr,        "
          + "ea_pobox.po_box,        "
          + "ea_pobox.zip_code zip_code_box,        "
          + "ea_pobox.city city_box,        "
          + "ea_pobox.address_nr address_nr_box "
          + "FROM        bsi_x_ext_product ep   JOIN "
          + "bsi_x_ext_join ej ON ej.ext_join_nr = ep.join_nr   LEFT OUTER JOIN "
          + "bsi_x_ext_listing el ON el.listing_nr = ep.listing_nr   LEFT OUTER JOIN "
          + "bsi_x_ext_address ea ON ea.join_nr = el.join_nr AND TO_NUMBER(ea.pca_id) = el.address_pca_sca_id and ea.type_uid = any(2315, 2470)   LEFT OUTER JOIN "
          + "bsi_x_ext_address ea_pobox ON ea_pobox.join_nr = el.join_nr AND TO_NUMBER(ea_pobox.pca_id) = el.address_pca_sca_id and ea_pobox.type_uid =  108240   "
          + "WHERE ep.product_nr = :productNr "
          ;
      // Bound with the array of all listing product numbers, so one call returns the extra data
      // for every listing product.
      Object[][] listingProductConnectionAndAddressRawData = SQL.select(listingProductConnectionAndAddressDataSQL, new Object[] {
          new NVPair("productNr", productNrs),
      });
      
      //build the listing product rows from the additional data
      Object[][] listingProductTableData = BackOfficeAssignmentUtility.createListingProductsRows(listingProducts, listingProductConnectionAndAddressRawData, false);
      formData.setListingProductTableData(listingProductTableData);
      
      //get all products that are not listing products
      String noListingProductsSQL = ""
          + "WITH listing_codes AS "
          + "(SELECT uc_uid FROM bsi_uc CONNECT BY PRIOR uc_uid = parent_uid START WITH uc_uid = 108401"
          + ") "
          + "SELECT "
          + " p.product_nr, "
          + "        p.join_nr, "
          + "        ejj.join_no, "
          + "        NULL, "
          + "        0, "
          + "        0, "
          + "        0, "
          + "        p.type_uid, "
          + "        p.status_uid, "
          + "        p.price_netto, "
          + "        c.contract_no, "
          + "        p.contract_position, "
          + "        p.directory_uid "
          + "FROM "
          + "   bsi_x_ext_product p, "
          + "bsi_x_ext_contract c, "
          + "bsi_x_ext_join_join ejj "
          + "WHERE "
          + "  1=1 AND "
          + "    p.contract_nr = c.contract_nr AND "
          + "    p.type_uid NOT IN (SELECT uc_uid FROM listing_codes) AND "
          + "    p.join_type_uid = :joinTypeUid AND "
          + "    p.join_nr = :extCustomerNr AND "
          + "    p.join_nr = ejj.ext_join_nr "
          ;
      // Like the address query, this runs over all ext customer numbers with the master row's
      // type.
      Object[][] noListingProductsData = SQL.select(noListingProductsSQL, new Object[] {
          new NVPair("extCustomerNr", extCustIds),
          new NVPair("joinTypeUid", joinTypeUid),
      });
      
      //collect the product nrs and convert the code columns to uids
      Long[] noListingProductNrs = new Long[noListingProductsData.length];
      for (int i = 0; i < noListingProductsData.length; i++) {
        // Goes through Number because the JDBC driver may return a numeric type other than Long.
        noListingProductNrs[i] = ((Number)noListingProductsData[i][0]).longValue();
        // Same fixes as for addresses: fresh checkbox bean at index 3, then the raw code numbers
        // at 7, 8 and 12 become Uids of their code types.
        noListingProductsData[i][3] = new ThreeStateTableDataBean();
        noListingProductsData[i][7] = Uid.create((Number)noListingProductsData[i][7], LcmProductTypeCodeType.class);
        noListingProductsData[i][8] = Uid.create((Number)noListingProductsData[i][8], LcmProductStatusCodeType.class);
        noListingProductsData[i][12] = Uid.create((Number)noListingProductsData[i][12], LcmDirectoryCodeType.class);
      }
      
      // Stored after conversion, so the table already holds Uids and beans.
      formData.setAdvertisingProductsTableData(noListingProductsData);
      
      //read detailed info on each Product in one query
      final String noListingProductSQL = ""
          + "SELECT "
          + "ROWNUM, "
          + " p.product_nr, "
          + " BSIUTL_UCTEXT(p.status_uid, :languageUidUnwrapped), "
          + " p.ext_initial_product_no, "
          + " l.connection_address, "
          + " BSIUTL_UCTEXT(p.sector_uid, :languageUidUnwrapped), "
          + " BSIUTL_UCTEXT(p.directory_location_uid, :languageUidUnwrapped), "
          + " BSIUTL_UCTEXT(p.directory_uid, :languageUidUnwrapped), "
          + " BSIUTL_UCTEXT(p.directory_section_uid, :languageUidUnwrapped) "
          + " FROM bsi_x_ext_product p, bsi_x_listing l "
          + " WHERE p.product_nr = :productNr "
          + " AND p.listing_nr = l.listing_nr(+) "
          ;
      // Bound with the array of non-listing product numbers; with no such products the array is
      // empty.
      Object[][] noListingProductDataFlat = SQL.select(noListingProductSQL, new Object[] {
          new NVPair("productNr", noListingProductNrs),
      });

      //build the advertising product rows from the detailed data
      ArrayList<Object[]> noListingProductData = new ArrayList<Object[]>();
      for (int l = 0; l < noListingProductDataFlat.length; l++) {
        // Column 1 of the flat result is the product number, passed as the row id; l is the row's
        // position in the flat array.
        long rowId = ((Number)noListingProductDataFlat[l][1]).longValue();
        // Each flat row can expand into several table rows, so they are gathered in a list and
        // flattened afterwards.
        noListingProductData.addAll(Arrays.asList(BackOfficeAssignmentUtility.createAdProductRows(rowId, l, noListingProductDataFlat)));
      }
      
      formData.setAdvertisingProductTableData(noListingProductData.toArray(new Object[noListingProductData.size()][]));
      
      // Marks the form as filled by this preparation step.
      formData.setHasNewListingTable(true);
      
      return formData;
    }
    
    /**
     * create inserts one row holding the whole form; it assumes prepareCreate has filled the
     * customer and action fields.
     */
    @Override
    public BackOfficeAssignmentFormData create(BackOfficeAssignmentFormData formData) throws ProcessingException {
      // The same create permission as in prepareCreate guards the insert.
      if (!ACCESS.check(new CreateBackOfficeAssignmentPermission())) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
      }

      // The new number is set on the form first because the insert binds :backOfficeAssignmentNr
      // from the form data and the caller gets it back in the returned form.
      formData.setBackOfficeAssignmentNr(SQL.getSequenceNextval("BSI_SEQ"));
      
      // 318594 is written for company forms and 318596 for others; load maps only 318594 back to a
      // company, so these values must stay in step with its DECODE.
      long joinTypeUid;
      if (formData.isCompany()) {
        joinTypeUid = 318594;
      }
      else {
        joinTypeUid = 318596;
      }
      
      // created and changed timestamps are both SYSDATE and the creating user is also written as
      // the last changer; changed_by_case_step_nr starts at 0 and is set by store.
      StringBuilder sqlBuf = new StringBuilder();
      sqlBuf.append("INSERT INTO bsi_x_back_office_assignment (");
      sqlBuf.append(" back_office_assignment_nr,");
      sqlBuf.append(" communication_nr,");
      sqlBuf.append(" task_nr,");
      sqlBuf.append(" customer_join_type_uid,");
      sqlBuf.append(" customer_join_nr,");
      sqlBuf.append(" action_nr,");
      sqlBuf.append(" user_nr,");
      sqlBuf.append(" evt_created,");
      sqlBuf.append(" form_data,");
      sqlBuf.append(" evt_changed,");
      sqlBuf.append(" changed_by_nr,");
      sqlBuf.append(" case_nr,");
      sqlBuf.append(" created_by_case_step_nr,");
      sqlBuf.append(" changed_by_case_step_nr ");
      sqlBuf.append(") VALUES (");
      sqlBuf.append(" :backOfficeAssignmentNr,");
      sqlBuf.append(" :communicationNr,");
      sqlBuf.append(" :taskNr,");
      sqlBuf.append(" :joinTypeUid,");
      sqlBuf.append(" :companyPersonNr,");
      sqlBuf.append(" :actionNr,");
      sqlBuf.append(" :userNr,");
      sqlBuf.append(" SYSDATE,");
      sqlBuf.append(" :xmlFormData,");
      sqlBuf.append(" SYSDATE,");
      sqlBuf.append(" :userNr,");
      sqlBuf.append(" :caseNr,");
      sqlBuf.append(" :caseStepNr,");
      sqlBuf.append(" 0 ");
      sqlBuf.append(")");

      // formData is a bind base, so :communicationNr, :taskNr, :xmlFormData, :caseNr and
      // :caseStepNr are read from its properties; the NVPairs add the values the form does not
      // hold directly as raw numbers.
      SQL.insert(sqlBuf.toString(), new Object[] {
          formData,
          new NVPair("joinTypeUid", joinTypeUid),
          new NVPair("companyPersonNr", DomainUtility.valueOf(formData.getCompanyPerson().getValue())),
          new NVPair("actionNr", DomainUtility.valueOf(formData.getActionKey())),
          new NVPair("userNr", DomainUtility.valueOf(ServerSession.get().getUserKey())),
      });

      return formData;
    }

    /**
     * load fills the given form from the stored row whose number it already carries in
     * backOfficeAssignmentNr.
     */
    @Override
    public BackOfficeAssignmentFormData load(BackOfficeAssignmentFormData formData) throws ProcessingException {
      if (!ACCESS.check(new ReadBackOfficeAssignmentPermission())) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
      }
      
      // The raw numbers are read into holders and wrapped into key objects afterwards, because the
      // form holds keys rather than numbers.
      LongHolder companyPersonNrHolder = new LongHolder();
      LongHolder actionNrHolder = new LongHolder();
      
      StringBuilder sqlBuf = new StringBuilder();
      sqlBuf.append("SELECT ");
      sqlBuf.append("  back_office_assignment_nr, ");
      sqlBuf.append("  communication_nr, ");
      sqlBuf.append("  task_nr, ");
      sqlBuf.append("  customer_join_nr, ");
      // The DECODE turns the stored type into 1 for 318594 and 0 for anything else, filling the
      // form's company flag that decides which key type is built below.
      sqlBuf.append("  DECODE(customer_join_type_uid, 318594, 1, 0), ");
      sqlBuf.append("  action_nr, ");
      sqlBuf.append("  form_data ");
      sqlBuf.append("FROM bsi_x_back_office_assignment ");
      sqlBuf.append("WHERE back_office_assignment_nr = :backOfficeAssignmentNr ");
      sqlBuf.append("INTO ");
      sqlBuf.append("  :backOfficeAssignmentNr, ");
      sqlBuf.append("  :communicationNr, ");
      sqlBuf.append("  :taskNr, ");
      sqlBuf.append("  :companyPersonHolder, ");
      sqlBuf.append("  :company, ");
      sqlBuf.append("  :actionHolder, ");
      sqlBuf.append("  :xmlFormData ");
      
      // The holders are listed before formData, and :backOfficeAssignmentNr is both the filter and
      // an INTO target, so the form keeps its number.
      SQL.selectInto(sqlBuf.toString(), new Object[] {
          new NVPair("companyPersonHolder", companyPersonNrHolder),
          new NVPair("actionHolder", actionNrHolder),
          formData,
      });
      
      // Relies on the company flag just loaded; a stored type other than the two used in create is
      // treated as a person.
      if (formData.isCompany()) {
        formData.getCompanyPerson().setValue(CompanyKey.create(companyPersonNrHolder.getValue()));
      }
      else {
        formData.getCompanyPerson().setValue(PersonKey.create(companyPersonNrHolder.getValue()));
      }
      // The action number is wrapped in an ActionKey just like the customer number above.
      formData.setActionKey(ActionKey.create(actionNrHolder.getValue()));

      return formData;
    }
    
    /**
     * store writes back only the serialized form and change tracking; customer, action, task and
     * case columns stay as create wrote them.
     */
    @Override
    public BackOfficeAssignmentFormData store(BackOfficeAssignmentFormData formData) throws ProcessingException {
      if (!ACCESS.check(new UpdateBackOfficeAssignmentPermission())) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
      }

      // :xmlFormData, :caseStepNr and :backOfficeAssignmentNr come from the form bind base; only
      // the user number is passed explicitly.
      SQL.update("UPDATE  bsi_x_back_office_assignment "
          + "SET     form_data=:xmlFormData, "
          + "         evt_changed=SYSDATE, "
          + "         changed_by_nr=:userNr, "
          + "         changed_by_case_step_nr=:caseStepNr "
          + " WHERE   back_office_assignment_nr=:backOfficeAssignmentNr", new Object[] {
              formData,
              new NVPair("userNr", DomainUtility.valueOf(ServerSession.get().getUserKey())),
      });

      return formData;
    }
    
    /**
     * search for the back office assignment in the DB linked to the given case
     */
    public Long getBackOfficeAssignmentNrForCaseNr(long caseNr) throws ProcessingException {
      // The holder starts empty, so the method returns null when no assignment references the
      // case.
      LongHolder resultHolder = new LongHolder();
      // ROWNUM = 1 limits the result to a single row, so when several assignments share a case
      // number one of them is returned without a defined order.
      SQL.selectInto(""
          + " SELECT bao.back_office_assignment_nr "
          + " FROM   bsi_x_back_office_assignment bao "
          + " WHERE         bao.case_nr = :caseNr "
          + "     AND ROWNUM = 1 "
          + " INTO :result ",
          new Object[] {
              new NVPair("caseNr", caseNr),
              new NVPair("result", resultHolder)
          });
      return resultHolder.getValue();
    }
    
    /**
     * search for the company or person in the DB
     * @throws ProcessingException 
     */
    public HashMap<String, Object> getBackOfficeAssignmentCustomerListingContent(String joinNo) throws ProcessingException {
      // One holder per selected column; they are bound by position in the INTO list below.
      StringHolder name = new StringHolder();
      StringHolder firstName = new StringHolder();
      StringHolder maidenName = new StringHolder();
      StringHolder title = new StringHolder();
      StringHolder profession = new StringHolder();
      StringHolder street = new StringHolder();
      LongHolder addressNr = new LongHolder();
      StringHolder poBox = new StringHolder();
      LongHolder poBoxAddressNr = new LongHolder();
      
      // The UNION checks the same number against company_no and person_no. The company branch
      // joins name1 and name2 with a space when name2 is set and selects literals for the
      // person-only fields, so both branches have the same columns. Both require a default address
      // on channel 113688 for their own item type; the PO box comes from an optional outer join
      // over addresses mapped to a master external record with usage type 108240 for companies or
      // 108241 for persons.
      SQL.selectInto(""
          + "SELECT NVL2(c.name2, c.name1||' '||c.name2, c.name1), "
          + "       '' first_name, "
          + "       '' maiden_name, "
          + "       '' title, "
          + "       '' profession, "
          + "       ca.postal_display_street, "
          + "       ca.city_nr, "
          + "       ca_box_o.postal_po_box_text, "
          + "       ca_box_o.city_nr po_box_address_nr "
          + "FROM   bsi_company c "
          + "       JOIN bsi_address ca ON ca.item_key0_nr = c.company_nr "
          + "        AND ca.item_type_id = 318594 "
          + "        AND ca.channel_uid = 113688 "
          + "        AND ca.is_default_address = 1 "
          + "       LEFT OUTER JOIN ("
          + "       SELECT ca_box.postal_po_box_text, ca_box.city_nr, ca_box.item_key0_nr FROM bsi_address ca_box "
          + "       JOIN   bsi_x_address_mapping am on am.address_nr = ca_box.address_nr "
          + "       JOIN   bsi_x_ext_join_join ejj on ejj.ext_join_nr = am.ext_join_nr and ejj.is_master = 1 "
          + "       JOIN bsi_address_usage cau_box ON cau_box.address_nr = ca_box.address_nr "
          + "       JOIN bsi_x_type_usage_mapping catum_box ON catum_box.usage_uid = cau_box.usage_uid "
          + "        AND catum_box.type_uid = 108240"
          + "        AND ca_box.item_type_id = 318594 "
          + "        AND ca_box.channel_uid = 113688) ca_box_o "
          + "       ON ca_box_o.item_key0_nr = c.company_nr "
          + "WHERE  c.company_no = :joinNo "
          
          + "UNION "
          
          + "SELECT p.last_name name, "
          + "       p.first_name, "
          + "       p.x_partnername maiden_name, "
          + "       p.title, "
          + "       p.position profession, "
          + "       pa.postal_display_street, "
          + "       pa.city_nr, "
          + "       pa_box_o.postal_po_box_text, "
          + "       pa_box_o.city_nr po_box_address_nr "
          + "  FROM bsi_person p "
          + "       JOIN bsi_address pa ON pa.item_key0_nr = p.person_nr "
          + "        AND pa.item_type_id = 318596 "
          + "        AND pa.channel_uid = 113688 "
          + "        AND pa.is_default_address = 1 "
          + "       LEFT OUTER JOIN ("
          + "       SELECT pa_box.postal_po_box_text, pa_box.city_nr, pa_box.item_key0_nr FROM bsi_address pa_box "
          + "       JOIN   bsi_x_address_mapping am on am.address_nr = pa_box.address_nr "
          + "       JOIN   bsi_x_ext_join_join ejj on ejj.ext_join_nr = am.ext_join_nr and ejj.is_master = 1 "
          + "       JOIN bsi_address_usage pau_box ON pau_box.address_nr = pa_box.address_nr "
          + "       JOIN bsi_x_type_usage_mapping patum_box ON patum_box.usage_uid = pau_box.usage_uid "
          + "        AND patum_box.type_uid = 108241"
          + "        AND pa_box.item_type_id = 318596 "
          + "        AND pa_box.channel_uid = 113688) pa_box_o "
          + "       ON pa_box_o.item_key0_nr = p.person_nr "
          + " WHERE p.person_no = :joinNo "
          + " INTO "
          + " :name, "
          + "       :firstName, "
          + "       :maidenName, "
          + "       :title, "
          + "       :profession, "
          + "       :street, "
          + "       :addressNr, "
          + "       :poBox, "
          + "       :poBoxAddressNr "
          , new Object[] {
              new NVPair("joinNo", joinNo),
              new NVPair("name", name),
              new NVPair("firstName", firstName),
              new NVPair("maidenName", maidenName),
              new NVPair("title", title),
              new NVPair("profession", profession),
              new NVPair("street", street),
              new NVPair("addressNr", addressNr),
              new NVPair("poBox", poBox),
              new NVPair("poBoxAddressNr", poBoxAddressNr),
      });
      
      // The map is filled even when nothing matched, in which case every value is null; callers
      // read it by these exact key strings, including "Street" as written.
      HashMap<String, Object> result = new HashMap<String, Object>();
      
      result.put("name", name.getValue());
      result.put("firstName", firstName.getValue());
      result.put("maidenName", maidenName.getValue());
      result.put("title", title.getValue());
      result.put("profession", profession.getValue());
      result.put("Street", street.getValue());
      result.put("addressNr", addressNr.getValue());
      result.put("poBox", poBox.getValue());
      result.put("poBoxAddressNr", poBoxAddressNr.getValue());
      
      // Returns a new map on each call, so callers may change it freely.
      return result;
    }
    
    /**
     * Looks up the joinKey of the BsiXExtJoinJoin entity whose joinNo equals the given number
     * through a JPA SQL92 query. The number is registered in LcmBinds and applied to the query
     * before it runs, and uniqueResult returns the single matching key.
     */
    public ILegalEntityKey getLegalEntityKeyForJoinNo(String joinNo) throws ProcessingException {
      LcmBinds binds= new LcmBinds();
      return binds.applyQueryParameters(JPA.createSQL92Query(ILegalEntityKey.class, QL
          .select("joinKey")
          .from("BsiXExtJoinJoin")
          .where(QL.eq("joinNo", binds.setString(joinNo)))
        ))
        .uniqueResult();
    }
}
