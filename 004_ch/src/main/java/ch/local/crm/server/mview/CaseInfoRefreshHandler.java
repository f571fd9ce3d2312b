/*
 * Rebuilds table EXT_CASE_INFO as one row per case and attribute value. It first reads the active
 * codes of a fixed code type that have an SQL column name and one of the exported field types. For
 * each code, a result transformer builds a subselect over BSI_CASE that yields the case number,
 * the code uid, its German text, and the value in one of four typed columns. Finally the table is
 * truncated and filled by a single INSERT that joins all the subselects with UNION ALL, using the
 * parameters gathered in allBinds.
 */
package ch.local.crm.server.mview;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.person.PersonKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKeyDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.hibernate.SQLQuery;
import org.hibernate.transform.BasicTransformerAdapter;

public class CaseInfoRefreshHandler extends AbstractRefreshHandler {

  public static final String TABLE = "EXT_CASE_INFO";
  public static final int MV_NR = 132123;
  /**
   * Only attributes of these field types are selected, and the switch below gives each of them its
   * value column.
   */
  private static final Uid[] EXPORTED_ATTRIBUTE_FIELD_TYPES = new Uid[]{
      AttributeFieldTypeCodeType.CheckboxCode.UID,
      AttributeFieldTypeCodeType.DateCode.UID,
      AttributeFieldTypeCodeType.DateTimeCode.UID,
      AttributeFieldTypeCodeType.LongCode.UID,
      AttributeFieldTypeCodeType.DecimalCode.UID,
      AttributeFieldTypeCodeType.StringSingleLineCode.UID,
      AttributeFieldTypeCodeType.StringMultiLineCode.UID,
      AttributeFieldTypeCodeType.SmartfieldCode.UID};

  @Override
  public void refresh(BsiXMaterializedView code) throws ProcessingException {
    // This list is filled as a side effect of the transformer; the list call serves only to run
    // it, because transformTuple returns null for every row.
    final List<String> allCaseItems = new ArrayList<String>();
    // Collects the parameters of the final INSERT. The separate binds object serves only the
    // attribute query.
    LcmBinds allBinds = new LcmBinds();

    LcmBinds binds = new LcmBinds();
    final BsiUc_aliased uc = new BsiUc_aliased("u");
    final BsiUcAttribute_aliased ua = new BsiUcAttribute_aliased("ua");
    // Selects tuples in the order key, value uid, German text, SQL column name, mapping key, and
    // transformTuple reads them by these positions.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.select(
        uc.key,
        uc.valueUid,
        bsiutl_.ucText(uc.key, binds.setUid(LanguageCodeType.GermanCode.UID)),
        ua.attributeNameSql,
        ua.attributeMappingKey)
        .from(uc.TABLE)
        .join(ua.TABLE, QL.eq(uc.key, ua.key))
        .where(
            QL.isNotNull(ua.attributeNameSql),
            QL.eq(uc.active, QL.TRUE),
            QL.eq(uc.codeType, 108196L),
            QL.in(uc.valueUid, binds.setList(EXPORTED_ATTRIBUTE_FIELD_TYPES, Uid.class)))))
        .setResultTransformer(new BasicTransformerAdapter() {

          private static final long serialVersionUID = 1L;

          @Override
          public Object transformTuple(Object[] tuple, String[] aliases) {

            final Uid ucUid = TypeCastUtility.castValue(tuple[0], Uid.class);
            final Uid valueUid = TypeCastUtility.castValue(tuple[1], Uid.class);
            final String text = TypeCastUtility.castValue(tuple[2], String.class);
            final String sqlColumn = TypeCastUtility.castValue(tuple[3], String.class);
            final AttributeMappingKey mappingKey = TypeCastUtility.castValue(tuple[4], AttributeMappingKey.class);

            // For a decimal attribute with column AMOUNT, the result is "(SELECT CASE_NO, <uid
            // bind>, <text bind>, AMOUNT VALUE_DECIMAL, NULL VALUE_INTEGER, NULL VALUE_STRING,
            // NULL VALUE_DATE FROM BSI_CASE C WHERE AMOUNT IS NOT NULL)".
            StringBuilder subselect = new StringBuilder();
            subselect.append("(SELECT CASE_NO, ");
            subselect.append(allBinds.setUid(ucUid));
            subselect.append(", ");
            subselect.append(allBinds.setString(text));
            subselect.append(", ");

            String additionalWhere = "";

            /*
             * mapping
             */
            switch (Uid.intValue(valueUid)) {
              case 103279: // AttributeFieldTypeCodeType.CheckboxCode
              case 103283: // AttributeFieldTypeCodeType.LongCode
                subselect.append("NULL VALUE_DECIMAL, ");
                subselect.append(sqlColumn);
                subselect.append(" VALUE_INTEGER, ");
                subselect.append("NULL VALUE_STRING, ");
                subselect.append("NULL VALUE_DATE");
                break;
              case 103280: // AttributeFieldTypeCodeType.DateCode
              case 103281: // AttributeFieldTypeCodeType.DateTimeCode
                subselect.append("NULL VALUE_DECIMAL, ");
                subselect.append("NULL VALUE_INTEGER, ");
                subselect.append("NULL VALUE_STRING, ");
                subselect.append(sqlColumn);
                subselect.append(" VALUE_DATE");
                break;
              case 103282: // AttributeFieldTypeCodeType.DecimalCode
                subselect.append(sqlColumn);
                subselect.append(" VALUE_DECIMAL, ");
                subselect.append("NULL VALUE_INTEGER, ");
                subselect.append("NULL VALUE_STRING, ");
                subselect.append("NULL VALUE_DATE");
                break;
              case 103286: // AttributeFieldTypeCodeType.SmartfieldCode
                subselect.append("NULL VALUE_DECIMAL, ");
                subselect.append(sqlColumn);
                subselect.append(" VALUE_INTEGER, ");
                // Smartfield values keep the raw key in VALUE_INTEGER and add readable text from
                // createResolveKeyStatement, referring to the column through alias C of BSI_CASE.
                subselect.append(createResolveKeyStatement("C." + sqlColumn, mappingKey));
                subselect.append(" VALUE_STRING, ");
                subselect.append("NULL VALUE_DATE");

                // Besides NULL, rows whose smartfield column is 0 are also left out.
                additionalWhere = sqlColumn + " <> " + 0;
                break;
              case 103288: // AttributeFieldTypeCodeType.StringMultiLineCode
              case 103289: // AttributeFieldTypeCodeType.StringSingleLineCode
                subselect.append("NULL VALUE_DECIMAL, ");
                subselect.append("NULL VALUE_INTEGER, ");
                subselect.append(sqlColumn);
                subselect.append(" VALUE_STRING, ");
                subselect.append("NULL VALUE_DATE");
                break;
              default:
                // A value type not matched above still produces rows for cases with a non-null
                // column, but with all four value columns NULL.
                subselect.append("NULL VALUE_DECIMAL, ");
                subselect.append("NULL VALUE_INTEGER, ");
                subselect.append("NULL VALUE_STRING, ");
                subselect.append("NULL VALUE_DATE");
                break;

            }
            subselect.append(" FROM BSI_CASE C WHERE ");
            subselect.append(sqlColumn);
            subselect.append(" IS NOT NULL");
            if (StringUtility.hasText(additionalWhere)) {
              subselect.append(" AND ").append(additionalWhere);
            }

            subselect.append(")");
            allCaseItems.add(subselect.toString());
            return null;
          }
        }).list();

    // The truncate runs through the bsi_index procedure only after the attribute query has
    // finished, so a failure in that query leaves the table as it was.
    SQL.callStoredProcedure("CALL bsi_index.execute_sql('TRUNCATE TABLE " + TABLE + "') ");

    // The column order here matches what each subselect produces: case number, uid, text, then the
    // four value columns.
    SQLQuery insert = JPA.createNativeSQLQuery(
        "INSERT INTO " + TABLE + " (CASE_NO, INFO_UID, INFO_TEXT, VALUE_DECIMAL, VALUE_INTEGER, VALUE_STRING, VALUE_DATE) "
            + StringUtility.join(" UNION ALL ", allCaseItems.toArray(new String[0])));

    allBinds.applyQueryParameters(insert).executeUpdate();
  }

  /**
   * Returns an SQL expression that turns a stored key into readable text. User, person and company
   * domain keys resolve to the user name, person number or company number. Other domain keys yield
   * a literal "No Mapping for" text. Mappings that are not by domain key go through bsiutl_uctext
   * with 246.
   */
  protected String createResolveKeyStatement(String sqlColumnWithAlias, AttributeMappingKey attributeMappingKey) {
    IAttributeMappingDefinition mappingDefinition = AttributeMappingDefinitionFactory.create(attributeMappingKey);
    if (mappingDefinition instanceof AttributeMappingDefinitionByDomainKey) {
      AttributeMappingDefinitionByDomainKey mappingDefinitionByDomainKey = (AttributeMappingDefinitionByDomainKey) mappingDefinition;
      // Compares the descriptors by identity against their singleton INSTANCE objects.
      if (UserKeyDescriptor.INSTANCE == mappingDefinitionByDomainKey.getDomainKeyDesc()) {
        return "(SELECT U.USERNAME FROM BSI_USER U WHERE USER_NR = " + sqlColumnWithAlias + ")";
      }
      else if (PersonKeyDescriptor.INSTANCE == mappingDefinitionByDomainKey.getDomainKeyDesc()) {
        return "(SELECT PERSON_NO FROM BSI_PERSON P WHERE P.PERSON_NR = " + sqlColumnWithAlias + ")";
      }
      else if (CompanyKeyDescriptor.INSTANCE == mappingDefinitionByDomainKey.getDomainKeyDesc()) {
        return "(SELECT COMPANY_NO FROM BSI_COMPANY CO WHERE COMPANY_NR = " + sqlColumnWithAlias + ")";
      }
      return "'No Mapping for " + mappingDefinition.getText() + "'";
    }
    else {
      return "bsiutl_uctext(" + sqlColumnWithAlias + ", 246)";
    }
  }
}
