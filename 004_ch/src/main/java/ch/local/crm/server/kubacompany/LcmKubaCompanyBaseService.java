/*
 * Loads the KuBa extension record linked to a company and copies its fields into a form data box.
 * loadKubaCompanyData builds one SQL92 query with a single bind set and reads at most one entity.
 * It then passes that entity to fromEntityBeanToFormData, which fills the box field by field. When
 * the company key or the query result is missing, the box keeps the values it already had.
 */
package ch.local.crm.server.kubacompany;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtKuBaData;
import ch.local.crm.server.persistence.orm.BsiXExtKuBaData_aliased;
import ch.local.crm.shared.kubacompany.AbstractLcmKubaCompanyDataBoxData;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class LcmKubaCompanyBaseService extends AbstractService implements ILcmKubaCompanyBaseService {

  @Override
  public void loadKubaCompanyData(AbstractLcmKubaCompanyDataBoxData boxData, CompanyKey companyKey) throws ProcessingException {
    // A null company key means there is nothing to look up, so the box keeps its current values
    // instead of being cleared.
    if (companyKey == null) {
      return;
    }

    // One bind set collects every parameter: both typeId values and the company key.
    // applyQueryParameters then applies all of them to the created query.
    LcmBinds binds = new LcmBinds();
    BsiXExtKuBaData_aliased kubaData = new BsiXExtKuBaData_aliased("kd");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

    // select kd
    // from BsiXExtKuBaData kd
    // where
    // kd.typeId = 108224
    // and kd.key0 = (
    // select min(ejj.key0)
    // from BsiXExtJoinJoin ejj
    // where ejj.typeId=108224
    // and ejj.joinNr = :companyKey
    // and exists (select 1 from BsiXExtKuBaData aa where aa.key = ejj.key)
    // )
    // ;

    BsiXExtKuBaData kuBaData = binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiXExtKuBaData.class,
            QL.select(kubaData.ALIAS).from(kubaData.TABLE).
                where(
                    QL.eq(kubaData.key_typeId, binds.setInteger(108224)),
                    QL.eq(kubaData.key_key0,
                    QL.select(QL.min(ejj.extJoinKey_key0)).from(ejj.TABLE).
                        where(
                            QL.eq(ejj.extJoinKey_typeId, binds.setInteger(108224)),
                            QL.eq(ejj.joinNr, binds.setCompanyKey(companyKey)),
                            QL.exists(
                                QL.select("1").from("BsiXExtKuBaData").
                                    where(
                                        QL.eq("key", ejj.extJoinKey)
                                    )
                            )
                        )
                    )
                )
            )
        ).uniqueResult();

    // No matching row, for example a company with no KuBa link, returns without touching the box.
    if (kuBaData == null) {
      return;
    }

    fromEntityBeanToFormData(kuBaData, boxData);
  }

  /**
   * Copies thirteen values one to one. A null box is ignored, while kuBaData must be non-null,
   * which the caller ensures by returning early.
   */
  private void fromEntityBeanToFormData(BsiXExtKuBaData kuBaData, AbstractLcmKubaCompanyDataBoxData dataBoxData) {
    if (dataBoxData != null) {
      dataBoxData.getKuBaLegalForm().setValue(kuBaData.getLegalFormUid());
      dataBoxData.getKuBaCompanyType().setValue(kuBaData.getCompanyTypeUid());
      dataBoxData.getKuBaFoundingYear().setValue(kuBaData.getFoundingYear());
      dataBoxData.getKuBaTurnover().setValue(kuBaData.getTurnover());
      dataBoxData.getKuBaNumberOfEmployees().setValue(kuBaData.getNumberOfEmployeesUid());
      dataBoxData.getKuBaNogaCode1().setValue(kuBaData.getNogaCode1Uid());
      dataBoxData.getKuBaNogaCode2().setValue(kuBaData.getNogaCode2Uid());
      dataBoxData.getKuBaNogaCode3().setValue(kuBaData.getNogaCode3Uid());
      dataBoxData.getKuBaNogaCode4().setValue(kuBaData.getNogaCode4Uid());
      dataBoxData.getKuBaOrganizationalType().setValue(kuBaData.getOrganizationalTypeUid());
      dataBoxData.getKuBaFederalCompanyId().setValue(kuBaData.getFederalCompanyId());
      dataBoxData.getKuBaCompanyStatus().setValue(kuBaData.getStatusUid());
      dataBoxData.getKuBaHrNo().setValue(kuBaData.getHrNo());
    }
  }
}
