package ch.local.crm.shared.company.relation;

import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Relations between companies of this project: besides the group enterprise relation, a branch
 * belongs to its corporation (relation 109876).
 */
public class LcmCompanyCompanyRelationCodeType extends CompanyCompanyRelationCodeType {
  private static final long serialVersionUID = 1L;

  public static class CorporationCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109876L;
    /**
     * The uid is built with the core type CompanyCompanyRelationCodeType, not with this subclass.
     * Keep that class argument when moving or renaming this class.
     */
    public static final Uid UID = Uid.create(ID, CompanyCompanyRelationCodeType.class);
  }
}
