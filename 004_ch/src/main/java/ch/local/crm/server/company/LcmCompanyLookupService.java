/*
 * Extends the core company lookup so that each returned row, whether found by key or by text, also
 * carries an icon and the company number. Both lookup methods let the parent build the rows, pass
 * them to getAdditionalLcmData, which runs one extra query for the CompanyKey keys among them, and
 * then to setLcmSpecificValues. That method writes icon and text back into the same row objects,
 * so the parent's array is changed in place and returned.
 */
package ch.local.crm.server.company;

import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.company.ILcmCompanyLookupService;
import ch.local.crm.shared.company.codetype.LcmCompanyVarietyCodeType;
import ch.local.crm.shared.company.relation.LcmCompanyCompanyRelationCodeType;

import com.drasavo.crm.server.core.company.CompanyLookupService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

@Priority(2000)
public class LcmCompanyLookupService extends CompanyLookupService implements ILcmCompanyLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    LookupRow[] data = super.getDataByKey(call);
    List<Object[]> lcmData = getAdditionalLcmData(data);
    setLcmSpecificValues(data, lcmData);
    return data;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    LookupRow[] data = super.getDataByText(call);
    List<Object[]> lcmData = getAdditionalLcmData(data);
    setLcmSpecificValues(data, lcmData);
    return data;
  }

  /**
   * Matches each extra row to every lookup row with an equal key by a nested scan, so the cost
   * grows with the product of both sizes. Lookup rows without a match keep the parent's icon and
   * text.
   */
  private void setLcmSpecificValues(LookupRow[] data, List<Object[]> lcmData) {
    for (Object[] row : lcmData) {
      // Column positions follow the select order of the query in getAdditionalLcmData: key,
      // advisory status, derived variety, company number. Changing either order means changing the
      // other.
      CompanyKey companyKey = (CompanyKey) row[0];
      Uid advisoryStatusUid = (Uid) row[1];
      Uid companyVariety = (Uid) row[2];
      String companyNo = (String) row[3];
      for (LookupRow lookupRow : data) {
        if (lookupRow.getKey().equals(companyKey)) {
          String iconId = LcmUtility.getCompanyIcon(advisoryStatusUid, companyVariety);
          lookupRow.setIconId(iconId);
          // Appends the number in brackets, for example text Alpha AG with number 4711 becomes
          // Alpha AG (4711). A null or empty number leaves the text as it is, and running this
          // twice on the same rows would append the number twice.
          lookupRow.setText(lookupRow.getText() + (StringUtility.isNullOrEmpty(companyNo) ? "" : " (" + companyNo + ")"));
        }
      }
    }
  }

  private List<Object[]> getAdditionalLcmData(LookupRow[] data) {

    // Keys of any other type are skipped, so such rows are never queried and stay unchanged.
    ArrayList<CompanyKey> companyKeys = new ArrayList<>();
    for (LookupRow lookupRow : data) {
      if (lookupRow.getKey() instanceof CompanyKey) {
        companyKeys.add((CompanyKey) lookupRow.getKey());
      }
    }

    // With no company keys no query is built, and setLcmSpecificValues then leaves every row
    // unchanged.
    if (ArrayUtility.isNullOrEmpty(data) || companyKeys.isEmpty()) {
      return new ArrayList<>();
    }

    // The aliases name the inner union table and the grouped table that is joined to the company.
    // type_uid and group_company_nr are the column names those tables expose, used to build them,
    // in the CASE and in the join condition.
    String varietyAlias = ServerDomainRegistry.newQueryBuilder().newAlias("variety");
    String companyVarietyAlias = ServerDomainRegistry.newQueryBuilder().newAlias("company_variety");
    String typeUid = "type_uid";
    String groupCompanyKey = "group_company_nr";

    // Each setUid and setList call below records a bind value on this one CoreBinds, which
    // applyQueryParameters then applies to the query. The union gives each related company a
    // candidate: the group company of an enterprise or corporation relation gets that relation
    // uid, the member of an enterprise relation gets the corporation variety, and the member of a
    // corporation relation gets the branch variety. Grouping keeps the smallest candidate per
    // company, so the numeric order of these codes decides. The CASE maps it to a variety, and
    // companies without a candidate become sole proprietorships.
    CoreBinds binds = new CoreBinds();
    // derives the company variety of each company from its company-company relations
    return binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.
                select(
                    "key",
                    "advisoryStatusUid",
                    QL.caseWhen()
                        .when(QL.eq(companyVarietyAlias + "." + typeUid, CompanyCompanyRelationCodeType.EnterpriseCode.ID.longValue()), binds.setUid(LcmCompanyVarietyCodeType.EnterpriseCode.UID))
                        .when(QL.eq(companyVarietyAlias + "." + typeUid, LcmCompanyCompanyRelationCodeType.CorporationCode.ID.longValue()), binds.setUid(LcmCompanyVarietyCodeType.CorporationCode.UID))
                        .when(QL.eq(companyVarietyAlias + "." + typeUid, LcmCompanyVarietyCodeType.BranchCode.ID.longValue()), binds.setUid(LcmCompanyVarietyCodeType.BranchCode.UID))
                        .otherwise(binds.setUid(LcmCompanyVarietyCodeType.SoleProprietorshipCode.UID)),
                    "companyNo")

                .from("BsiXCompany")

                .leftOuterJoin(
                    QL.as(
                        QL.select(
                            QL.as(QL.min(varietyAlias + "." + typeUid), typeUid),
                            varietyAlias + "." + groupCompanyKey)
                            .from(
                                QL.as(
                                    QL.select(
                                        QL.as("relationUid", typeUid),
                                        QL.as("groupCompanyKey", groupCompanyKey))
                                        .from("BsiCompanyCompany")
                                        .where(QL.in("relationUid", binds.setList(CompanyCompanyRelationCodeType.EnterpriseCode.UID, LcmCompanyCompanyRelationCodeType.CorporationCode.UID)))
                                        .unionSelect(
                                            QL.as(binds.setUid(LcmCompanyVarietyCodeType.CorporationCode.UID), typeUid),
                                            QL.as("companyKey", groupCompanyKey))
                                        .from("BsiCompanyCompany")
                                        .where(QL.eq("relationUid", binds.setUid(CompanyCompanyRelationCodeType.EnterpriseCode.UID)))
                                        .unionSelect(
                                            QL.as(binds.setUid(LcmCompanyVarietyCodeType.BranchCode.UID), typeUid),
                                            QL.as("companyKey", groupCompanyKey))
                                        .from("BsiCompanyCompany")
                                        .where(QL.eq("relationUid", binds.setUid(LcmCompanyCompanyRelationCodeType.CorporationCode.UID))),

                                    varietyAlias)
                            )
                            .groupBy(varietyAlias + "." + groupCompanyKey),

                        companyVarietyAlias)

                    , QL.eq(companyVarietyAlias + "." + groupCompanyKey, "key"))

                .where(QL.in("key", binds.setList(companyKeys)))
            )
    ).list();

  }

}
